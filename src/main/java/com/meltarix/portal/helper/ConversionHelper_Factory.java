/*
 * Builds ConversionHelper for Dagger from three providers: a Context, a mail repository and a
 * folder repository. get fetches one value from each and passes them to newInstance, which calls
 * the constructor directly. The constructor takes the mail repository before the folder
 * repository, and this factory keeps that order throughout.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversionHelper_Factory implements Factory<ConversionHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public ConversionHelper_Factory(Provider<Context> contextProvider, Provider<MailRepository> mailRepositoryProvider, Provider<FolderRepository> folderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public ConversionHelper get() {
    // Each call makes a new ConversionHelper from the current values of all three providers, and
    // nothing is cached here.
    return newInstance(contextProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get());
  }

  public static ConversionHelper_Factory create(Provider<Context> contextProvider, Provider<MailRepository> mailRepositoryProvider, Provider<FolderRepository> folderRepositoryProvider) {
    return new ConversionHelper_Factory(contextProvider, mailRepositoryProvider, folderRepositoryProvider);
  }

  public static ConversionHelper newInstance(Context context, MailRepository mailRepository, FolderRepository folderRepository) {
    return new ConversionHelper(context, mailRepository, folderRepository);
  }
}
