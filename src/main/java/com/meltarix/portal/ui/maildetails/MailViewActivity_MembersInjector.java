/*
 * Dagger members injector for MailViewActivity. It keeps three providers, and injectMembers asks
 * each for a value and writes it into its field: the ad loader wrapper first, then the navigation
 * drawer manager, then the folder helper wrapper. A provider that throws leaves the later fields
 * as they were. Each static inject method sets one field and needs no injector.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of MailViewActivity directly, so those fields must stay non-private.
 */
public final class MailViewActivity_MembersInjector implements MembersInjector<MailViewActivity> {
  /**
   * Providers are asked again on every injectMembers call; whether the same object comes back
   * depends on the provider.
   */
  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * The three Provider types differ, so arguments out of order do not compile.
   */
  public MailViewActivity_MembersInjector(Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MailViewActivity> create(Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new MailViewActivity_MembersInjector(programmaticInboxAdLoaderWrapperProvider, navigationDrawerManagerProvider, folderHelperWrapperProvider);
  }

  @Override
  public void injectMembers(MailViewActivity instance) {
    injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
  }

  /**
   * Assigns straight to the field, so the value is not checked for null here.
   */
  public static void injectProgrammaticInboxAdLoaderWrapper(MailViewActivity instance, ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper) {
    instance.programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper;
  }

  public static void injectNavigationDrawerManager(MailViewActivity instance, NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  public static void injectFolderHelperWrapper(MailViewActivity instance, FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }
}
