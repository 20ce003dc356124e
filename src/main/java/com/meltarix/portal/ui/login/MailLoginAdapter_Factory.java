/*
 * Builds MailLoginAdapter objects on request from a dependency graph. The constructor only stores
 * eleven providers. Each get() call resolves ten of them on the spot and wraps the
 * authorization-code-grant provider in a caching Lazy instead of resolving it. It then passes
 * everything to newInstance, which runs the MailLoginAdapter constructor. create is a static
 * alternative to the constructor, and newInstance can be called with values already in hand,
 * skipping the providers. The argument order in get() and newInstance follows the MailLoginAdapter
 * constructor's parameter order, so a change there needs the same change here.
 */
package com.meltarix.portal.ui.login;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.LoginWizardConfigBlock;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds no adapter itself, so every get() returns a newly constructed MailLoginAdapter. Whether
 * adapters share dependencies depends on what each provider returns.
 */
public final class MailLoginAdapter_Factory implements Factory<MailLoginAdapter> {
  /**
   * Each provider field feeds one MailLoginAdapter constructor argument, and none is called until
   * get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CocosCommandProvider> cocosCommandProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  /**
   * The only dependency that get() does not resolve. It reaches the adapter as a Lazy, so the
   * handler is requested from this provider only when the adapter first calls get() on that Lazy.
   */
  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  private final Provider<ConfigUpdater> configUpdaterProvider;

  private final Provider<ConfigHandler> configHandlerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates none of the
   * dependencies.
   */
  public MailLoginAdapter_Factory(Provider<Context> contextProvider,
      Provider<CocosCommandProvider> cocosCommandProvider,
      Provider<Preferences> preferencesProvider, Provider<CommandFactory> commandFactoryProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<ConfigUpdater> configUpdaterProvider, Provider<ConfigHandler> configHandlerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.contextProvider = contextProvider;
    this.cocosCommandProvider = cocosCommandProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    this.configUpdaterProvider = configUpdaterProvider;
    this.configHandlerProvider = configHandlerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.loginWizardConfigBlockProvider = loginWizardConfigBlockProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  @Override
  public MailLoginAdapter get() {
    // DoubleCheck.lazy calls the handler provider at most once and then returns the cached value.
    // Because a fresh Lazy is made on every get(), two adapters from this factory do not share
    // that cache.
    return newInstance(contextProvider.get(), cocosCommandProvider.get(), preferencesProvider.get(), commandFactoryProvider.get(), DoubleCheck.lazy(authorizationCodeGrantHandlerProvider), configUpdaterProvider.get(), configHandlerProvider.get(), featureManagerProvider.get(), loginWizardConfigBlockProvider.get(), backgroundDispatcherProvider.get(), customTabsLauncherProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these providers in the same order.
   */
  public static MailLoginAdapter_Factory create(Provider<Context> contextProvider,
      Provider<CocosCommandProvider> cocosCommandProvider,
      Provider<Preferences> preferencesProvider, Provider<CommandFactory> commandFactoryProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<ConfigUpdater> configUpdaterProvider, Provider<ConfigHandler> configHandlerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new MailLoginAdapter_Factory(contextProvider, cocosCommandProvider, preferencesProvider, commandFactoryProvider, authorizationCodeGrantHandlerProvider, configUpdaterProvider, configHandlerProvider, featureManagerProvider, loginWizardConfigBlockProvider, backgroundDispatcherProvider, customTabsLauncherProvider);
  }

  /**
   * Does no resolving: the caller supplies finished values, with the handler still wrapped in a
   * Lazy. Each call constructs a new adapter.
   */
  public static MailLoginAdapter newInstance(Context context, CocosCommandProvider cocosCommandProvider,
      Preferences preferences, CommandFactory commandFactory,
      Lazy<AuthorizationCodeGrantHandler> authorizationCodeGrantHandler, ConfigUpdater configUpdater,
      ConfigHandler configHandler, FeatureManager featureManager,
      LoginWizardConfigBlock loginWizardConfigBlock, CoroutineDispatcher backgroundDispatcher,
      CustomTabsLauncher customTabsLauncher) {
    return new MailLoginAdapter(context, cocosCommandProvider, preferences, commandFactory, authorizationCodeGrantHandler, configUpdater, configHandler, featureManager, loginWizardConfigBlock, backgroundDispatcher, customTabsLauncher);
  }
}
