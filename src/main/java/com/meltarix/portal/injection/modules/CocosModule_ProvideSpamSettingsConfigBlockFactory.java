/*
 * Provides the ConfigBlock<ConfigDocument> that CocosModule derives from a
 * SpamSettingsConfigBlock. get() takes the block from spamSettingsConfigBlockProvider and sends it
 * through provideSpamSettingsConfigBlock. That helper calls the module and null-checks what comes
 * back.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideSpamSettingsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Looked up on each get(); this factory holds no block of its own between calls.
   */
  private final Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

  public CocosModule_ProvideSpamSettingsConfigBlockFactory(CocosModule module,
      Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    this.module = module;
    this.spamSettingsConfigBlockProvider = spamSettingsConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideSpamSettingsConfigBlock(module, spamSettingsConfigBlockProvider.get());
  }

  public static CocosModule_ProvideSpamSettingsConfigBlockFactory create(CocosModule module,
      Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    return new CocosModule_ProvideSpamSettingsConfigBlockFactory(module, spamSettingsConfigBlockProvider);
  }

  /**
   * Static so it can be called without a factory; a null from the module ends in a
   * NullPointerException here.
   */
  public static ConfigBlock<ConfigDocument> provideSpamSettingsConfigBlock(CocosModule instance,
      SpamSettingsConfigBlock spamSettingsConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpamSettingsConfigBlock(spamSettingsConfigBlock));
  }
}
