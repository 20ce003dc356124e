/*
 * Builds AuthenticationModuleAdapterImpl objects from twenty injected providers covering the
 * application, crash and app monitoring, account data, folder and command services, and push and
 * notification helpers. The constructor and create only store the providers. get() then resolves
 * sixteen of them immediately, wraps the other four in Dagger Lazy handles, and hands all twenty
 * to newInstance, which calls the adapter constructor. The only state kept between calls is the
 * set of providers, so each get() yields a fresh adapter with its own Lazy handles.
 */
package com.meltarix.portal.gradlemoduleadapter;

import com.meltarix.DavSyncInitializer;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Serves as a Provider<AuthenticationModuleAdapterImpl> wherever the graph needs one. Whether a
 * dependency is passed eagerly or lazily is fixed by the newInstance signature and the wrapping in
 * get(), not by the field types, since every field is a plain Provider.
 */
public final class AuthenticationModuleAdapterImpl_Factory implements Factory<AuthenticationModuleAdapterImpl> {
  private final Provider<MailApplication> applicationProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  /**
   * This provider and the ones for SecurityPushSubscriber, MailFolderTreeRefresher and
   * NotificationChannelManager are stored as plain Providers, although the adapter receives them
   * as Lazy. The wrapping happens in get(), not at construction.
   */
  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;

  private final Provider<SecurityPushSubscriber> securityPushSubscriberProvider;

  private final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  private final Provider<CorrectLoginIdentityVerifier> correctLoginIdentityVerifierProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<ObfuscatedUserIdWorker.Enqueuer> obfuscatedUserIdWorkerEnqueuerProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  private final Provider<CommandsHelper> commandsHelperProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  private final Provider<DavSyncInitializer> davSyncInitializerProvider;

  /**
   * Keeps the providers without calling them, so constructing this factory cannot trigger creation
   * of any dependency. A null provider is not caught here; the failure surfaces later, from get()
   * at the earliest.
   */
  public AuthenticationModuleAdapterImpl_Factory(
      Provider<MailApplication> applicationProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<CorrectLoginIdentityVerifier> correctLoginIdentityVerifierProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ObfuscatedUserIdWorker.Enqueuer> obfuscatedUserIdWorkerEnqueuerProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<CommandsHelper> commandsHelperProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<DavSyncInitializer> davSyncInitializerProvider) {
    // Field assignments mirror the parameter list one to one. A new dependency must be added in
    // the matching position here, in get(), in create and in newInstance, and must also be marked
    // eager or Lazy consistently across them.
    this.applicationProvider = applicationProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.preferencesProvider = preferencesProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.securityPushSubscriberProvider = securityPushSubscriberProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
    this.correctLoginIdentityVerifierProvider = correctLoginIdentityVerifierProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.obfuscatedUserIdWorkerEnqueuerProvider = obfuscatedUserIdWorkerEnqueuerProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
    this.commandsHelperProvider = commandsHelperProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.davSyncInitializerProvider = davSyncInitializerProvider;
  }

  /**
   * Each call builds a new adapter. Sixteen providers are called right away, left to right.
   * DoubleCheck.lazy turns the IdentityRepo, SecurityPushSubscriber, MailFolderTreeRefresher and
   * NotificationChannelManager providers into Lazy handles that do not call their provider yet.
   */
  @Override
  public AuthenticationModuleAdapterImpl get() {
    // A Lazy from DoubleCheck.lazy calls its provider on the first get() and returns that same
    // cached object on later calls. It uses double-checked locking, so concurrent first calls
    // still see one instance. The cache belongs to this adapter only: two calls here give two
    // adapters whose handles resolve separately. For example, if an adapter never reads its
    // IdentityRepo handle, no repository is created for it; if it reads the handle three times,
    // one is created.
    return newInstance(applicationProvider.get(), crashManagerProvider.get(), playStoreAvailabilityHelperProvider.get(), DoubleCheck.lazy(identityRepoProvider), accountCapabilitiesProvider.get(), preferencesProvider.get(), userActionServiceHelperProvider.get(), DoubleCheck.lazy(securityPushSubscriberProvider), DoubleCheck.lazy(mailFolderTreeRefresherProvider), correctLoginIdentityVerifierProvider.get(), navigationDrawerManagerProvider.get(), persistentCommandEnqueuerProvider.get(), folderRepositoryProvider.get(), DoubleCheck.lazy(notificationChannelManagerProvider), obfuscatedUserIdWorkerEnqueuerProvider.get(), appMonProxyProvider.get(), firebaseHelperProvider.get(), commandsHelperProvider.get(), jsonAuthorityConfigFactoryFactoryProvider.get(), davSyncInitializerProvider.get());
  }

