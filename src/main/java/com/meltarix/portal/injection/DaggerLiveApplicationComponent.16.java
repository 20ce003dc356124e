package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager_MembersInjector;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.ads.interstitial.InterstitialFactory_MembersInjector;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.commands.DoAdditionalServiceCommand_MembersInjector;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.DownloadUserDataCommand_MembersInjector;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand_MembersInjector;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTPushRegistrar_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.NewsFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.NewsPushHandler_MembersInjector;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.RegisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.push.MailFirebaseMessagingService_MembersInjector;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements LiveApplicationComponent by filling the members of objects it did not create. Each
 * inject method writes into the instance it is given and returns that same instance. Fields the
 * method does not set are left as the class itself initialized them.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

  /**
   * None of the Provider fields are final, so every one read by an inject method must be assigned
   * before that method runs. A null field fails with a NullPointerException at get(), part-way
   * through injection, leaving the instance partly filled.
   */
  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<MailApplication> provideMailApplicationProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<FeatureManager> provideFeatureManagerProvider;

  private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<MailProviderClient> provideMailProviderClientProvider;

  private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<AccountRemover> accountRemoverProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<ConfigHandler> configHandlerProvider;

  private Provider<FolderRepository> provideFolderRepositoryProvider;

  private Provider<AccountCapabilities> accountCapabilitiesProvider;

  private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private Provider<PushProblemTracker> pushProblemTrackerProvider;

  private Provider<CommandFactory> commandFactoryProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

  /**
   * Declared without a type argument, so nothing in this class checks what get() returns before it
   * is handed to injectNewsIntentResolver.
   */
  private Provider newsIntentResolverProvider;

  private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  /**
   * Held directly because some bindings are obtained by passing this module to a static factory
   * method rather than through a stored Provider. See injectNewsFragment.
   */
  private final ApplicationModule applicationModule;

  /**
   * Used the same way as applicationModule for the identity repo. The factory method is invoked
   * again on every injection that needs it.
   */
  private final ComposeDaggerModule composeDaggerModule;













  /**
   * Each get() call asks its provider at injection time. Whether the manager shares an object with
   * other injected classes depends on each provider's binding, not on this method. The ad builder
   * extension and advertisement module come from this component's getters on every call.
   */
  private DoubleClickInterstitialManager injectDoubleClickInterstitialManager(
      DoubleClickInterstitialManager instance) {
    DoubleClickInterstitialManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DoubleClickInterstitialManager_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    DoubleClickInterstitialManager_MembersInjector.injectAdManagerBuilderExtension(instance, getAdManagerBuilderExtension());
    DoubleClickInterstitialManager_MembersInjector.injectAdvertisementModule(instance, getAdvertisementModule());
    return instance;
  }

  /**
   * The value from provideTrackerProvider goes into a member injected as "TrackerHelper"; the
   * injector's name is kept as it stands. The same applies in the news and login classes below.
   */
  private InterstitialFactory injectInterstitialFactory(InterstitialFactory instance) {
    InterstitialFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    InterstitialFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    InterstitialFactory_MembersInjector.injectConfigHandler(instance, configHandlerProvider.get());
    return instance;
  }

  /**
   * This service must pass through this method before any injected member is read. Until then
   * those members hold whatever the class initializes them to. The refresher provider and security
   * notification manager come from this component's getters, fetched once per injection.
   */
  private MailFirebaseMessagingService injectMailFirebaseMessagingService(
      MailFirebaseMessagingService instance) {
    MailFirebaseMessagingService_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectMailRefresherProvider(instance, getMailRefresherProvider());
    MailFirebaseMessagingService_MembersInjector.injectPushProblemTracker(instance, pushProblemTrackerProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectMessageNotificationBuilder(instance, messageNotificationBuilderProvider.get());
    MailFirebaseMessagingService_MembersInjector.injectSecurityNotificationManager(instance, getSecurityNotificationManager());
    return instance;
  }

  /**
   * The Play Store availability helper is fetched through a getter on each call. Two registrars
   * injected one after the other are therefore not guaranteed the same helper object by this code.
   */
  private RESTPushRegistrar injectRESTPushRegistrar(RESTPushRegistrar instance) {
    RESTPushRegistrar_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    RESTPushRegistrar_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
    return instance;
  }

  /**
   * Receives the same command executor, push account manager and feature manager providers as
   * NewsPreferenceFragment. Whether both end up with shared instances depends on those providers'
   * bindings.
   */
  private NewsPushHandler injectNewsPushHandler(NewsPushHandler instance) {
    NewsPushHandler_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    NewsPushHandler_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    NewsPushHandler_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    NewsPushHandler_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    NewsPushHandler_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    return instance;
  }

  /**
   * Only the communicator provider is set. Any other member of this command is not filled by this
   * component.
   */
  private RegisterNewsPushCommand injectRegisterNewsPushCommand(RegisterNewsPushCommand instance) {
    RegisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  private UnregisterNewsPushCommand injectUnregisterNewsPushCommand(
      UnregisterNewsPushCommand instance) {
    UnregisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * The custom tabs launcher bypasses the Provider fields and calls the module's factory method
   * directly. Each fragment injection therefore invokes that module method anew, with no caching
   * in this class. The view model factory is likewise rebuilt through a getter per injection.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    NewsFragment_MembersInjector.injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
    NewsFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    NewsFragment_MembersInjector.injectNewsViewModelFactory(instance, getNewsViewModelFactory());
    NewsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  /**
   * The Play Store availability helper is fetched through a getter, as in injectRESTPushRegistrar.
   */
  private NewsPreferenceFragment injectNewsPreferenceFragment(NewsPreferenceFragment instance) {
    NewsPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    NewsPreferenceFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    NewsPreferenceFragment_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    NewsPreferenceFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, getPlayStoreAvailabilityHelper());
    NewsPreferenceFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
    return instance;
  }

  /**
   * This method and the deny variant below receive identical dependencies. A change to one binding
   * affects both commands.
   */
  private SendDispositionNotificationRestCommand injectSendDispositionNotificationRestCommand(
      SendDispositionNotificationRestCommand instance) {
    SendDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    SendDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  private SendDenyDispositionNotificationRestCommand injectSendDenyDispositionNotificationRestCommand(
      SendDenyDispositionNotificationRestCommand instance) {
    SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * Needs the application context alongside the spam settings config block. All four members are
   * set before the instance is returned.
   */
  private GetSpamSettingCommand injectGetSpamSettingCommand(GetSpamSettingCommand instance) {
    GetSpamSettingCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    GetSpamSettingCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    GetSpamSettingCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    GetSpamSettingCommand_MembersInjector.injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
    return instance;
  }

  private DownloadUserDataCommand injectDownloadUserDataCommand(DownloadUserDataCommand instance) {
    DownloadUserDataCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    DownloadUserDataCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private RegisterPushCommand injectRegisterPushCommand(RegisterPushCommand instance) {
    RegisterPushCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
    RegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  private UnRegisterPushCommand injectUnRegisterPushCommand(UnRegisterPushCommand instance) {
    UnRegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * Receives the attachment repository in addition to the members that the thumbnail command also
   * gets.
   */
  private DownloadAttachmentRestCommand injectDownloadAttachmentRestCommand(
      DownloadAttachmentRestCommand instance) {
    DownloadAttachmentRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    DownloadAttachmentRestCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
    DownloadAttachmentRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DownloadAttachmentRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * The identity repo comes straight from the compose module's factory method, called once per
   * injection. Nothing here makes this command and DoAdditionalServiceCommand share one repo
   * unless the module method returns a shared one.
   */
  private ChangeServerSideIdentitiesCommand injectChangeServerSideIdentitiesCommand(
      ChangeServerSideIdentitiesCommand instance) {
    ChangeServerSideIdentitiesCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
    return instance;
  }

  /**
   * The command factory comes from commandFactoryProvider. This fragment does not receive a
   * communicator provider directly.
   */
  private ChangeSenderNameProgressFragment injectChangeSenderNameProgressFragment(
      ChangeSenderNameProgressFragment instance) {
    ChangeSenderNameProgressFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
    ChangeSenderNameProgressFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private PublicKeySearchDialogFragment injectPublicKeySearchDialogFragment(
      PublicKeySearchDialogFragment instance) {
    PublicKeySearchDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    PublicKeySearchDialogFragment_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * The background dispatcher is passed in as the coroutine context. A CoroutineDispatcher is a
   * CoroutineContext element, so work the fragment starts in that context is dispatched by it. The
   * crash manager comes from a getter on each injection.
   */
  private LoginFailedDialogFragment injectLoginFailedDialogFragment(
      LoginFailedDialogFragment instance) {
    LoginFailedDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    LoginFailedDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    LoginFailedDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
    LoginFailedDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
    LoginFailedDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
    return instance;
  }

  /**
   * Sets the most members of any method here. Several come from getters (filter manager, quota
   * repo, PGP status updater, ramp-up manager) and the identity repo from a direct module call.
   * Each is fetched anew per command instance.
   */
  private DoAdditionalServiceCommand injectDoAdditionalServiceCommand(
      DoAdditionalServiceCommand instance) {
    DoAdditionalServiceCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectPclLocalDisplayFilterManager(instance, getPclLocalDisplayFilterManager());
    DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectMailQuotaRepo(instance, getMailQuotaRepo());
    DoAdditionalServiceCommand_MembersInjector.injectPgpRemoteStatusUpdater(instance, getPGPRemoteStatusUpdater());
    DoAdditionalServiceCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
    DoAdditionalServiceCommand_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    DoAdditionalServiceCommand_MembersInjector.injectOneInboxRampUpManager(instance, getOneInboxRampUpManager());
    return instance;
  }

  /**
   * Unlike the full attachment download, no attachment repository is set here.
   */
  private DownloadAttachmentThumbnailCommand injectDownloadAttachmentThumbnailCommand(
      DownloadAttachmentThumbnailCommand instance) {
    DownloadAttachmentThumbnailCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
    DownloadAttachmentThumbnailCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    DownloadAttachmentThumbnailCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  private DownloadMessagesHeadersCommand injectDownloadMessagesHeadersCommand(
      DownloadMessagesHeadersCommand instance) {
    DownloadMessagesHeadersCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }

  /**
   * Only the communicator provider is set, as in the headers command above.
   */
  private GetMessagesIdsCommand injectGetMessagesIdsCommand(GetMessagesIdsCommand instance) {
    GetMessagesIdsCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
    return instance;
  }
}
