package com.meltarix.portal.android.mail.login.view;

import static com.meltarix.portal.AppDriver.MFA_EMAIL;
import static com.meltarix.portal.AppDriver.MFA_PASSWORD;
import static com.meltarix.portal.AppDriver.browserSignIn;
import static com.meltarix.portal.AppDriver.goOnline;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.nextIntent;
import static com.meltarix.portal.AppDriver.redirectBack;
import static com.meltarix.portal.AppDriver.signIn;
import static com.meltarix.portal.AppDriver.startApp;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in screen's jobs beyond the password sign-in (AppStartTest). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class LoginJobsTest {

    @Test
    public void anAccountWithASecondFactorSignsInThroughTheBrowser() throws Exception {
        MailServer server = startServer();
        try {
            Activity login = startApp();
            goOnline(login);
            signIn(login, MFA_EMAIL, MFA_PASSWORD);
            Intent tab = nextIntent(next(login));
            Uri page = tab.getData();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals("localhost:8080", page.getEncodedAuthority());
            assertNotNull(page.getQueryParameter("code_challenge"));
            redirectBack(browserSignIn(page, MFA_PASSWORD), "de.web.mobile.android.mail.LoginActivityMfa", login);
            Activity host = login;
            while (!(host instanceof HostActivity)) {
                host = next(host);
            }
            assertTrue(waitFor(host, "Second factor works").contains("Second factor works"));
            assertTrue(server.hasRefreshToken(MFA_EMAIL));
            assertNotNull(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(MFA_EMAIL));
        } finally {
            server.stop();
        }
    }
}
