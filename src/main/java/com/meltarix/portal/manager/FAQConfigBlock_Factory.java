/*
 * Dagger factory for FAQConfigBlock. Each get() asks the context provider and then the DAO
 * provider and builds a new block. That block writes the FAQ table through the DAO it receives.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import com.meltarix.portal.helpandfeedback.dao.FAQDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQConfigBlock_Factory implements Factory<FAQConfigBlock> {
  private final Provider<Context> contextProvider;

  private final Provider<FAQDao> faqDaoProvider;

  public FAQConfigBlock_Factory(Provider<Context> contextProvider, Provider<FAQDao> faqDaoProvider) {
    this.contextProvider = contextProvider;
    this.faqDaoProvider = faqDaoProvider;
  }

  @Override
  public FAQConfigBlock get() {
    return newInstance(contextProvider.get(), faqDaoProvider.get());
  }

  public static FAQConfigBlock_Factory create(Provider<Context> contextProvider,
      Provider<FAQDao> faqDaoProvider) {
    return new FAQConfigBlock_Factory(contextProvider, faqDaoProvider);
  }

  /**
   * Parameters follow the block constructor's order, context before DAO.
   */
  public static FAQConfigBlock newInstance(Context context, FAQDao faqDao) {
    return new FAQConfigBlock(context, faqDao);
  }
}
