/*
 * Fetches the ListSmartFolderOperation by calling the module's provider on each get(). This class
 * keeps nothing itself, so the single instance that the module's @Singleton promises depends on
 * scoping applied around this factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailSyncDaggerModule_ProvideListSmartFolderOperationFactory implements Factory<ListSmartFolderOperation> {
  private final MailSyncDaggerModule module;

  public MailSyncDaggerModule_ProvideListSmartFolderOperationFactory(MailSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public ListSmartFolderOperation get() {
    return provideListSmartFolderOperation(module);
  }

  public static MailSyncDaggerModule_ProvideListSmartFolderOperationFactory create(MailSyncDaggerModule module) {
    return new MailSyncDaggerModule_ProvideListSmartFolderOperationFactory(module);
  }

  public static ListSmartFolderOperation provideListSmartFolderOperation(MailSyncDaggerModule instance) {
    // A null operation from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideListSmartFolderOperation());
  }
}
