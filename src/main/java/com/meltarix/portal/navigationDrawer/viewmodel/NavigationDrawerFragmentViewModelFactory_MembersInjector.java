/*
 * Writes eight values into a NavigationDrawerFragmentViewModelFactory. injectMembers pulls one
 * object from each stored Provider and passes it to a static setter, which assigns the matching
 * lateinit property's backing field; Kotlin exposes that field to Java with the property's
 * visibility. Filling these fields is what makes the factory's lateinit properties readable, and
 * until injectMembers or the individual setters run, reading any of them throws. The Provider
 * fields are fixed at construction and shared by every instance this injector fills.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class NavigationDrawerFragmentViewModelFactory_MembersInjector implements MembersInjector<NavigationDrawerFragmentViewModelFactory> {
  /**
   * The eight Provider fields map one to one onto the target's eight injected properties, in the
   * same order as the constructor parameters and the calls in injectMembers.
   */
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * All parameters are positional and have distinct Provider types, so the compiler rejects a pair
   * passed in the wrong slots. Null is not checked here; a null Provider fails only when
   * injectMembers calls get on it.
   */
  public NavigationDrawerFragmentViewModelFactory_MembersInjector(Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider, Provider<InAppUpdateHelper> inAppUpdateHelperProvider, Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<FeatureManager> featureManagerProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  /**
   * Gives the same result as the constructor, but typed as the MembersInjector interface, so
   * callers do not depend on this class.
   */
  public static MembersInjector<NavigationDrawerFragmentViewModelFactory> create(Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider, Provider<InAppUpdateHelper> inAppUpdateHelperProvider, Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<FeatureManager> featureManagerProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new NavigationDrawerFragmentViewModelFactory_MembersInjector(payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderHelperWrapperProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragmentViewModelFactory instance) {
    // Order matters only on failure: a throwing get leaves earlier properties set and later ones
    // still unset. For example, a failing IapWrapper Provider leaves backgroundDispatcher,
    // featureManager and folderHelperWrapper uninitialized.
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectIapWrapper(instance, iapWrapperProvider.get());
    // The CoroutineDispatcher comes from an unqualified Provider, so whatever dispatcher binding
    // feeds this slot becomes the factory's backgroundDispatcher.
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
  }

  public static void injectPayMailManager(NavigationDrawerFragmentViewModelFactory instance, PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectPreferences(NavigationDrawerFragmentViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectInAppUpdateHelper(NavigationDrawerFragmentViewModelFactory instance, InAppUpdateHelper inAppUpdateHelper) {
    instance.inAppUpdateHelper = inAppUpdateHelper;
  }

  public static void injectTrackerHelper(NavigationDrawerFragmentViewModelFactory instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectIapWrapper(NavigationDrawerFragmentViewModelFactory instance, IapWrapper iapWrapper) {
    instance.iapWrapper = iapWrapper;
  }

  public static void injectBackgroundDispatcher(NavigationDrawerFragmentViewModelFactory instance, CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  public static void injectFeatureManager(NavigationDrawerFragmentViewModelFactory instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectFolderHelperWrapper(NavigationDrawerFragmentViewModelFactory instance, FolderHelperWrapper folderHelperWrapper) {
    // Each setter overwrites its field unconditionally, so calling one after injectMembers swaps
    // in the new object, for example a test double for FolderHelperWrapper.
    instance.folderHelperWrapper = folderHelperWrapper;
  }
}
