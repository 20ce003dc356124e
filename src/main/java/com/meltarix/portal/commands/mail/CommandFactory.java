package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds the commands of the folder sync. Each command is new and runs once.
 */
public class CommandFactory {

    private final MailProviderClient mailProviderClient;
    private final Preferences preferences;
    private final RxCommandExecutor commandExecutor;
    private Command<?> automaticAccountSetupCommand;

    @Inject
    public CommandFactory(MailProviderClient mailProviderClient, Preferences preferences,
                          RxCommandExecutor commandExecutor) {
        this.mailProviderClient = mailProviderClient;
        this.preferences = preferences;
        this.commandExecutor = commandExecutor;
    }

    /**
     * The newest mails of a folder, without ETag: for a folder that was never synced.
     */
    public Command<RestMessagesHeadersListResponse> getDownloadMessagesSyncCommand(String accountUuid,
                                                                                   String folderUid,
                                                                                   int amount) {
        return new DownloadMessagesHeadersCommand(accountUuid, folderUid, amount,
                Collections.emptyList(), null);
    }

    /**
     * The newest mails of a folder; an unchanged folder answers "not modified".
     */
    public Command<RestMessagesHeadersListResponse> getSimpleDownloadMessagesSyncCommand(String accountUuid,
                                                                                         String folderUid,
                                                                                         int amount,
                                                                                         String eTag) {
        return new DownloadMessagesHeadersCommand(accountUuid, folderUid, amount,
                Collections.emptyList(), eTag);
    }

    /**
     * All mails received after the sync point; an unchanged folder answers "not modified".
     */
    public Command<RestMessagesHeadersListResponse> getDownloadMessagesAfterWithRevisionSyncCommand(String accountUuid,
                                                                                                    String folderUid,
                                                                                                    Long syncPointMillis,
                                                                                                    String eTag) {
        return new DownloadMessagesHeadersCommand(accountUuid, folderUid, null,
                dateCondition(MailRetrofitRestInterface.Condition.DATE_AFTER_CONDITION_NAME, syncPointMillis), eTag);
    }

    /**
     * The next page of older mails, received before the sync point.
     */
    public Command<RestMessagesHeadersListResponse> getDownloadMessagesBeforeSyncCommand(String accountUuid,
                                                                                         String folderUid,
                                                                                         int amount,
                                                                                         Long syncPointMillis) {
        return new DownloadMessagesHeadersCommand(accountUuid, folderUid, amount,
                dateCondition(MailRetrofitRestInterface.Condition.DATE_BEFORE_CONDITION_NAME, syncPointMillis), null);
    }

    /**
     * The ids of all mails received after the sync point.
     */
    public GetMessagesIdsCommand getGetMessagesAfterIdsSyncCommand(String accountUuid, String folderUid,
                                                                   Long syncPointMillis, String eTag) {
        return new GetMessagesIdsCommand(accountUuid, folderUid, syncPointMillis, eTag);
    }

    /**
     * Puts the account's sender name and signature on its compose identities.
     */
    public ChangeServerSideIdentitiesCommand getChangeServerSideIdentitiesCommand(Account account) {
        return new ChangeServerSideIdentitiesCommand(account);
    }

    /**
     * Drops the kept account-setup command once a setup has finished, so the next setup starts
     * with a new one.
     */
    public synchronized void cleanAutomaticAccountSetupCommand() {
        automaticAccountSetupCommand = null;
    }

    private static List<String> dateCondition(String conditionName, Long millis) {
        List<String> conditions = new ArrayList<>();
        if (millis != null) {
            conditions.add(conditionName + millis);
        }
        return conditions;
    }
}
