package com.meltarix.portal.modules;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;

import javax.inject.Inject;

/**
 * Intents that open an account's mail list, e.g. from a notification, a widget or the mail view's
 * up navigation, carry the mail list's account extra. A plain view intent (back from a news page
 * opened from the inbox) opens the mail tab too.
 */
public class MailIntentResolver implements IntentResolver {

    private static final String EXTRA_ACCOUNT_ID = "MailListFragment.AccountId";

    @Inject
    public MailIntentResolver() {
    }

    @Override
    public boolean canHandleIntent(@NonNull Intent intent) {
        return intent.hasExtra(EXTRA_ACCOUNT_ID) || Intent.ACTION_VIEW.equals(intent.getAction());
    }
}
