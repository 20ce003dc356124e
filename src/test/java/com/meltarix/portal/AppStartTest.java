package com.meltarix.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.meltarix.portal.authentication.authenticator.Authenticator;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.stubs.mailserver.MailStore;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does: MailApplication from the manifest, then HostActivity. Prints
 * the visible texts of the first screen and draws it to target/start/first-screen.png (the README's
 * start command); then signs in on the sign-in screen against the local mail server (stubs/mailserver).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** The port of the app's sign-in settings (res/values/strings_oauth2.xml). */
    private static final int MAIL_SERVER_PORT = 8080;

    @Test
    public void appStartsAndShowsItsFirstScreen() throws Exception {
        assertNotNull(ComponentProvider.getApplicationComponent());
        Activity activity = startApp();
        List<String> texts = show(activity, "first-screen");
        // With no account, the launcher activity hands over to the sign-in screen.
        assertEquals("com.meltarix.portal.android.mail.login.view.LoginActivity", activity.getClass().getName());
        assertTrue(texts.contains("Sign in"));
    }

    @Test
    public void signingInWithAWrongPasswordShowsTheError() throws Exception {
        MailServer server = new MailServer(MailStore.load(new File("stubs/mailserver/seed.json"))).start(MAIL_SERVER_PORT);
        try {
            Activity login = startApp();
            signIn(login, "anna.berg@web.de", "wrong-password");
            List<String> texts = waitForTexts(login, "after signing in with a wrong password");
            assertNull(shadowOf(login).getNextStartedActivity());
            assertTrue(texts.contains(login.getString(de.web.mobile.android.mail.R.string.alert_text_login_failed)));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(shadows = AuthenticatingAccountManager.class)
    public void signingInShowsTheInbox() throws Exception {
        MailServer server = new MailServer(MailStore.load(new File("stubs/mailserver/seed.json"))).start(MAIL_SERVER_PORT);
        try {
            Activity login = startApp();
            // The device is online: Robolectric's default network has no capabilities.
            ConnectivityManager connectivity = (ConnectivityManager) login.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            signIn(login, "anna.berg@web.de", "correct-horse");
            Activity host = login;
            while (!(host instanceof HostActivity)) {
                host = next(host);
            }
            for (int i = 0; i < 600 && !texts(host).contains("Meeting notes"); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(show(host, "inbox").contains("Meeting notes"));
            assertTrue(Arrays.asList(AccountManager.get(host).getAccountsByType("de.web.mobile.android.mail"))
                    .contains(new Account("anna.berg@web.de", "de.web.mobile.android.mail")));
        } finally {
            server.stop();
        }
    }

    /**
     * Robolectric's AccountManager knows no authenticators; this one hands token requests to the app's
     * authenticator (registered in the manifest) as the system does.
     */
    @Implements(AccountManager.class)
    public static class AuthenticatingAccountManager extends ShadowAccountManager {

        @Implementation
        @Override
        protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
                boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
            Bundle result = new Authenticator(RuntimeEnvironment.getApplication()).getAuthToken(null, account, authTokenType, options);
            return new AccountManagerFuture<Bundle>() {
                @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
                @Override public boolean isCancelled() { return false; }
                @Override public boolean isDone() { return true; }
                @Override public Bundle getResult() { return result; }
                @Override public Bundle getResult(long timeout, TimeUnit unit) { return result; }
            };
        }
    }

    private static Activity startApp() throws Exception {
        // Robolectric runs no content providers: these from the manifest initialise FirebaseApp and WorkManager.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).create();
        Activity activity = controller.get();
        if (activity.isFinishing()) {
            return next(activity);
        }
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void signIn(Activity login, String email, String password) {
        ((TextView) login.findViewById(de.web.mobile.android.mail.R.id.loginEmailEditText)).setText(email);
        ((TextView) login.findViewById(de.web.mobile.android.mail.R.id.loginPasswordEditText)).setText(password);
        ShadowLooper.idleMainLooper();
        login.findViewById(de.web.mobile.android.mail.R.id.loginLoginButton).performClick();
    }

    /** Runs the main looper while the background work goes on, until current starts the next activity. */
    private static Activity next(Activity current) throws Exception {
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(current.getClass().getName() + " started nothing", next);
        System.out.println("next started: " + next);
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper while the background work goes on, until the screen shows a new text. */
    private static List<String> waitForTexts(Activity activity, String what) throws Exception {
        List<String> before = texts(activity);
        List<String> texts = before;
        for (int i = 0; i < 600 && texts.equals(before); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            texts = texts(activity);
        }
        System.out.println(what + ": " + texts);
        return texts;
    }

    /** Prints the screen's visible texts and draws it to target/start/<name>.png. */
    private static List<String> show(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        List<String> texts = texts(activity);
        System.out.println(name + ": " + activity.getClass().getName());
        System.out.println("visible texts: " + texts);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return texts;
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
