package com.meltarix.portal.helper;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.mail.login.tracking.Source;
import com.meltarix.portal.android.mail.login.view.LoginActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;

/**
 * Starts screens that several parts of the app open.
 */
public final class Interactions {

    private Interactions() {
    }

    /**
     * Opens the login screen to add an account.
     *
     * @param email prefilled login name, or null
     */
    public static void startCreateNewAccount(Activity activity, Source source, @Nullable String email) {
        activity.startActivity(LoginActivity.getIntent(activity, source, email));
    }

    /**
     * Opens the about screen.
     *
     * @param openedFromNews whether the news module opens it
     */
    public static void startAboutScreen(Activity activity, boolean openedFromNews) {
        activity.startActivity(AboutActivity.getIntent(activity, openedFromNews));
    }
}
