package com.meltarix.portal.ui.preferences;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.web.mobile.android.mail.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class, qualifiers = "h2000dp")
public class PinJobsTest {

    @Test
    public void aPinSetInTheSettingsLocksTheAppUntilTheRightPinIsEntered() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            Activity settings = pinLockSwitchedOn(host, "1234");
            assertEquals(settings.getString(R.string.pin_lock_enabled), ShadowToast.getTextOfLatestToast());

            // The app goes to the background (the process lifecycle reports its stop); back in it, the next screen checks the lock.
            LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            host.startActivity(new Intent(host, SettingsActivity.class));
            Activity lock = next(next(host));
            assertTrue(lock instanceof LockScreenActivity);
            ((EditText) lock.findViewById(R.id.lockScreenPinEditText)).setText("9999");
            lock.findViewById(R.id.lockScreenUnlockButton).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(lock.getString(R.string.lock_screen_wrong_pin), ShadowToast.getTextOfLatestToast());
            assertFalse(lock.isFinishing());
            ((EditText) lock.findViewById(R.id.lockScreenPinEditText)).setText("1234");
            lock.findViewById(R.id.lockScreenUnlockButton).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(lock.isFinishing());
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

            click(settings, settings.getString(R.string.pin_lock_change_title));
            enterPin("0000");
            assertEquals(settings.getString(R.string.pin_lock_wrong_pin), ShadowToast.getTextOfLatestToast());
            click(settings, settings.getString(R.string.pin_lock_change_title));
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
            click(settings, settings.getString(R.string.pin_lock_enabled_summary));
            enterPin("1234");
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
        host.startActivity(new Intent(host, SettingsActivity.class));
        Activity settings = next(host);
        click(settings, "PIN lock");
        click(settings, settings.getString(R.string.pin_lock_enabled_summary));
        enterPin(pin);
        enterPin(pin);
        return settings;
    }

    private static void enterPin(String pin) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pin_dialog_edittext)).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
