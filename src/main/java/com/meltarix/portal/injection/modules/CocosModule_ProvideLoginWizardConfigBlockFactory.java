/*
 * Supplies the ConfigBlock<ConfigDocument> that CocosModule builds from a LoginWizardConfigBlock.
 * get() pulls a LoginWizardConfigBlock from its provider and passes it to the static
 * provideLoginWizardConfigBlock. That helper calls the module method and rejects a null result, so
 * the graph never receives a null block from here.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.LoginWizardConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideLoginWizardConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Queried on every get(), because this class keeps no result of its own; whether one block is
   * reused depends only on this provider's scope.
   */
  private final Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  public CocosModule_ProvideLoginWizardConfigBlockFactory(CocosModule module,
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider) {
    this.module = module;
    this.loginWizardConfigBlockProvider = loginWizardConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideLoginWizardConfigBlock(module, loginWizardConfigBlockProvider.get());
  }

  public static CocosModule_ProvideLoginWizardConfigBlockFactory create(CocosModule module,
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider) {
    return new CocosModule_ProvideLoginWizardConfigBlockFactory(module, loginWizardConfigBlockProvider);
  }

  /**
   * Callable without a factory instance; a null from the module surfaces as a NullPointerException
   * from Preconditions.checkNotNullFromProvides.
   */
  public static ConfigBlock<ConfigDocument> provideLoginWizardConfigBlock(CocosModule instance,
      LoginWizardConfigBlock loginWizardConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginWizardConfigBlock(loginWizardConfigBlock));
  }
}
