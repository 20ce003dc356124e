/*
 * Supplies the ConfigBlock<ConfigDocument> that CocosModule builds from a RegistrationConfigBlock.
 * get() resolves a RegistrationConfigBlock through its provider and forwards it to the static
 * provideRegistrationConfigBlock. That method calls the module and lets Preconditions reject a
 * null return.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.RegistrationConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideRegistrationConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Asked again on every get(); whether callers share one block is decided by this provider's
   * scope, not by this class.
   */
  private final Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

  public CocosModule_ProvideRegistrationConfigBlockFactory(CocosModule module,
      Provider<RegistrationConfigBlock> registrationConfigBlockProvider) {
    this.module = module;
    this.registrationConfigBlockProvider = registrationConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideRegistrationConfigBlock(module, registrationConfigBlockProvider.get());
  }

  public static CocosModule_ProvideRegistrationConfigBlockFactory create(CocosModule module,
      Provider<RegistrationConfigBlock> registrationConfigBlockProvider) {
    return new CocosModule_ProvideRegistrationConfigBlockFactory(module, registrationConfigBlockProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so the returned block is always
   * non-null.
   */
  public static ConfigBlock<ConfigDocument> provideRegistrationConfigBlock(CocosModule instance,
      RegistrationConfigBlock registrationConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationConfigBlock(registrationConfigBlock));
  }
}
