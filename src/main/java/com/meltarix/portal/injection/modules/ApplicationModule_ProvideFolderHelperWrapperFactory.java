/*
 * Creates the FolderHelperWrapper from a FolderRepository and a VirtualFolderRepository, which
 * ApplicationModule.provideFolderHelperWrapper receives in that order. Both are resolved from
 * Providers only when get runs, and the module's return value is checked for null before it is
 * handed back.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFolderHelperWrapperFactory implements Factory<FolderHelperWrapper> {
  private final ApplicationModule module;

  /**
   * Resolved on each get, so whether the wrapper receives a shared repository depends on how the
   * graph binds FolderRepository.
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public ApplicationModule_ProvideFolderHelperWrapperFactory(ApplicationModule module, Provider<FolderRepository> folderRepositoryProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.module = module;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  /**
   * Fetches the folder repository before the virtual folder repository; if the first lookup
   * throws, the second is never requested.
   */
  @Override
  public FolderHelperWrapper get() {
    return provideFolderHelperWrapper(module, folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideFolderHelperWrapperFactory create(ApplicationModule module, Provider<FolderRepository> folderRepositoryProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new ApplicationModule_ProvideFolderHelperWrapperFactory(module, folderRepositoryProvider, virtualFolderRepositoryProvider);
  }

  public static FolderHelperWrapper provideFolderHelperWrapper(ApplicationModule instance, FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderHelperWrapper(folderRepository, virtualFolderRepository));
  }
}
