/*
 * Dagger factory for GetSmartFolderMessageIdsCommand, built from a Lazy MailSyncModuleAdapter;
 * create keeps the provider, and get builds a new command on each call.
 */
package com.meltarix.portal.android.mail.mailsync.network;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSmartFolderMessageIdsCommand_Factory implements Factory<GetSmartFolderMessageIdsCommand> {
  private final Provider<MailSyncModuleAdapter> adapterProvider;

  public GetSmartFolderMessageIdsCommand_Factory(Provider<MailSyncModuleAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public GetSmartFolderMessageIdsCommand get() {
    // DoubleCheck.lazy defers the adapter until the command first calls get on it, and keeps that
    // first result for later calls.
    return newInstance(DoubleCheck.lazy(adapterProvider));
  }

  public static GetSmartFolderMessageIdsCommand_Factory create(Provider<MailSyncModuleAdapter> adapterProvider) {
    return new GetSmartFolderMessageIdsCommand_Factory(adapterProvider);
  }

  public static GetSmartFolderMessageIdsCommand newInstance(Lazy<MailSyncModuleAdapter> adapter) {
    return new GetSmartFolderMessageIdsCommand(adapter);
  }
}
