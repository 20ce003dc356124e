/*
 * Dagger factory that builds a VirtualFolderProvider. get() asks the held provider for a
 * VirtualFolderRepository on every call and hands it to newInstance, which runs the constructor,
 * so each get() returns a new object.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for VirtualFolderProvider. This class does no caching itself.
 */
public final class VirtualFolderProvider_Factory implements Factory<VirtualFolderProvider> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public VirtualFolderProvider_Factory(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public VirtualFolderProvider get() {
    // The repository is fetched at call time, not when the factory is built, so whether repeated
    // calls share one repository depends on that provider.
    return newInstance(virtualFolderRepositoryProvider.get());
  }

  public static VirtualFolderProvider_Factory create(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new VirtualFolderProvider_Factory(virtualFolderRepositoryProvider);
  }

  public static VirtualFolderProvider newInstance(VirtualFolderRepository virtualFolderRepository) {
    return new VirtualFolderProvider(virtualFolderRepository);
  }
}
