package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadMessagesHeadersCommand_MembersInjector implements MembersInjector<DownloadMessagesHeadersCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public DownloadMessagesHeadersCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<DownloadMessagesHeadersCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new DownloadMessagesHeadersCommand_MembersInjector(mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(DownloadMessagesHeadersCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  public static void injectMailCommunicatorProvider(DownloadMessagesHeadersCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
