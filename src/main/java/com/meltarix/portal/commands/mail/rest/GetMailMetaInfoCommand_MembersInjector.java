package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetMailMetaInfoCommand_MembersInjector implements MembersInjector<GetMailMetaInfoCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> communicatorProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public GetMailMetaInfoCommand_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailCommunicatorProvider> communicatorProviderProvider, Provider<Context> contextProvider, Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.communicatorProviderProvider = communicatorProviderProvider;
    this.contextProvider = contextProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  public static MembersInjector<GetMailMetaInfoCommand> create(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailCommunicatorProvider> communicatorProviderProvider, Provider<Context> contextProvider, Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new GetMailMetaInfoCommand_MembersInjector(mailProviderClientProvider, communicatorProviderProvider, contextProvider, attachmentRepositoryProvider);
  }

  @Override
  public void injectMembers(GetMailMetaInfoCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectCommunicatorProvider(instance, communicatorProviderProvider.get());
    injectContext(instance, contextProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
  }

  public static void injectMailProviderClient(GetMailMetaInfoCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectCommunicatorProvider(GetMailMetaInfoCommand instance, MailCommunicatorProvider communicatorProvider) {
    instance.communicatorProvider = communicatorProvider;
  }

  public static void injectContext(GetMailMetaInfoCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectAttachmentRepository(GetMailMetaInfoCommand instance, AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }
}
