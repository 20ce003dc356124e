/*
 * Builds VirtualFolderCountHelper instances for dependency injection from six Providers, one for
 * each argument of the helper's constructor. get() asks every provider for a value at the moment
 * it is called and passes the results into a new helper. create only wraps the providers in a
 * factory, and newInstance builds a helper directly from values that are already resolved.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds no state apart from the providers, so one factory can build any number of helpers.
 */
public final class VirtualFolderCountHelper_Factory implements Factory<VirtualFolderCountHelper> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Yields a map of BaseVirtualFolderSync objects keyed by String, passed to the helper as it
   * comes.
   */
  private final Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider;

  /**
   * Yields a map of VirtualFolder objects keyed by Integer.
   */
  private final Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider;

  public VirtualFolderCountHelper_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
      Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.virtualFolderSyncsProvider = virtualFolderSyncsProvider;
    this.virtualFoldersProvider = virtualFoldersProvider;
  }

  /**
   * Each call queries every provider again and returns a new helper. Whether the dependencies are
   * shared between helpers depends on how each provider is scoped.
   */
  @Override
  public VirtualFolderCountHelper get() {
    // Values go in the order of the helper's constructor parameters, and that order must stay
    // aligned with it.
    return new VirtualFolderCountHelper(
        mailCommunicatorProvider.get(),
        folderRepositoryProvider.get(),
        virtualFolderRepositoryProvider.get(),
        preferencesProvider.get(),
        virtualFolderSyncsProvider.get(),
        virtualFoldersProvider.get());
  }

  /**
   * Builds no helper here; it only stores the six providers for later get() calls.
   */
  public static VirtualFolderCountHelper_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
      Provider<Map<Integer, VirtualFolder>> virtualFoldersProvider) {
    return new VirtualFolderCountHelper_Factory(
        mailCommunicatorProvider,
        folderRepositoryProvider,
        virtualFolderRepositoryProvider,
        preferencesProvider,
        virtualFolderSyncsProvider,
        virtualFoldersProvider);
  }

  /**
   * Skips the providers and builds the helper straight from the given values, in the same order as
   * get().
   */
  public static VirtualFolderCountHelper newInstance(
      MailCommunicatorProvider mailCommunicatorProvider,
      FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository,
      Preferences preferences,
      Map<String, BaseVirtualFolderSync> virtualFolderSyncs,
      Map<Integer, VirtualFolder> virtualFolders) {
    return new VirtualFolderCountHelper(
        mailCommunicatorProvider,
        folderRepository,
        virtualFolderRepository,
        preferences,
        virtualFolderSyncs,
        virtualFolders);
  }
}
