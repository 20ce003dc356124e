/*
 * Builds OneInboxMailListRepo objects for Dagger from three providers: the virtual folder
 * repository, the account preferences and the category navigation helper. get() resolves all three
 * on every call and passes them to a new repo. Whether instances are shared across repos depends
 * only on the providers handed to create or the constructor. This factory holds no instance
 * itself.
 */
package com.meltarix.portal.ui.maillist.oneinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxMailListRepo_Factory implements Factory<OneInboxMailListRepo> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

  public OneInboxMailListRepo_Factory(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.categoryNavigationHelperProvider = categoryNavigationHelperProvider;
  }

  @Override
  public OneInboxMailListRepo get() {
    // The arguments follow the OneInboxMailListRepo constructor order: virtual folder repository,
    // preferences, category navigation helper. A reordering of the constructor needs the same
    // change here and in newInstance.
    return newInstance(virtualFolderRepositoryProvider.get(), preferencesProvider.get(), categoryNavigationHelperProvider.get());
  }

  public static OneInboxMailListRepo_Factory create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider) {
    return new OneInboxMailListRepo_Factory(virtualFolderRepositoryProvider, preferencesProvider, categoryNavigationHelperProvider);
  }

  /**
   * Used directly when the three dependencies are already at hand, with no providers involved.
   */
  public static OneInboxMailListRepo newInstance(VirtualFolderRepository virtualFolderRepository,
      Preferences preferences, CategoryNavigationHelper categoryNavigationHelper) {
    return new OneInboxMailListRepo(virtualFolderRepository, preferences, categoryNavigationHelper);
  }
}
