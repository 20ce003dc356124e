/*
 * Supplies DeveloperActions objects to a Dagger graph by holding one javax.inject.Provider for
 * each of the nineteen constructor dependencies. On each get call it asks every provider for a
 * value and passes the results, in a fixed order, to newInstance, which calls the DeveloperActions
 * constructor. create builds the factory from the providers. newInstance takes dependencies that
 * are already resolved, so a caller can build an instance without providers. The factory keeps no
 * state beyond the providers and caches nothing, so whether an instance or a dependency is shared
 * depends only on the providers supplied and how the graph scopes them.
 */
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

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implementing Dagger's Factory, which is itself a javax.inject.Provider, lets the graph hand this
 * object to anything that needs a Provider of DeveloperActions.
 */
public final class DeveloperActions_Factory implements Factory<DeveloperActions> {
  /**
   * Every provider field is final and set once in the constructor. Each field yields exactly one
   * DeveloperActions constructor argument, and the fields are listed in the same order that get
   * passes them on.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  /**
   * The field holds a provider of a FaqCommandProvider, not the FaqCommandProvider itself. A
   * single get call unwraps one level, giving the object that newInstance expects.
   */
  private final Provider<FaqCommandProvider> faqCommandProvider;

  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<SpotlightStore> spotlightStoreProvider;

  private final Provider<AttentionMessageStore> attentionMessageStoreProvider;

  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  private final Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider;

  /**
   * As with the FAQ field, this is a provider of an ApplyAppSettingsCommandProvider, so get on it
   * returns the command provider that is handed to DeveloperActions.
   */
  private final Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  /**
   * The type is the general HostApi, and the name records which argument slot it fills. If another
   * HostApi provider were wired in here, the code would still compile but would pass that object
   * as fileHostApi.
   */
  private final Provider<HostApi> fileHostApiProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency. Nothing is checked for null here, so a null provider surfaces as a
   * NullPointerException only when get first calls it.
   */
  public DeveloperActions_Factory(
      Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<FaqCommandProvider> faqCommandProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<SpotlightStore> spotlightStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider,
      Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> fileHostApiProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.faqCommandProvider = faqCommandProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.spotlightStoreProvider = spotlightStoreProvider;
    this.attentionMessageStoreProvider = attentionMessageStoreProvider;
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.cocosPCLConfigurationProvider = cocosPCLConfigurationProvider;
    this.applyAppSettingsCommandProvider = applyAppSettingsCommandProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.fileHostApiProvider = fileHostApiProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Each call builds a new DeveloperActions, because the factory holds no instance between calls.
   */
  @Override
  public DeveloperActions get() {
    // Java evaluates arguments left to right, so the providers are called in the order written,
    // once each per get. If one throws, the providers after it are not called and no instance is
    // built. An unscoped binding therefore produces a fresh dependency for every DeveloperActions,
    // while a scoped one returns its shared value.
    return newInstance(contextProvider.get(), developerPreferencesProvider.get(), developmentConfigProvider.get(), faqCommandProvider.get(), pushMessageHandlerProvider.get(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), spotlightStoreProvider.get(), attentionMessageStoreProvider.get(), onboardingStoreProvider.get(), autoBackupAdvertisingPreferencesProvider.get(), cocosPCLConfigurationProvider.get(), applyAppSettingsCommandProvider.get(), quotaNotificationBuilderProvider.get(), fileHostApiProvider.get(), appSettingsPreferencesProvider.get(), autoUploadStoreProvider.get(), onlineStorageAccountManagerProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Static entry point that forwards to the constructor unchanged. Because all nineteen parameters
   * are Provider types, their order must stay in step with the constructor's order.
   */
  public static DeveloperActions_Factory create(
      Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<FaqCommandProvider> faqCommandProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<SpotlightStore> spotlightStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider,
      Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> fileHostApiProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DeveloperActions_Factory(contextProvider, developerPreferencesProvider, developmentConfigProvider, faqCommandProvider, pushMessageHandlerProvider, autoBackupAdvertisingProvider, backupNotificationManagerProvider, spotlightStoreProvider, attentionMessageStoreProvider, onboardingStoreProvider, autoBackupAdvertisingPreferencesProvider, cocosPCLConfigurationProvider, applyAppSettingsCommandProvider, quotaNotificationBuilderProvider, fileHostApiProvider, appSettingsPreferencesProvider, autoUploadStoreProvider, onlineStorageAccountManagerProvider, okHttpClientProvider);
  }

  /**
   * Builds an instance straight from ready values and skips the providers entirely. This is the
   * path for callers, such as tests, that already hold the dependencies. Every parameter type here
   * is distinct, so passing arguments in the wrong order fails to compile instead of silently
   * miswiring a dependency.
   */
  public static DeveloperActions newInstance(Context context,
      DeveloperPreferences developerPreferences, DevelopmentConfig developmentConfig,
      FaqCommandProvider faqCommandProvider, PushMessageHandler pushMessageHandler,
      AutoBackupAdvertising autoBackupAdvertising,
      BackupNotificationManager backupNotificationManager, SpotlightStore spotlightStore,
      AttentionMessageStore attentionMessageStore, OnboardingStore onboardingStore,
      AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences,
      CocosPCLConfiguration cocosPCLConfiguration,
      ApplyAppSettingsCommandProvider applyAppSettingsCommandProvider,
      QuotaNotificationBuilder quotaNotificationBuilder, HostApi fileHostApi,
      AppSettingsPreferences appSettingsPreferences, AutoUploadStore autoUploadStore,
      OnlineStorageAccountManager onlineStorageAccountManager, OkHttpClient okHttpClient) {
    // Passes all nineteen values through unchanged, in the same order as the parameters.
    return new DeveloperActions(context, developerPreferences, developmentConfig, faqCommandProvider, pushMessageHandler, autoBackupAdvertising, backupNotificationManager, spotlightStore, attentionMessageStore, onboardingStore, autoBackupAdvertisingPreferences, cocosPCLConfiguration, applyAppSettingsCommandProvider, quotaNotificationBuilder, fileHostApi, appSettingsPreferences, autoUploadStore, onlineStorageAccountManager, okHttpClient);
  }
}
