/*
 * Builds a LoginWizardViewModelFactory from five dependencies, each supplied by a Dagger provider:
 * a tracker, the login module adapter, a wizard helper, an Android Context and a coroutine context
 * used as the background dispatcher. The providers are stored at construction. Each get call pulls
 * one value from each provider and passes them in order to newInstance, which calls the factory's
 * constructor. Nothing is cached here, so every get yields a new factory object.
 */
package com.meltarix.portal.android.mail.login.view.wizard;

import android.content.Context;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class LoginWizardViewModelFactory_Factory
    implements Factory<LoginWizardViewModelFactory> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<LoginWizardHelper> loginWizardHelperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the coroutine context that is passed on as the background dispatcher; this class
   * never reads it.
   */
  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  public LoginWizardViewModelFactory_Factory(
      Provider<Tracker> trackerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    this.trackerProvider = trackerProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.loginWizardHelperProvider = loginWizardHelperProvider;
    this.contextProvider = contextProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public LoginWizardViewModelFactory get() {
    // Providers are resolved in parameter order, so the Context is obtained before the dispatcher.
    // An exception from any provider aborts the build.
    return newInstance(
        trackerProvider.get(),
        loginModuleAdapterProvider.get(),
        loginWizardHelperProvider.get(),
        contextProvider.get(),
        backgroundDispatcherProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static LoginWizardViewModelFactory_Factory create(
      Provider<Tracker> trackerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<LoginWizardHelper> loginWizardHelperProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    return new LoginWizardViewModelFactory_Factory(
        trackerProvider,
        loginModuleAdapterProvider,
        loginWizardHelperProvider,
        contextProvider,
        backgroundDispatcherProvider);
  }

  /**
   * Lets a caller that already holds all five values build the factory without any providers. The
   * argument order must match the LoginWizardViewModelFactory constructor.
   */
  public static LoginWizardViewModelFactory newInstance(
      Tracker tracker,
      LoginModuleAdapter loginModuleAdapter,
      LoginWizardHelper loginWizardHelper,
      Context context,
      CoroutineContext backgroundDispatcher) {
    return new LoginWizardViewModelFactory(
        tracker, loginModuleAdapter, loginWizardHelper, context, backgroundDispatcher);
  }
}
