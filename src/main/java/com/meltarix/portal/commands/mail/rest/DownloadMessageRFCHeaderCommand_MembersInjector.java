package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadMessageRFCHeaderCommand_MembersInjector implements MembersInjector<DownloadMessageRFCHeaderCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  public DownloadMessageRFCHeaderCommand_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DownloadMessageRFCHeaderCommand> create(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider) {
    return new DownloadMessageRFCHeaderCommand_MembersInjector(mailProviderClientProvider, mailCommunicatorProviderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DownloadMessageRFCHeaderCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMailProviderClient(DownloadMessageRFCHeaderCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectMailCommunicatorProvider(DownloadMessageRFCHeaderCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(DownloadMessageRFCHeaderCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
