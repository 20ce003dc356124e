/*
 * Sets the context, folder repository and mail repository fields of an existing ConversionHelper
 * from stored providers. injectMembers fetches each value and calls the matching static setter,
 * which assigns the field directly, so those fields must be reachable from this package. Its
 * parameters come folder before mail, the reverse of ConversionHelper_Factory's constructor.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConversionHelper_MembersInjector implements MembersInjector<ConversionHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public ConversionHelper_MembersInjector(Provider<Context> contextProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<MailRepository> mailRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  public static MembersInjector<ConversionHelper> create(Provider<Context> contextProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<MailRepository> mailRepositoryProvider) {
    return new ConversionHelper_MembersInjector(contextProvider, folderRepositoryProvider, mailRepositoryProvider);
  }

  @Override
  public void injectMembers(ConversionHelper instance) {
    // Values are set in the order context, folder repository, mail repository, with one get per
    // provider. A second call overwrites the fields set by an earlier one.
    injectContext(instance, contextProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
  }

  public static void injectContext(ConversionHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectFolderRepository(ConversionHelper instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectMailRepository(ConversionHelper instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }
}
