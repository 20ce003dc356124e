package com.meltarix.portal.helper;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.mail.login.tracking.Source;
import com.meltarix.portal.android.mail.login.view.LoginActivity;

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
}
