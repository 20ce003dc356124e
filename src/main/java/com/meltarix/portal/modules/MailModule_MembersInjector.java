/*
 * Dagger members injector that fills the three injected fields of MailModule: the app context, the
 * in-app purchase configuration and the login wizard step factory. injectMembers takes one value
 * from each provider and writes it through the static inject methods. Those methods set the fields
 * directly, which the language allows only because the fields are package-visible and not private.
 * MailModule's constructor starts this through the application component.
 */
package com.meltarix.portal.modules;

import android.content.Context;

import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailModule_MembersInjector implements MembersInjector<MailModule> {
  private final Provider<Context> appContextProvider;

  private final Provider<IAPConfigurationProvider> iapConfigurationProvider;

  private final Provider<MailLoginWizardStepFactory> stepFactoryProvider;

  public MailModule_MembersInjector(Provider<Context> appContextProvider,
      Provider<IAPConfigurationProvider> iapConfigurationProvider,
      Provider<MailLoginWizardStepFactory> stepFactoryProvider) {
    this.appContextProvider = appContextProvider;
    this.iapConfigurationProvider = iapConfigurationProvider;
    this.stepFactoryProvider = stepFactoryProvider;
  }

  public static MembersInjector<MailModule> create(Provider<Context> appContextProvider,
      Provider<IAPConfigurationProvider> iapConfigurationProvider,
      Provider<MailLoginWizardStepFactory> stepFactoryProvider) {
    return new MailModule_MembersInjector(appContextProvider, iapConfigurationProvider, stepFactoryProvider);
  }

  @Override
  public void injectMembers(MailModule instance) {
    // The fields are written one after another with no rollback. If a provider throws, the fields
    // set before it stay set and the later ones stay null.
    injectAppContext(instance, appContextProvider.get());
    injectIapConfigurationProvider(instance, iapConfigurationProvider.get());
    injectStepFactory(instance, stepFactoryProvider.get());
  }

  public static void injectAppContext(MailModule instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectIapConfigurationProvider(MailModule instance,
      IAPConfigurationProvider iapConfigurationProvider) {
    instance.iapConfigurationProvider = iapConfigurationProvider;
  }

  public static void injectStepFactory(MailModule instance, MailLoginWizardStepFactory stepFactory) {
    instance.stepFactory = stepFactory;
  }
}