  /**
   * Static entry point equal to the constructor. It returns a new factory over the same twenty
   * providers, with no checks, caching or lazy wrapping of its own.
   */
  public static AuthenticationModuleAdapterImpl_Factory create(
      Provider<MailApplication> applicationProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<SecurityPushSubscriber> securityPushSubscriberProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<CorrectLoginIdentityVerifier> correctLoginIdentityVerifierProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ObfuscatedUserIdWorker.Enqueuer> obfuscatedUserIdWorkerEnqueuerProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<CommandsHelper> commandsHelperProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<DavSyncInitializer> davSyncInitializerProvider) {
    return new AuthenticationModuleAdapterImpl_Factory(applicationProvider, crashManagerProvider, playStoreAvailabilityHelperProvider, identityRepoProvider, accountCapabilitiesProvider, preferencesProvider, userActionServiceHelperProvider, securityPushSubscriberProvider, mailFolderTreeRefresherProvider, correctLoginIdentityVerifierProvider, navigationDrawerManagerProvider, persistentCommandEnqueuerProvider, folderRepositoryProvider, notificationChannelManagerProvider, obfuscatedUserIdWorkerEnqueuerProvider, appMonProxyProvider, firebaseHelperProvider, commandsHelperProvider, jsonAuthorityConfigFactoryFactoryProvider, davSyncInitializerProvider);
  }

  /**
   * Takes the four deferred dependencies as Lazy values and the other sixteen directly. A caller
   * building the adapter by hand must wrap those four itself, for example with DoubleCheck.lazy
   * around a provider, for their creation to stay deferred.
   */
  public static AuthenticationModuleAdapterImpl newInstance(MailApplication application,
      CrashManager crashManager, PlayStoreAvailabilityHelper playStoreAvailabilityHelper,
      Lazy<IdentityRepo> identityRepo, AccountCapabilities accountCapabilities,
      Preferences preferences, UserActionServiceHelper userActionServiceHelper,
      Lazy<SecurityPushSubscriber> securityPushSubscriber,
      Lazy<MailFolderTreeRefresher> mailFolderTreeRefresher,
      CorrectLoginIdentityVerifier correctLoginIdentityVerifier,
      NavigationDrawerManager navigationDrawerManager,
      PersistentCommandEnqueuer persistentCommandEnqueuer, FolderRepository folderRepository,
      Lazy<NotificationChannelManager> notificationChannelManager,
      ObfuscatedUserIdWorker.Enqueuer obfuscatedUserIdWorkerEnqueuer, MailAppMonProxy appMonProxy,
      FirebaseHelper firebaseHelper, CommandsHelper commandsHelper,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory,
      DavSyncInitializer davSyncInitializer) {
    // Passes every argument straight to the adapter constructor in the same order, Lazy handles
    // included, without resolving any of them. Any creation of the deferred dependencies therefore
    // happens only when the adapter itself calls get() on those handles.
    return new AuthenticationModuleAdapterImpl(application, crashManager, playStoreAvailabilityHelper, identityRepo, accountCapabilities, preferences, userActionServiceHelper, securityPushSubscriber, mailFolderTreeRefresher, correctLoginIdentityVerifier, navigationDrawerManager, persistentCommandEnqueuer, folderRepository, notificationChannelManager, obfuscatedUserIdWorkerEnqueuer, appMonProxy, firebaseHelper, commandsHelper, jsonAuthorityConfigFactoryFactory, davSyncInitializer);
  }
}
