/*
 * Builds MailFolderTreeRefresher instances for Dagger. get() pulls a ListSmartFolderOperation from
 * the stored provider and passes it to newInstance, which calls the constructor, so each get()
 * creates a new refresher. create and newInstance let callers build the factory, or a refresher
 * from a ready operation, without a provider.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailFolderTreeRefresher_Factory implements Factory<MailFolderTreeRefresher> {
  private final Provider<ListSmartFolderOperation> listSmartFolderOperationProvider;

  public MailFolderTreeRefresher_Factory(
      Provider<ListSmartFolderOperation> listSmartFolderOperationProvider) {
    this.listSmartFolderOperationProvider = listSmartFolderOperationProvider;
  }

  @Override
  public MailFolderTreeRefresher get() {
    // The provider is asked again on every call, so whether refreshers share one operation depends
    // on that provider's scope.
    return newInstance(listSmartFolderOperationProvider.get());
  }

  public static MailFolderTreeRefresher_Factory create(
      Provider<ListSmartFolderOperation> listSmartFolderOperationProvider) {
    return new MailFolderTreeRefresher_Factory(listSmartFolderOperationProvider);
  }

  public static MailFolderTreeRefresher newInstance(
      ListSmartFolderOperation listSmartFolderOperation) {
    return new MailFolderTreeRefresher(listSmartFolderOperation);
  }
}
