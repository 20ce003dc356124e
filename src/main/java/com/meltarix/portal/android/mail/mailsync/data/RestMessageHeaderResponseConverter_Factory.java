/*
 * Dagger factory for RestMessageHeaderResponseConverter; create stores the adapter provider, and
 * get builds a new converter on each call.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestMessageHeaderResponseConverter_Factory implements Factory<RestMessageHeaderResponseConverter> {
  private final Provider<MailSyncModuleAdapter> moduleAdapterProvider;

  public RestMessageHeaderResponseConverter_Factory(Provider<MailSyncModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public RestMessageHeaderResponseConverter get() {
    // The adapter is wrapped in DoubleCheck.lazy rather than fetched here, so building a converter
    // does not touch the adapter; it is fetched on the converter's first Lazy.get and reused after
    // that.
    return newInstance(DoubleCheck.lazy(moduleAdapterProvider));
  }

  public static RestMessageHeaderResponseConverter_Factory create(Provider<MailSyncModuleAdapter> moduleAdapterProvider) {
    return new RestMessageHeaderResponseConverter_Factory(moduleAdapterProvider);
  }

  /**
   * Lets callers that already hold a Lazy build a converter without the provider.
   */
  public static RestMessageHeaderResponseConverter newInstance(Lazy<MailSyncModuleAdapter> moduleAdapter) {
    return new RestMessageHeaderResponseConverter(moduleAdapter);
  }
}
