/*
 * Receives Firebase Cloud Messaging data pushes and token refreshes and turns them into mail
 * refreshes, security notifications or module messages. onMessageReceived first tries the doze
 * path, which queues a RefreshFolderWorker for a known folder; otherwise it dispatches on the
 * payload's type value to the mail handler, the security notification manager or the modules, and
 * mail or module pushes that cannot be matched end in a refresh of all accounts. onNewToken
 * re-registers accounts, security subscriptions and modules when some enabled module needs FCM,
 * and otherwise asks for the instance id to be removed.
 */
package com.meltarix.portal.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.contracts.AccountCleaningData;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.modules.di.MailHostApiComponentProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.worker.RefreshFolderWorker;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MailFirebaseMessagingService extends FirebaseMessagingService {

    public static final String FIREBASE_URN_PREFIX = "urn:fcm:";

    /**
     * Keys of the data payload: the value under EXTRA_CLIENTID is looked up as an account UUID,
     * and the value under EXTRA_FOLDER_URI is passed to the folder repository as the folder URI.
     */
    protected static final String EXTRA_CLIENTID = "clientId";
    protected static final String EXTRA_FOLDER_URI = "folderId";
    protected static final String EXTRA_TYPE = "type";
    /**
     * Type values are compared with equals on the constant, so a payload without a type gives
     * null, matches neither and goes to the modules.
     */
    protected static final String TYPE_MAIL = "MAIL";
    protected static final String TYPE_SECURITY_NOTIFICATIONS = "SECURITY";

    @Inject MessageNotificationBuilder messageNotificationBuilder;

    @Inject FolderRepository folderRepository;

    @Inject Preferences preferences;

    @Inject MailRefresherProvider mailRefresherProvider;

    @Inject MailApplication application;

    @Inject SecurityNotificationManager securityNotificationManager;

    @Inject PushProblemTracker pushProblemTracker;

    @Inject SecurityPushSubscriber securityPushSubscriber;

    @Inject SecurityPushPreferences securityPushPreferences;

    @Inject AccountCapabilities accountCapabilities;

    public MailFirebaseMessagingService() {
        // Fields are injected in the constructor, so they are set before any callback runs; this
        // needs the application component to be ready when the system creates the service.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> pushData = message.getData();
        // A message with an empty data map is ignored completely, with no fallback refresh.
        if (pushData.size() > 0) {
            Timber.d("Message data payload: %s", pushData);
            // When the doze path has queued a worker the method stops here, so the same folder is
            // not refreshed a second time by the mail handler.
            if (handleDozeMode(pushData)) {
                return;
            }
            String type = pushData.get(EXTRA_TYPE);
            if (isPushForMail(type)) {
                handlePushForMail(pushData);
            } else if (isPushForSecurityNotification(type)) {
                securityNotificationManager.handleSecurityVerificationPush(pushData);
            } else {
                handlePushForOthers(pushData);
            }
        }
    }

    @Override
    public void onNewToken(final String refreshedToken) {
        Timber.d("Refreshed token received");
        if (!StringUtils.isEmpty(refreshedToken)) {
            if (isTokenNeeded()) {
                // The new token is stored first. Then every account is marked unregistered, so
                // that registerCloudMessaging re-registers all that use push.
                FirebasePushPreferences pushPreferences = new FirebasePushPreferences();
                pushPreferences.storePushToken(refreshedToken);


                RESTPushRegistrar registrar = new RESTPushRegistrar();
                Account[] accounts = preferences.getAccounts();
                for (Account account : accounts) {
                    registrar.setRegisteredForPush(account, false);
                }
                registrar.registerCloudMessaging(true);

                // The security pushes go to the new token too; on a new install it only comes after the sign-in.
                for (Account account : accounts) {
                    // Only accounts with security verification get a new subscription, and their
                    // stored security push data is cleared just before subscribing again.
                    if (accountCapabilities.isSecurityVerificationAvailable(account.getId())) {
                        securityPushPreferences.cleanAccountData(this, new AccountCleaningData(account.getId(), account.getUuid()));
                        securityPushSubscriber.subscribeForSecurityPushes(account.getUuid(), account.getId());
                    }
                }
                // The modules' own subscriptions (breaking news) follow the new token too.
                ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager()
                        .registerAllModulesForPush(refreshedToken);
            } else {
                Timber.w("No token needed, but we got one. Delete it again");
                // Reached when no enabled module reports isFCMRequired, so the token is not stored
                // and nothing is registered.
                MailHostApiComponentProvider.getMailHostApiComponent().getHostApi().requestInstanceIdRemoval();
            }
        }

    }

    private boolean isTokenNeeded() {
        MailApplication mailApplication = ComponentProvider.getApplicationComponent().getMailApplication();
        Iterable<ModulesAdapter> enabledModules = mailApplication.getModulesManager().getOrderedEnabledModules();
        boolean tokenNeeded = false;
        // The flag only ever turns true; once set, the short-circuit skips isFCMRequired for later
        // modules. Example: modules A (false), B (true), C: A and B are asked, C is not, and the
        // result is true; with no enabled modules it is false.
        for (ModulesAdapter module : enabledModules) {
            if (tokenNeeded || module.isFCMRequired()) {
                tokenNeeded = true;
            }
        }

        return tokenNeeded;
    }

    private void handlePushForOthers(Map<String, String> pushData) {
        // Every payload pair is copied as a string extra into an Intent with action "Push"; if no
        // module reports it handled, all accounts are refreshed.
        Intent intent = new Intent("Push");
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> tmp : pushData.entrySet()) {
            bundle.putString(tmp.getKey(), tmp.getValue());
        }
        intent.putExtras(bundle);

        boolean pushMessageHandled = application.getModulesManager().passPushMessageToAllModules(intent);
        if (!pushMessageHandled) {
            Timber.e("FCM message type could not be found. Just refreshing all accounts as fallback.");
            checkMailsForEnabledAccounts();
        }
    }

    private void handlePushForMail(Map<String, String> pushData) {
        // A mail push missing the folder or the client key is dropped silently, unlike an unknown
        // account below, which triggers the fallback refresh.
        if (pushData.containsKey(EXTRA_FOLDER_URI) && pushData.containsKey(EXTRA_CLIENTID)) {
            String folderUri = pushData.get(EXTRA_FOLDER_URI);
            String accountUUID = pushData.get(EXTRA_CLIENTID);
            Timber.d("Received message from GCM for Account (" + accountUUID + ") ");

            Account account = getAccountFromParsedUUID(accountUUID);
            if (account != null) {
                // A known account that does not use push is ignored: no refresh and no report to
                // the problem tracker.
                if (account.isUsingPush()) {
                    handlePushFolderUpdate(folderUri, account);
                    // The tracker is told about the folder only after the refresh was started,
                    // whether or not the folder was found locally.
                    pushProblemTracker.pushReceived(folderUri);
                }
            } else {
                Timber.e("GCM message could not be matched to an account. Just refreshing all accounts as fallback.");
                checkMailsForEnabledAccounts();
            }
        }
    }

    private boolean isPushForSecurityNotification(String type) {
        return TYPE_SECURITY_NOTIFICATIONS.equals(type);
    }

    private boolean isPushForMail(String type) {
        return TYPE_MAIL.equals(type);
    }

    protected Account getAccountFromParsedUUID(String accountUUID) {
        return preferences.getAccount(accountUUID);
    }

    protected void handlePushFolderUpdate(String folderUri, final Account account) {
        // The folder is matched by account UUID and folder URI; if none is stored, the whole
        // account is refreshed with Folder.InvalidFolder.
        MailFolder mailFolder = folderRepository.getMailFolder(account.getUuid(), folderUri);
        if (mailFolder != null) {
            refreshFolderInMailBox(account.getId(), Folder.withFolderId(mailFolder.getId(), false));
        } else {
            Timber.w("Matching folder not found, updating everything");
            refreshFolderInMailBox(account.getId(), Folder.InvalidFolder);
        }
    }

    protected void refreshFolderInMailBox(long accountId, Folder folder) {
        // Every refresh in this class passes through here, so a subclass can redirect all of them
        // by overriding this one method.
        mailRefresherProvider.getRefresher(accountId, folder, 7, true, false).refresh();
    }

    protected void checkMailsForEnabledAccounts() {
        // The account id -100L together with Folder.InvalidFolder is the pair this class uses when
        // no single account can be picked.
        refreshFolderInMailBox(-100L, Folder.InvalidFolder);
    }

    /**
     * Handles a mail push directly while the device is in doze mode.
     *
     * @param pushData the push message send by FCM
     * @return true, if the message was handled and no further operations have to be executed. false otherwise
     */
    private boolean handleDozeMode(Map<String, String> pushData) {

        // Each failed check returns false so the normal path in onMessageReceived still runs.
        // Example: device idle, mail push for a known account, folder not in the repository: false
        // here, then handlePushForMail refreshes the whole account.
        if(!getPowerManager().isDeviceIdleMode()) return false;

        boolean isMailPush = isPushForMail(pushData.get(EXTRA_TYPE));
        if (!isMailPush) return false;

        boolean hasAccountUUID = pushData.containsKey(EXTRA_CLIENTID);
        boolean hasFolderUri = pushData.containsKey(EXTRA_FOLDER_URI);
        if(!hasAccountUUID || !hasFolderUri) return false;

        Account account = getAccountFromParsedUUID(pushData.get(EXTRA_CLIENTID));
        // An account with mail notifications turned off skips the worker path; unlike
        // handlePushForMail, this path checks the notification setting rather than isUsingPush.
        if (account == null || !account.getNotificationSetting().isMailNotificationEnabled()) return false;

        String folderUri = pushData.get(EXTRA_FOLDER_URI);
        MailFolder mailFolder = folderRepository.getMailFolder(account.getUuid(), folderUri);
        if (mailFolder != null) {
            // The refresh is queued as work rather than run at once, and pushProblemTracker is not
            // told about this push.
            new RefreshFolderWorker.Enqueuer(getApplicationContext())
                    .enqueue(account.getId(), Folder.withFolderId(mailFolder.getId(), false));
            return true;
        }

        return false;
    }

    protected PowerManager getPowerManager() {
        return (PowerManager) getSystemService(Context.POWER_SERVICE);
    }
}
