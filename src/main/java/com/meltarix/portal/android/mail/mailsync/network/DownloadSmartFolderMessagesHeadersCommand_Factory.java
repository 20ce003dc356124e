/*
 * Dagger factory for DownloadSmartFolderMessagesHeadersCommand; create keeps the adapter provider,
 * and get builds a new command on each call.
 */
package com.meltarix.portal.android.mail.mailsync.network;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadSmartFolderMessagesHeadersCommand_Factory implements Factory<DownloadSmartFolderMessagesHeadersCommand> {
  private final Provider<MailSyncModuleAdapter> adapterProvider;

  public DownloadSmartFolderMessagesHeadersCommand_Factory(Provider<MailSyncModuleAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DownloadSmartFolderMessagesHeadersCommand get() {
    // The adapter provider goes in through DoubleCheck.lazy, so building a command fetches no
    // adapter; the command's execute calls get on it, which fetches once and reuses that result.
    return newInstance(DoubleCheck.lazy(adapterProvider));
  }

  public static DownloadSmartFolderMessagesHeadersCommand_Factory create(Provider<MailSyncModuleAdapter> adapterProvider) {
    return new DownloadSmartFolderMessagesHeadersCommand_Factory(adapterProvider);
  }

  /**
   * Lets callers pass a Lazy they already hold.
   */
  public static DownloadSmartFolderMessagesHeadersCommand newInstance(Lazy<MailSyncModuleAdapter> adapter) {
    return new DownloadSmartFolderMessagesHeadersCommand(adapter);
  }
}
