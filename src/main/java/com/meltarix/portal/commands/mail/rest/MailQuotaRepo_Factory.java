/*
 * Dagger factory for MailQuotaRepo. It keeps providers for the Preferences and the
 * MailCommunicatorProvider. Every get() pulls one value from each and passes both to newInstance,
 * which calls the injected constructor. The static create builds the factory, while newInstance
 * builds a repo from ready values without any provider.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailQuotaRepo_Factory implements Factory<MailQuotaRepo> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public MailQuotaRepo_Factory(Provider<Preferences> preferencesProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  @Override
  public MailQuotaRepo get() {
    // Arguments are passed in constructor order, preferences first, and both providers are asked
    // again on each call.
    return newInstance(preferencesProvider.get(), mailCommunicatorProviderProvider.get());
  }

  public static MailQuotaRepo_Factory create(Provider<Preferences> preferencesProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new MailQuotaRepo_Factory(preferencesProvider, mailCommunicatorProviderProvider);
  }

  public static MailQuotaRepo newInstance(Preferences preferences, MailCommunicatorProvider mailCommunicatorProvider) {
    return new MailQuotaRepo(preferences, mailCommunicatorProvider);
  }
}
