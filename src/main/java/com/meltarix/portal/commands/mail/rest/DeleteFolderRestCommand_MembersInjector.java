/*
 * Fills the five injected fields of DeleteFolderRestCommand: folder repository, Android context,
 * communicator provider, preferences and command enqueuer. The providers are captured once,
 * through create or the constructor. Each injectMembers call draws one value from every provider
 * and passes it to a static setter that assigns the command's package-private field. That direct
 * assignment is possible because injector and command share a package.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeleteFolderRestCommand_MembersInjector implements MembersInjector<DeleteFolderRestCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  /**
   * Only stores the five providers. Whether a provider hands out a shared or a new instance is
   * decided by whoever built it, not here.
   */
  public DeleteFolderRestCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  /**
   * Static factory that forwards its five providers, in the same order, to the constructor.
   */
  public static MembersInjector<DeleteFolderRestCommand> create(Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new DeleteFolderRestCommand_MembersInjector(folderRepositoryProvider, contextProvider, mailCommunicatorProviderProvider, preferencesProvider, persistentCommandEnqueuerProvider);
  }

  /**
   * Fields are set in declaration order, one get call per provider. No setter reads another field,
   * so the order carries no dependency.
   */
  @Override
  public void injectMembers(DeleteFolderRestCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    // The context field is set although doCommand only reads the repository, communicator,
    // preferences and enqueuer.
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // The enqueuer is set last, and doCommand uses it last, to queue the folder refresh.
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  /**
   * Each static setter assigns its argument unchanged, so a caller can also inject a single field
   * directly.
   */
  public static void injectFolderRepository(DeleteFolderRestCommand instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectContext(DeleteFolderRestCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectMailCommunicatorProvider(DeleteFolderRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(DeleteFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * After injectMembers this field is the enqueuer that doCommand uses to queue the folder-list
   * refresh.
   */
  public static void injectPersistentCommandEnqueuer(DeleteFolderRestCommand instance, PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
