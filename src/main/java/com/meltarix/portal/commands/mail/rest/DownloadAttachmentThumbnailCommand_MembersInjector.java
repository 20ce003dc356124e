/*
 * Fills the mail provider client, context and communicator provider fields of
 * DownloadAttachmentThumbnailCommand. The injector is built once with three providers. Each
 * injectMembers call draws one value from each provider and assigns it through a static setter
 * that writes the command's package-private field.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadAttachmentThumbnailCommand_MembersInjector implements MembersInjector<DownloadAttachmentThumbnailCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  /**
   * Stores the three providers unresolved.
   */
  public DownloadAttachmentThumbnailCommand_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<DownloadAttachmentThumbnailCommand> create(Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new DownloadAttachmentThumbnailCommand_MembersInjector(mailProviderClientProvider, contextProvider, mailCommunicatorProviderProvider);
  }

  /**
   * Sets the mail client first, because doCommand reads it first, then the context it uses for the
   * cache directory, and then the communicator provider.
   */
  @Override
  public void injectMembers(DownloadAttachmentThumbnailCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  /**
   * Each static setter assigns its argument unchanged, so tests or callers can set one field
   * directly.
   */
  public static void injectMailProviderClient(DownloadAttachmentThumbnailCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectContext(DownloadAttachmentThumbnailCommand instance, Context context) {
    instance.context = context;
  }

  /**
   * Plain field write with no check, so null is stored as given.
   */
  public static void injectMailCommunicatorProvider(DownloadAttachmentThumbnailCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
