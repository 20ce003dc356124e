package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Fetches the account's spam protection mode (two-way or three-way) and stores it on the account.
 * Without force the server is asked at most once a day; nothing is asked while the config turns
 * the spam setting off.
 */
public class GetSpamSettingCommand implements CompletableCommand {

    private static final long CHECK_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1);

    private final Account account;
    private final boolean forceRefresh;

    @Inject
    Context context;

    @Inject
    Preferences preferences;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    SpamSettingsConfigBlock spamSettingsConfigBlock;

    public GetSpamSettingCommand(Account account, boolean forceRefresh) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = account;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void doCommand() throws CommandException {
        if (!spamSettingsConfigBlock.isSpamSettingEnabled()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (!forceRefresh && now < account.getSpamSettingNextCheck()) {
            return;
        }
        try {
            Response<SpamSetting> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).getSpamSetting();
            SpamSetting spamSetting = response.body();
            if (!response.isSuccessful() || spamSetting == null) {
                Timber.w("Spam setting request failed: %s", response.code());
                return;
            }
            account.setSpamSettingMode(spamSetting.getMode());
            account.setSpamSettingNextCheck(now + CHECK_INTERVAL_MILLIS);
            account.save(preferences);
        } catch (RequestException e) {
            // As a refused answer: the drawer's folder refresh goes on, the next check comes as due.
            Timber.w(e, "Spam setting not refreshed");
        }
    }
}
