/*
 * Supplies an FAQDao by passing the Context from contextProvider to the FAQCocosModule's
 * provideFAQDao. The context is resolved again on each get() and nothing is cached, so every call
 * yields whatever the module method returns at that moment.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.helpandfeedback.dao.FAQDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FAQCocosModule_ProvideFAQDaoFactory implements Factory<FAQDao> {
  private final FAQCocosModule module;

  private final Provider<Context> contextProvider;

  public FAQCocosModule_ProvideFAQDaoFactory(FAQCocosModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FAQDao get() {
    return provideFAQDao(module, contextProvider.get());
  }

  public static FAQCocosModule_ProvideFAQDaoFactory create(FAQCocosModule module,
      Provider<Context> contextProvider) {
    return new FAQCocosModule_ProvideFAQDaoFactory(module, contextProvider);
  }

  public static FAQDao provideFAQDao(FAQCocosModule instance, Context context) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFAQDao(context));
  }
}
