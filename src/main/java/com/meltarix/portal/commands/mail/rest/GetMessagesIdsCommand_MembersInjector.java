package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMessagesIdsCommand_MembersInjector implements MembersInjector<GetMessagesIdsCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public GetMessagesIdsCommand_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<GetMessagesIdsCommand> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new GetMessagesIdsCommand_MembersInjector(mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(GetMessagesIdsCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  public static void injectMailCommunicatorProvider(GetMessagesIdsCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
