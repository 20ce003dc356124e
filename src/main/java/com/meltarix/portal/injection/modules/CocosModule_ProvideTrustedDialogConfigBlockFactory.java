/*
 * Provides the ConfigBlock<ConfigDocument> that CocosModule makes from a TrustedDialogConfigBlock.
 * get() resolves the block through trustedDialogConfigBlockProvider and sends it through the
 * static provideTrustedDialogConfigBlock. That helper calls the module and throws
 * NullPointerException on a null return.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideTrustedDialogConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Resolved on each get(); the factory holds only this provider and the module.
   */
  private final Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

  public CocosModule_ProvideTrustedDialogConfigBlockFactory(CocosModule module,
      Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    this.module = module;
    this.trustedDialogConfigBlockProvider = trustedDialogConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTrustedDialogConfigBlock(module, trustedDialogConfigBlockProvider.get());
  }

  public static CocosModule_ProvideTrustedDialogConfigBlockFactory create(CocosModule module,
      Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    return new CocosModule_ProvideTrustedDialogConfigBlockFactory(module, trustedDialogConfigBlockProvider);
  }

  /**
   * Static entry point used by get(); a null from the module fails here instead of at the
   * injection site.
   */
  public static ConfigBlock<ConfigDocument> provideTrustedDialogConfigBlock(CocosModule instance,
      TrustedDialogConfigBlock trustedDialogConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrustedDialogConfigBlock(trustedDialogConfigBlock));
  }
}
