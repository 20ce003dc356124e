/*
 * Dagger factory for SmartHeaderTypeProvider, whose only dependency is the
 * VirtualFolderRepository. create keeps that provider, and get builds through newInstance.
 */
package com.meltarix.portal.smartinbox;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for SmartHeaderTypeProvider. This class does no caching itself.
 */
public final class SmartHeaderTypeProvider_Factory implements Factory<SmartHeaderTypeProvider> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public SmartHeaderTypeProvider_Factory(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public SmartHeaderTypeProvider get() {
    // The repository is resolved at each call, so each new provider gets whatever repository the
    // injected provider returns at that moment.
    return newInstance(virtualFolderRepositoryProvider.get());
  }

  public static SmartHeaderTypeProvider_Factory create(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new SmartHeaderTypeProvider_Factory(virtualFolderRepositoryProvider);
  }

  public static SmartHeaderTypeProvider newInstance(VirtualFolderRepository virtualFolderRepository) {
    return new SmartHeaderTypeProvider(virtualFolderRepository);
  }
}
