/*
 * Supplies SaveAttachmentToFile objects to Dagger. Each get() resolves the repository, the Context
 * and the CommandFactory from their providers and builds a new instance from them.
 */
package com.meltarix.portal.ui.attachment.preview;

import android.content.Context;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for SaveAttachmentToFile. This class does no caching itself.
 */
public final class SaveAttachmentToFile_Factory implements Factory<SaveAttachmentToFile> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  /**
   * Only stores the three providers; nothing is fetched until get() runs.
   */
  public SaveAttachmentToFile_Factory(Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<Context> contextProvider, Provider<CommandFactory> commandFactoryProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.commandFactoryProvider = commandFactoryProvider;
  }

  @Override
  public SaveAttachmentToFile get() {
    // The providers are read in constructor order, and each call returns a new
    // SaveAttachmentToFile.
    return newInstance(attachmentRepositoryProvider.get(), contextProvider.get(), commandFactoryProvider.get());
  }

  public static SaveAttachmentToFile_Factory create(Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<Context> contextProvider, Provider<CommandFactory> commandFactoryProvider) {
    return new SaveAttachmentToFile_Factory(attachmentRepositoryProvider, contextProvider, commandFactoryProvider);
  }

  /**
   * Direct construction from values already at hand. get() uses it, and it needs no provider.
   */
  public static SaveAttachmentToFile newInstance(AttachmentRepository attachmentRepository, Context context, CommandFactory commandFactory) {
    return new SaveAttachmentToFile(attachmentRepository, context, commandFactory);
  }
}
