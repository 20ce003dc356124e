package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

/**
 * The app-wide object graph: the getters non-injected code uses to reach shared objects, and the
 * entry points that fill the {@code @Inject} fields of the classes the graph does not create.
 */
public interface ApplicationComponent {

    MailApplication getMailApplication();
    Preferences getPreferences();
    Application getApplication();
    Context getApplicationContext();
    InboxAdRoomDatabase getInboxAdDatabase();
    MailDatabase getMailDatabase();
    MailDatabase getRoomMailDatabase();
    InboxAdDao getInboxAdDao();
    RxCommandExecutor getRxCommandExecutor();
    VirtualFolderRepository getVirtualFolderRepository();
    OutboxRepo getOutboxRepo();
    ReachTracker getReachTracker();
    Tracker getTracker();
    MailProviderClient getMailProviderClient();
    FolderRepository getFolderRepository();
    MailRepository getMailRepository();
    FeatureManager getFeatureManager();
    FeedbackDataRepository getFeedbackDataRepo();
    ConnectivityManagerWrapper getConnectivityManagerWrapper();
    VersionCodeProvider getVersionCodeProvider();
    MailListModuleAdapter getMailListModuleAdapter();
    PayMailManager getPayMailManager();
    CrashManager getCrashManager();
    LogoutEventManager getLogoutEventManager();

    void inject(Account account);
    void inject(ConversionHelper conversionHelper);
    void inject(FirebasePushPreferences firebasePushPreferences);
    void inject(LogoutEventManager logoutEventManager);
    void inject(MailApplication mailApplication);
    void inject(MailFolderTreeRefresher mailFolderTreeRefresher);
    void inject(MailProviderBatchOperation mailProviderBatchOperation);
    void inject(ModuleCrashReporter moduleCrashReporter);
    void inject(VirtualFolder virtualFolder);
}
