/*
 * Builds MailQuotaNotificationBuilder objects for Dagger from a Context provider. get() takes a
 * Context from the provider on every call and returns a new builder, and newInstance accepts the
 * Context directly.
 */
package com.meltarix.portal.ui.mailqoutaupsell;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MailQuotaNotificationBuilder_Factory implements Factory<MailQuotaNotificationBuilder> {
  private final Provider<Context> contextProvider;

  public MailQuotaNotificationBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MailQuotaNotificationBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static MailQuotaNotificationBuilder_Factory create(Provider<Context> contextProvider) {
    return new MailQuotaNotificationBuilder_Factory(contextProvider);
  }

  public static MailQuotaNotificationBuilder newInstance(Context context) {
    return new MailQuotaNotificationBuilder(context);
  }
}
