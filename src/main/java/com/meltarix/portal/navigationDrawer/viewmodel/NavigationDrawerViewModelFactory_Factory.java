/*
 * Builds NavigationDrawerViewModelFactory objects on request for Dagger. Each get() call creates
 * one through its two-argument constructor, using the owner and default-args providers, and then
 * sets the remaining eighteen dependencies one by one through
 * NavigationDrawerViewModelFactory_MembersInjector. The twenty Provider fields are the only state;
 * they are fixed at construction and read again on every get(). create() and the public
 * constructor are equivalent entry points, and newInstance() is the construction step that get()
 * relies on. Nothing is cached here, so each get() returns a new factory object and asks every
 * provider for a value again.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implementing Dagger's Factory, which is itself a Provider, lets this class be handed to any code
 * that expects a Provider<NavigationDrawerViewModelFactory>.
 */
public final class NavigationDrawerViewModelFactory_Factory implements Factory<NavigationDrawerViewModelFactory> {
  /**
   * Only this provider and defaultArgsProvider feed the constructor; the other eighteen providers
   * supply members that are set after construction.
   */
  private final Provider<SavedStateRegistryOwner> ownerProvider;

  private final Provider<Bundle> defaultArgsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  /**
   * Yields a kotlinx CoroutineDispatcher, which is passed through unchanged and never used inside
   * this class.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<DrawerAccountListRepo> drawerAccountListRepoProvider;

  private final Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  /**
   * This field is a Provider<CommandsProvider>, so commandsProvider.get() yields the
   * CommandsProvider dependency itself rather than another provider.
   */
  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is resolved until
   * get() runs. Null providers are not rejected here; one would only fail with a
   * NullPointerException when get() reaches it.
   */
  public NavigationDrawerViewModelFactory_Factory(
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider,
      Provider<Context> contextProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider) {
    this.ownerProvider = ownerProvider;
    this.defaultArgsProvider = defaultArgsProvider;
    this.contextProvider = contextProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.drawerAccountListRepoProvider = drawerAccountListRepoProvider;
    this.navigationDrawerRepoProvider = navigationDrawerRepoProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.commandsProvider = commandsProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.webDe3WayInboxFolderNameSetterProvider = webDe3WayInboxFolderNameSetterProvider;
  }

  /**
   * Any provider that throws stops the sequence, and the partly injected instance is dropped as
   * the exception propagates.
   */
  @Override
  public NavigationDrawerViewModelFactory get() {
    // Construction must come first because every member-injection call below needs the instance.
    // Only the owner and default args are available inside the NavigationDrawerViewModelFactory
    // constructor, since all other fields are still unset at that point.
    NavigationDrawerViewModelFactory instance = newInstance(ownerProvider.get(), defaultArgsProvider.get());
    // Member injection runs in the fixed order listed here. Each inject call receives a value
    // fetched from its provider at that moment, so a provider with side effects runs once per
    // get().
    NavigationDrawerViewModelFactory_MembersInjector.injectContext(instance, contextProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPayMailManager(instance, payMailManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectIapWrapper(instance, iapWrapperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderRepository(instance, folderRepositoryProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectDrawerAccountListRepo(instance, drawerAccountListRepoProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerRepo(instance, navigationDrawerRepoProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    // commandEnqueuerProvider and commandsProvider are both fetched on every get(), even when the
    // same underlying objects are returned.
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandEnqueuer(instance, commandEnqueuerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandsProvider(instance, commandsProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    // This is the last assignment; only after this line has the instance received all eighteen
    // injected dependencies.
    NavigationDrawerViewModelFactory_MembersInjector.injectWebDe3WayInboxFolderNameSetter(instance, webDe3WayInboxFolderNameSetterProvider.get());
    // The returned object is not stored anywhere, so a second get() builds a separate factory.
    return instance;
  }

  /**
   * Static entry point that takes the twenty providers in the same order as the constructor and
   * passes them straight through. Because each parameter has a different type, supplying them in
   * the wrong order does not compile instead of silently wiring a dependency to the wrong field.
   */
  public static NavigationDrawerViewModelFactory_Factory create(
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider,
      Provider<Context> contextProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<WebDe3WayInboxFolderNameSetter> webDe3WayInboxFolderNameSetterProvider) {
    // Returns a new wrapper on every call; two create() calls with the same providers yield two
    // independent factories.
    return new NavigationDrawerViewModelFactory_Factory(ownerProvider, defaultArgsProvider, contextProvider, payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderRepositoryProvider, drawerAccountListRepoProvider, navigationDrawerRepoProvider, pinLockManagerProvider, smartInboxPermissionStoreProvider, commandEnqueuerProvider, commandsProvider, spinnerStateManagerProvider, navigationDrawerManagerProvider, webDe3WayInboxFolderNameSetterProvider);
  }

  /**
   * Performs construction only, with no member injection. A caller that uses it directly gets an
   * object whose eighteen injected dependencies are all unset.
   */
  public static NavigationDrawerViewModelFactory newInstance(SavedStateRegistryOwner owner,
      Bundle defaultArgs) {
    // The owner and default args are passed on unchanged, with no null check.
    return new NavigationDrawerViewModelFactory(owner, defaultArgs);
  }
}
