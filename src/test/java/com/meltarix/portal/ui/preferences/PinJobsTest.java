/*
 * Checks the PIN lock end to end under Robolectric: each test starts the stub mail server, signs
 * in to the inbox and switches the lock on through the settings screen with pinLockSwitchedOn. It
 * then drives the app by setting EditText contents, clicking buttons and idling the main looper.
 * Each outcome is read from the latest toast, from whether the lock screen is finishing, or from
 * the PinLockManager taken from the application component. The server is stopped in a finally
 * block so a failed assertion does not leave it running for the next test.
 */
package com.meltarix.portal.ui.preferences;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shadow replaces the framework account manager for every test here, and the h2000dp qualifier
 * gives a screen 2000dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class, qualifiers = "h2000dp")
public class PinJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void aPinSetInTheSettingsLocksTheAppUntilTheRightPinIsEntered() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            Activity settings = pinLockSwitchedOn(host, "1234");
            // This toast only appears when the two entries of the same PIN matched.
            assertEquals(settings.getString(R.string.pin_lock_enabled), ShadowToast.getTextOfLatestToast());

            // The app goes to the background (the process lifecycle reports its stop); back in it, the next screen checks the lock.
            LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            host.startActivity(new Intent(host, SettingsActivity.class));
            // The assertion requires the screen reached after the new settings screen to be the
            // lock screen, not the settings screen itself.
            Activity lock = next(next(host));
            assertTrue(lock instanceof LockScreenActivity);
            ((EditText) lock.findViewById(R.id.lockScreenPinEditText)).setText("9999");
            lock.findViewById(R.id.lockScreenUnlockButton).performClick();
            // Idling runs the work the click posted, so the wrong-PIN toast exists before it is
            // read.
            ShadowLooper.idleMainLooper();
            assertEquals(lock.getString(R.string.lock_screen_wrong_pin), ShadowToast.getTextOfLatestToast());
            // After a wrong PIN the lock screen stays open.
            assertFalse(lock.isFinishing());
            ((EditText) lock.findViewById(R.id.lockScreenPinEditText)).setText("1234");
            lock.findViewById(R.id.lockScreenUnlockButton).performClick();
            ShadowLooper.idleMainLooper();
            // Only the matching PIN "1234" makes the lock screen finish.
            assertTrue(lock.isFinishing());
        } finally {
            // Stopping in finally frees the server even when an assertion above has thrown.
            server.stop();
        }
    }

    /** The quota notification tapped while the app is locked: the purchase screen opens once the PIN is entered, not above the lock. */
    @Test
    public void theQuotaNotificationOpensThePurchaseScreenOnlyAfterTheUnlock() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity inbox = signedInInbox();
            pinLockSwitchedOn(inbox, "1234");
            // This is the same backgrounding step as in the first test, so the app counts as
            // locked when the notification's intent arrives.
            LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            // The upselling intent needs an account id, here that of the first stored account.
            long accountId = ComponentProvider.getApplicationComponent().getPreferences().getAccounts()[0].getId();
            // setup() takes the activity through create, start and resume, so anything it starts
            // at launch is already queued.
            ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class,
                    HostActivity.getUpsellingLaunchIntent(inbox, accountId)).setup();
            List<String> started = new ArrayList<>();
            // Draining the whole queue proves that nothing besides the lock screen was started,
            // and it leaves the queue empty for the check at the end.
            for (Intent intent; (intent = shadowOf(host.get()).getNextStartedActivity()) != null; ) {
                started.add(intent.getComponent().getClassName());
            }
            assertEquals(Collections.singletonList(LockScreenActivity.class.getName()), started);
            // Unlocking goes straight through the manager with the right PIN, without the lock
            // screen UI.
            ComponentProvider.getApplicationComponent().getPinlockMananger().unlock("1234");
            // Pausing and resuming lets the host notice the unlock and start the screen it held
            // back.
            host.pause().resume();
            // The queue was drained above, so this intent was started only after the unlock.
            assertEquals(InAppPurchaseActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** Changing the PIN and switching the lock off each ask for the current PIN first; a new PIN counts once it is confirmed. */
    @Test
    public void changingOrSwitchingOffThePinNeedsTheCurrentPin() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            Activity settings = pinLockSwitchedOn(host, "1234");

            // A wrong current PIN ends the change flow at once with the wrong-PIN toast.
            click(settings, settings.getString(R.string.pin_lock_change_title));
            enterPin("0000");
            assertEquals(settings.getString(R.string.pin_lock_wrong_pin), ShadowToast.getTextOfLatestToast());
            click(settings, settings.getString(R.string.pin_lock_change_title));
            // This flow takes three entries: the current PIN, the new one and its confirmation;
            // "5678" then "5679" do not match.
            enterPin("1234");
            enterPin("5678");
            enterPin("5679");
            assertEquals(settings.getString(R.string.pin_lock_pins_differ), ShadowToast.getTextOfLatestToast());
            click(settings, settings.getString(R.string.pin_lock_change_title));
            enterPin("1234");
            enterPin("5678");
            enterPin("5678");
            assertEquals(settings.getString(R.string.pin_lock_changed), ShadowToast.getTextOfLatestToast());

            PinLockManager pinLock = ComponentProvider.getApplicationComponent().getPinlockMananger();
            // The switch entry that turned the lock on also turns it off, and it too asks for the
            // current PIN.
            click(settings, settings.getString(R.string.pin_lock_enabled_summary));
            enterPin("1234");
            // The old PIN "1234" no longer works after the change, so the lock stays on.
            assertEquals(settings.getString(R.string.pin_lock_wrong_pin), ShadowToast.getTextOfLatestToast());
            assertTrue(pinLock.isLockingEnabled());
            click(settings, settings.getString(R.string.pin_lock_enabled_summary));
            enterPin("5678");
            assertEquals(settings.getString(R.string.pin_lock_disabled), ShadowToast.getTextOfLatestToast());
            assertFalse(pinLock.isLockingEnabled());
        } finally {
            server.stop();
        }
    }

    /** Opens the PIN lock settings from the settings screen and switches the lock on with pin, entered twice. */
    private static Activity pinLockSwitchedOn(HostActivity host, String pin) throws Exception {
        // The settings screen is reached from the signed-in host, the same way as in the first
        // test.
        host.startActivity(new Intent(host, SettingsActivity.class));
        Activity settings = next(host);
        // The section is found by its visible text, so a change to that label breaks every test
        // here.
        click(settings, "PIN lock");
        click(settings, settings.getString(R.string.pin_lock_enabled_summary));
        // The new PIN is entered, then confirmed with the same value.
        enterPin(pin);
        enterPin(pin);
        return settings;
    }

    /**
     * The PIN dialog must be the latest one shown, because the field and the positive button are
     * taken from that dialog.
     */
    private static void enterPin(String pin) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pin_dialog_edittext)).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the toast or next dialog from the click appear before the caller reads it.
        ShadowLooper.idleMainLooper();
    }
}
