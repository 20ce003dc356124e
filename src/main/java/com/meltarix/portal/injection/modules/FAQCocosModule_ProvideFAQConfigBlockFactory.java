/*
 * Supplies the ConfigBlock<FAQConfigDocument> for the FAQ bundle.
 * FAQCocosModule.provideFAQConfigBlock returns the FAQConfigBlock it is given, typed as
 * ConfigBlock. get() resolves that FAQConfigBlock from its provider and passes it through the
 * static helper, which throws NullPointerException on null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.manager.FAQConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FAQCocosModule_ProvideFAQConfigBlockFactory implements Factory<ConfigBlock<FAQConfigDocument>> {
  private final FAQCocosModule module;

  /**
   * Queried on every get(); because the module returns its argument as is, whether one
   * FAQConfigBlock is shared depends on this provider's scope.
   */
  private final Provider<FAQConfigBlock> faqConfigBlockProvider;

  public FAQCocosModule_ProvideFAQConfigBlockFactory(FAQCocosModule module,
      Provider<FAQConfigBlock> faqConfigBlockProvider) {
    this.module = module;
    this.faqConfigBlockProvider = faqConfigBlockProvider;
  }

  @Override
  public ConfigBlock<FAQConfigDocument> get() {
    return provideFAQConfigBlock(module, faqConfigBlockProvider.get());
  }

  public static FAQCocosModule_ProvideFAQConfigBlockFactory create(FAQCocosModule module,
      Provider<FAQConfigBlock> faqConfigBlockProvider) {
    return new FAQCocosModule_ProvideFAQConfigBlockFactory(module, faqConfigBlockProvider);
  }

  public static ConfigBlock<FAQConfigDocument> provideFAQConfigBlock(FAQCocosModule instance,
      FAQConfigBlock faqConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideFAQConfigBlock(faqConfigBlock));
  }
}
