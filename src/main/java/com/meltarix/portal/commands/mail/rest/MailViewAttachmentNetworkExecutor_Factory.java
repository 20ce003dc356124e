/*
 * Supplies MailViewAttachmentNetworkExecutor instances to Dagger. The factory stores one provider
 * for each constructor argument: the MailCommunicatorProvider, the MailProviderClient and the
 * Preferences. get() asks each provider once and hands the three values to newInstance, which
 * calls the constructor in that order. create is a static shortcut for the factory's constructor.
 * newInstance can be called directly when the three dependencies are already at hand.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailViewAttachmentNetworkExecutor_Factory implements Factory<MailViewAttachmentNetworkExecutor> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  public MailViewAttachmentNetworkExecutor_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MailViewAttachmentNetworkExecutor get() {
    // A new executor is built on every get(). The dependencies it receives are whatever the
    // providers return at that moment, shared or not according to their scope.
    return newInstance(mailCommunicatorProviderProvider.get(), mailProviderClientProvider.get(), preferencesProvider.get());
  }

  public static MailViewAttachmentNetworkExecutor_Factory create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<Preferences> preferencesProvider) {
    return new MailViewAttachmentNetworkExecutor_Factory(mailCommunicatorProviderProvider, mailProviderClientProvider, preferencesProvider);
  }

  public static MailViewAttachmentNetworkExecutor newInstance(MailCommunicatorProvider mailCommunicatorProvider, MailProviderClient mailProviderClient, Preferences preferences) {
    return new MailViewAttachmentNetworkExecutor(mailCommunicatorProvider, mailProviderClient, preferences);
  }
}
