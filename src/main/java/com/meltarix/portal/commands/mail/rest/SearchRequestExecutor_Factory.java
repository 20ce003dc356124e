/*
 * Holds a provider for the MailCommunicatorProvider and passes its current value to the executor's
 * constructor through newInstance. create wraps a provider in a factory. newInstance builds an
 * executor when a MailCommunicatorProvider is already at hand.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() creates a new SearchRequestExecutor.
 */
public final class SearchRequestExecutor_Factory implements Factory<SearchRequestExecutor> {
  /**
   * Despite its name this field holds the provider, not the dependency; get() calls it on each
   * use.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public SearchRequestExecutor_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public SearchRequestExecutor get() {
    return newInstance(mailCommunicatorProvider.get());
  }

  public static SearchRequestExecutor_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new SearchRequestExecutor_Factory(mailCommunicatorProvider);
  }

  public static SearchRequestExecutor newInstance(MailCommunicatorProvider mailCommunicatorProvider) {
    return new SearchRequestExecutor(mailCommunicatorProvider);
  }
}
