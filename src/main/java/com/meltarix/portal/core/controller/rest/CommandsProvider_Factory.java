/*
 * Dagger-style factory for CommandsProvider. create() only wraps the two providers and resolves
 * nothing. get() pulls both dependencies at that moment and passes them to newInstance, which can
 * also be called directly with ready instances.
 */
package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() creates a new CommandsProvider; the component wraps it in SingleCheck.
 */
public final class CommandsProvider_Factory implements Factory<CommandsProvider> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public CommandsProvider_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  @Override
  public CommandsProvider get() {
    // Both providers are resolved again on each call, so whether instances share their
    // dependencies depends on how those providers are scoped.
    return newInstance(mailCommunicatorProvider.get(), mailProviderClientProvider.get());
  }

  public static CommandsProvider_Factory create(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new CommandsProvider_Factory(mailCommunicatorProvider, mailProviderClientProvider);
  }

  public static CommandsProvider newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      MailProviderClient mailProviderClient) {
    return new CommandsProvider(mailCommunicatorProvider, mailProviderClient);
  }
}
