/*
 * Fills the three injected fields of UpdateAttachmentPreviewSupportedFileTypesWorker.
 * injectMembers pulls a Preferences, a MailCommunicatorProvider and an AttachmentRepository from
 * its providers and writes each into the worker through the static inject methods. These are
 * Kotlin lateinit properties, so reading any of them before this runs throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector implements MembersInjector<UpdateAttachmentPreviewSupportedFileTypesWorker> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  /**
   * Stores the providers only; each is resolved anew on every injectMembers call.
   */
  public UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  public static MembersInjector<UpdateAttachmentPreviewSupportedFileTypesWorker> create(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector(preferencesProvider, mailCommunicatorProviderProvider, attachmentRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
    // Sets Preferences first, then the communicator provider, then the repository. Each provider
    // is asked once per worker.
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
  }

  /**
   * Static, so a value can be written without a provider; it overwrites whatever the field held.
   */
  public static void injectPreferences(UpdateAttachmentPreviewSupportedFileTypesWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailCommunicatorProvider(UpdateAttachmentPreviewSupportedFileTypesWorker instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectAttachmentRepository(UpdateAttachmentPreviewSupportedFileTypesWorker instance, AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }
}
