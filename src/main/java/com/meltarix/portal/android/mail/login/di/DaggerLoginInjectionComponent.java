/*
 * The Builder checks that the module is set, and the constructor runs initialize, which sets every
 * provider field in dependency order. The inject methods then write the adapter, launcher and view
 * model factory into the screens' @Inject fields, while the two getters serve code outside the
 * graph. The fragment and wizard view model factories are built anew on each request from the
 * shared providers.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity;
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.registration.WebAppHeaderProvider_Factory;
import com.meltarix.portal.android.mail.login.view.LoginActivity;
import com.meltarix.portal.android.mail.login.view.LoginActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.view.LoginFragment;
import com.meltarix.portal.android.mail.login.view.LoginFragmentViewModelFactory;
import com.meltarix.portal.android.mail.login.view.LoginFragmentViewModelFactory_Factory;
import com.meltarix.portal.android.mail.login.view.LoginFragment_MembersInjector;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardViewModelFactory;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardViewModelFactory_Factory;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Wires the login module from one LoginInjectionModule. The app context and the adapter are cached
 * per component instance, and so is the custom tabs launcher; the tracker is asked for on each
 * injection. The wizard helper is built anew on every request.
 */
public final class DaggerLoginInjectionComponent implements LoginInjectionComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<LoginModuleAdapter> provideLoginModuleAdapterProvider;

  /**
   * Not cached: every get goes back to the module, which asks the host's application component.
   */
  private Provider<Tracker> provideTrackerProvider;

  /**
   * Unscoped, so each injected LoginFragment gets its own factory, all sharing the cached adapter.
   */
  private Provider<LoginFragmentViewModelFactory> loginFragmentViewModelFactoryProvider;

  private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

  /**
   * Points back at getLoginWizardHelper, so the wizard view model factory gets a fresh helper each
   * time it calls get.
   */
  private Provider<LoginWizardHelper> loginWizardHelperProvider;

  /**
   * Resolves to Dispatchers.IO through the module; not wrapped, so the module is asked again on
   * each get.
   */
  private Provider<CoroutineContext> provideBackgroundDispatcherProvider;

  private Provider<LoginWizardViewModelFactory> loginWizardViewModelFactoryProvider;

  private DaggerLoginInjectionComponent(LoginInjectionModule loginInjectionModuleParam) {

    initialize(loginInjectionModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider must be assigned before a later line passes it on, or the dependent
   * factory would hold null. For example, the tracker and adapter providers come before the
   * fragment view model factory that takes them.
   */
  private void initialize(final LoginInjectionModule loginInjectionModuleParam) {
    // SingleCheck keeps the first value the module returns and hands that back on later gets.
    this.provideAppContextProvider = SingleCheck.provider(LoginInjectionModule_ProvideAppContextFactory.create(loginInjectionModuleParam));
    this.provideLoginModuleAdapterProvider = SingleCheck.provider(LoginInjectionModule_ProvideLoginModuleAdapterFactory.create(loginInjectionModuleParam));
    this.provideTrackerProvider = LoginInjectionModule_ProvideTrackerFactory.create(loginInjectionModuleParam);
    this.loginFragmentViewModelFactoryProvider = LoginFragmentViewModelFactory_Factory.create(provideTrackerProvider, provideLoginModuleAdapterProvider);
    this.provideCustomTabsLauncherProvider = SingleCheck.provider(LoginInjectionModule_ProvideCustomTabsLauncherFactory.create(loginInjectionModuleParam));
    // A method reference rather than a factory, so it reads the context and adapter providers only
    // when get is called, after they are assigned.
    this.loginWizardHelperProvider = this::getLoginWizardHelper;
    this.provideBackgroundDispatcherProvider = LoginInjectionModule_ProvideBackgroundDispatcherFactory.create(loginInjectionModuleParam);
    this.loginWizardViewModelFactoryProvider = LoginWizardViewModelFactory_Factory.create(provideTrackerProvider, provideLoginModuleAdapterProvider, loginWizardHelperProvider, provideAppContextProvider, provideBackgroundDispatcherProvider);
  }

  @Override
  public LoginWizardHelper getLoginWizardHelper() {
    // A new helper on each call, but it receives the component's cached context and adapter.
    return new LoginWizardHelper(provideAppContextProvider.get(), provideLoginModuleAdapterProvider.get());
  }

  @Override
  public LoginWizardViewModelFactory getLoginWizardViewModelFactory() {
    return loginWizardViewModelFactoryProvider.get();
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    LoginActivity_MembersInjector.injectModuleAdapter(loginActivity, provideLoginModuleAdapterProvider.get());
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
    // The header provider is created anew for each activity, while the adapter and launcher come
    // from the cached providers.
    RegistrationActivity_MembersInjector.injectHeaderProvider(registrationActivity, WebAppHeaderProvider_Factory.newInstance());
    RegistrationActivity_MembersInjector.injectMailAdapter(registrationActivity, provideLoginModuleAdapterProvider.get());
    RegistrationActivity_MembersInjector.injectCustomTabsLauncher(registrationActivity, provideCustomTabsLauncherProvider.get());
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  /**
   * Returns the instance only for chaining; inject ignores it.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectLoginFragmentViewModelFactory(instance, loginFragmentViewModelFactoryProvider.get());
    LoginFragment_MembersInjector.injectCustomTabsLauncher(instance, provideCustomTabsLauncherProvider.get());
    LoginFragment_MembersInjector.injectModuleAdapter(instance, provideLoginModuleAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginInjectionModule loginInjectionModule;

    private Builder() {
    }

    public LoginInjectionComponent build() {
      // Throws IllegalStateException when loginInjectionModule was never called, since the graph
      // has no other source for the context and adapter.
      Preconditions.checkBuilderRequirement(loginInjectionModule, LoginInjectionModule.class);
      return new DaggerLoginInjectionComponent(loginInjectionModule);
    }

    public Builder loginInjectionModule(LoginInjectionModule loginInjectionModule) {
      // Rejects null at once with a NullPointerException instead of failing later in build.
      this.loginInjectionModule = Preconditions.checkNotNull(loginInjectionModule);
      return this;
    }
  }
}
