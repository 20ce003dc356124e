// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.developer;

import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;

import okhttp3.OkHttpClient;

/**
 * The cloud module's debug actions; only its constructor is called here.
 */
public class DeveloperActions {

    public DeveloperActions(Context context, DeveloperPreferences developerPreferences,
            DevelopmentConfig developmentConfig, FaqCommandProvider faqCommandProvider,
            PushMessageHandler pushMessageHandler, AutoBackupAdvertising autoBackupAdvertising,
            BackupNotificationManager backupNotificationManager, SpotlightStore spotlightStore,
            AttentionMessageStore attentionMessageStore, OnboardingStore onboardingStore,
            AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences,
            CocosPCLConfiguration cocosPCLConfiguration,
            ApplyAppSettingsCommandProvider applyAppSettingsCommandProvider,
            QuotaNotificationBuilder quotaNotificationBuilder, HostApi fileHostApi,
            AppSettingsPreferences appSettingsPreferences, AutoUploadStore autoUploadStore,
            OnlineStorageAccountManager onlineStorageAccountManager, OkHttpClient okHttpClient) {
    }
}
