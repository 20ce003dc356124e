/*
 * Dagger factory for OneInboxTextProvider that keeps providers for the host adapter and the
 * context. It asks each provider again on every get(), so each call builds a new
 * OneInboxTextProvider. newInstance takes both dependencies directly, and create only wraps the
 * providers.
 */
package com.meltarix.portal.mail.maillist.helper;

import android.content.Context;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxTextProvider_Factory implements Factory<OneInboxTextProvider> {
  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<Context> contextProvider;

  public OneInboxTextProvider_Factory(Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<Context> contextProvider) {
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OneInboxTextProvider get() {
    // The arguments follow the constructor's order: adapter first, then context.
    return newInstance(mailListModuleAdapterProvider.get(), contextProvider.get());
  }

  public static OneInboxTextProvider_Factory create(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<Context> contextProvider) {
    return new OneInboxTextProvider_Factory(mailListModuleAdapterProvider, contextProvider);
  }

  public static OneInboxTextProvider newInstance(MailListModuleAdapter mailListModuleAdapter,
      Context context) {
    return new OneInboxTextProvider(mailListModuleAdapter, context);
  }
}
