package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Wires the login module from one LoginInjectionModule. The app context and the adapter are cached
 * per component instance; the wizard helper is built anew on every request.
 */
public final class DaggerLoginInjectionComponent implements LoginInjectionComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<LoginModuleAdapter> provideLoginModuleAdapterProvider;

  private DaggerLoginInjectionComponent(LoginInjectionModule loginInjectionModuleParam) {

    initialize(loginInjectionModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final LoginInjectionModule loginInjectionModuleParam) {
    this.provideAppContextProvider = SingleCheck.provider(LoginInjectionModule_ProvideAppContextFactory.create(loginInjectionModuleParam));
    this.provideLoginModuleAdapterProvider = SingleCheck.provider(LoginInjectionModule_ProvideLoginModuleAdapterFactory.create(loginInjectionModuleParam));
  }

  @Override
  public LoginWizardHelper getLoginWizardHelper() {
    return new LoginWizardHelper(provideAppContextProvider.get(), provideLoginModuleAdapterProvider.get());
  }

  public static final class Builder {
    private LoginInjectionModule loginInjectionModule;

    private Builder() {
    }

    public LoginInjectionComponent build() {
      Preconditions.checkBuilderRequirement(loginInjectionModule, LoginInjectionModule.class);
      return new DaggerLoginInjectionComponent(loginInjectionModule);
    }

    public Builder loginInjectionModule(LoginInjectionModule loginInjectionModule) {
      this.loginInjectionModule = Preconditions.checkNotNull(loginInjectionModule);
      return this;
    }
  }
}
