/*
 * Builds MailPclMessageProvider for Dagger from five providers: the promo card store, the action
 * executor, preferences, the display filter validator and the in-app purchase validator. Keeping
 * providers defers resolving them until get(). get() resolves each provider once per call and
 * passes the values on through newInstance.
 */
package com.meltarix.portal.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailPclMessageProvider_Factory implements Factory<MailPclMessageProvider> {
  private final Provider<PCLProvider> pclProviderProvider;

  private final Provider<MailPCLActionExecutor> mailPclActionExecutorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PCLDisplayFilterValidator> pclDisplayFilterValidatorProvider;

  private final Provider<IapPclValidator> iapPclValidatorProvider;

  public MailPclMessageProvider_Factory(Provider<PCLProvider> pclProviderProvider, Provider<MailPCLActionExecutor> mailPclActionExecutorProvider, Provider<Preferences> preferencesProvider, Provider<PCLDisplayFilterValidator> pclDisplayFilterValidatorProvider, Provider<IapPclValidator> iapPclValidatorProvider) {
    this.pclProviderProvider = pclProviderProvider;
    this.mailPclActionExecutorProvider = mailPclActionExecutorProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclDisplayFilterValidatorProvider = pclDisplayFilterValidatorProvider;
    this.iapPclValidatorProvider = iapPclValidatorProvider;
  }

  @Override
  public MailPclMessageProvider get() {
    // The executor and the filter validator both hold mutable state: a callback and card id, and
    // an account and location. Whether the message provider shares these objects with screens
    // depends on how their providers are bound. A new executor comes without a callback, and a new
    // validator without an account or location.
    return newInstance(pclProviderProvider.get(), mailPclActionExecutorProvider.get(), preferencesProvider.get(), pclDisplayFilterValidatorProvider.get(), iapPclValidatorProvider.get());
  }

  public static MailPclMessageProvider_Factory create(Provider<PCLProvider> pclProviderProvider, Provider<MailPCLActionExecutor> mailPclActionExecutorProvider, Provider<Preferences> preferencesProvider, Provider<PCLDisplayFilterValidator> pclDisplayFilterValidatorProvider, Provider<IapPclValidator> iapPclValidatorProvider) {
    return new MailPclMessageProvider_Factory(pclProviderProvider, mailPclActionExecutorProvider, preferencesProvider, pclDisplayFilterValidatorProvider, iapPclValidatorProvider);
  }

  /**
   * Argument order follows the message provider's constructor; the five types differ, so a swap
   * fails to compile.
   */
  public static MailPclMessageProvider newInstance(PCLProvider pclProvider, MailPCLActionExecutor mailPclActionExecutor, Preferences preferences, PCLDisplayFilterValidator pclDisplayFilterValidator, IapPclValidator iapPclValidator) {
    return new MailPclMessageProvider(pclProvider, mailPclActionExecutor, preferences, pclDisplayFilterValidator, iapPclValidator);
  }
}
