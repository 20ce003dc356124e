/*
 * Fills the four injected fields of DownloadAttachmentRestCommand: mail provider client,
 * attachment repository, Android context and communicator provider. The providers are captured
 * once through the constructor or create. Each injectMembers call obtains one value from every
 * provider and assigns it with a static setter. That setter writes the command's package-private
 * field directly, which is possible because both classes are in the same package.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadAttachmentRestCommand_MembersInjector implements MembersInjector<DownloadAttachmentRestCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  /**
   * Keeps all four providers, resolving none of them until injectMembers is called.
   */
  public DownloadAttachmentRestCommand_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider, Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<Context> contextProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  /**
   * Factory that passes the four providers, in constructor order, to a new injector.
   */
  public static MembersInjector<DownloadAttachmentRestCommand> create(Provider<MailProviderClient> mailProviderClientProvider, Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<Context> contextProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new DownloadAttachmentRestCommand_MembersInjector(mailProviderClientProvider, attachmentRepositoryProvider, contextProvider, mailCommunicatorProviderProvider);
  }

  /**
   * Sets the fields in declaration order. Each call fetches fresh provider results and overwrites
   * whatever the fields held before.
   */
  @Override
  public void injectMembers(DownloadAttachmentRestCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    // Of the four fields, doCommand reads only attachmentRepository, but all four are still
    // filled.
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  /**
   * Each static setter assigns its argument as passed, with no null check, so a caller can set one
   * field on its own.
   */
  public static void injectMailProviderClient(DownloadAttachmentRestCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectAttachmentRepository(DownloadAttachmentRestCommand instance, AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }

  public static void injectContext(DownloadAttachmentRestCommand instance, Context context) {
    instance.context = context;
  }

  /**
   * Sets the communicator provider field, the last one that injectMembers fills.
   */
  public static void injectMailCommunicatorProvider(DownloadAttachmentRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
