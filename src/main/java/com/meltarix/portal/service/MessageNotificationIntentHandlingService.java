/*
 * createIntent packs an action, an account id and an array of mail ids. onHandleIntent reads the
 * same extras back, looks up the account and hands the ids to the PersistentCommandEnqueuer.
 * Dependencies are injected in onCreate, which runs before any intent is handled. As an
 * IntentService it handles intents one after another on a worker thread.
 */
package com.meltarix.portal.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationManager;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Runs the actions of a new-mail notification off the main thread: mark the announced mails read
 * or delete them, then takes the notification away.
 */
public class MessageNotificationIntentHandlingService extends IntentService {

    /**
     * These action and extra names are the contract between createIntent and onHandleIntent.
     * Changing one side alone makes every intent be dropped.
     */
    public static final String ACTION_MARK_AS_READ = "com.meltarix.portal.action.NOTIFICATION_MARK_AS_READ";
    public static final String ACTION_DELETE = "com.meltarix.portal.action.NOTIFICATION_DELETE";
    public static final String EXTRA_ACCOUNT_ID = "accountId";
    public static final String EXTRA_MAIL_IDS = "mailIds";

    @Inject
    Preferences prefs;

    @Inject
    Tracker trackerHelper;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    LauncherBadge launcherBadge;

    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    @Inject
    MessageNotificationManager messageNotificationManager;

    public MessageNotificationIntentHandlingService() {
        super("MessageNotificationIntentHandlingService");
    }

    public static Intent createIntent(Context context, String action, long accountId, long[] mailIds) {
        return new Intent(context, MessageNotificationIntentHandlingService.class)
                .setAction(action)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_MAIL_IDS, mailIds);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields. onHandleIntent reads prefs and the enqueuer without null
        // checks, so this call must stay in onCreate.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A restarted service can receive a null intent.
        if (intent == null) {
            return;
        }
        // A missing account extra reads as -1, and the lookup result is only checked for null.
        Account account = prefs.getAccount(intent.getLongExtra(EXTRA_ACCOUNT_ID, -1));
        long[] mailIds = intent.getLongArrayExtra(EXTRA_MAIL_IDS);
        if (account == null || mailIds == null) {
            return;
        }
        if (ACTION_MARK_AS_READ.equals(intent.getAction())) {
            // Copying into a set drops duplicate ids, which the delete branch below does not do.
            Set<Long> ids = new HashSet<>();
            for (long mailId : mailIds) {
                ids.add(mailId);
            }
            // Passes false for unread, so the mails are marked as read.
            persistentCommandEnqueuer.toggleUnread(ids, false);
        } else if (ACTION_DELETE.equals(intent.getAction())) {
            for (long mailId : mailIds) {
                persistentCommandEnqueuer.deleteMessageById(account.getId(), mailId);
            }
        } else {
            // An unknown action leaves the notification in place.
            return;
        }
        messageNotificationManager.cancelNotification(account);
    }
}
