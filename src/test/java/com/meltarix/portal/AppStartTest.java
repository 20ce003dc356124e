/*
 * Robolectric tests that drive the app through AppDriver's static helpers and check what the
 * resulting screens show. The first test needs no server. The other two start the stub mail server
 * and stop it in a finally block, so a failed assertion still releases it before the next test.
 * Native graphics mode lets views be drawn to real pixels for the saved image.
 */
package com.meltarix.portal;

import static com.meltarix.portal.AppDriver.show;
import static com.meltarix.portal.AppDriver.signIn;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startApp;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as the launcher does: MailApplication from the manifest, then HostActivity. Prints
 * the visible texts of the first screen and draws it to target/start/first-screen.png (the README's
 * start command); then signs in on the sign-in screen against the local mail server (stubs/mailserver).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * JUnit requires a rule field to be public; the Ending rule is applied around every test
     * method in this class.
     */
    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void appStartsAndShowsItsFirstScreen() throws Exception {
        // Checking the application component before any activity starts separates a broken
        // injection setup from a failure in the UI.
        assertNotNull(ComponentProvider.getApplicationComponent());
        Activity activity = startApp();
        List<String> texts = show(activity, "first-screen");
        // With no account, the launcher activity hands over to the sign-in screen.
        assertEquals("com.meltarix.portal.android.mail.login.view.LoginActivity", activity.getClass().getName());
        assertTrue(texts.contains("Sign in"));
    }

    @Test
    public void signingInWithAWrongPasswordShowsTheError() throws Exception {
        MailServer server = startServer();
        try {
            Activity login = startApp();
            signIn(login, AppDriver.EMAIL, "wrong-password");
            List<String> texts = waitForTexts(login, "after signing in with a wrong password");
            // No next started activity means the app stayed on the sign-in screen instead of
            // moving on.
            assertNull(shadowOf(login).getNextStartedActivity());
            // The expected error comes from the app's own string resource, so the check follows
            // the text the app shows in the current locale.
            assertTrue(texts.contains(login.getString(de.web.mobile.android.mail.R.string.alert_text_login_failed)));
        } finally {
            server.stop();
        }
    }

    /**
     * The shadow replaces the account manager for this test only; it is what lets the final check
     * find an Android account of the mail type for the signed-in address.
     */
    @Test
    @Config(shadows = AppDriver.AuthenticatingAccountManager.class)
    public void signingInShowsTheInbox() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            assertTrue(show(host, "inbox").contains("Meeting notes"));
            assertTrue(Arrays.asList(AccountManager.get(host).getAccountsByType("de.web.mobile.android.mail"))
                    .contains(new Account(AppDriver.EMAIL, "de.web.mobile.android.mail")));
        } finally {
            server.stop();
        }
    }
}
