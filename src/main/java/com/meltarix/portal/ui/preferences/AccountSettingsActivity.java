/*
 * Opens one account's settings screen from an account uuid in the intent and shows
 * AccountSettingsFragment for that account. A missing uuid or an unknown account closes the
 * activity at once, before any layout is set. The fragment is added only on a fresh start, because
 * after recreation the fragment manager restores it.
 */
package com.meltarix.portal.ui.preferences;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * Hosts the settings of the account whose uuid comes as {@link #EXTRA_ACCOUNT_UUID}.
 */
public class AccountSettingsActivity extends BaseActivity {

    public static final String EXTRA_ACCOUNT_UUID = "ACCOUNT_UUID";

    @Inject
    AccountSettingsViewModelFactory viewModelFactory;

    @Inject
    Tracker tracker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        String accountUuid = getIntent().getStringExtra(EXTRA_ACCOUNT_UUID);
        // A missing extra skips the lookup, so getAccount is never called with null.
        Account account = accountUuid != null ? preferences.getAccount(accountUuid) : null;
        if (account == null) {
            finish();
            // finish() does not stop this method; the return keeps the null account from reaching
            // setTitle.
            return;
        }
        setContentView(R.layout.activity_settings_container);
        // The screen title is the account's email address.
        setTitle(account.getEmail());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, AccountSettingsFragment.newInstance(accountUuid))
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public String getScreenName() {
        return "account_settings";
    }
}
