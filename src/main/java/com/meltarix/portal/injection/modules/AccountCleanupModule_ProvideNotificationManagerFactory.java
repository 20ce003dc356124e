/*
 * Dagger factory for the NotificationManagerCompat that AccountCleanupModule's
 * provideNotificationManager creates from a Context. The module and a Context provider are stored,
 * and get() asks the provider before calling the module.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCleanupModule_ProvideNotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final AccountCleanupModule module;

  private final Provider<Context> contextProvider;

  public AccountCleanupModule_ProvideNotificationManagerFactory(AccountCleanupModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // A Context is taken from the provider on every call. No NotificationManagerCompat is kept
    // between calls in this factory.
    return provideNotificationManager(module, contextProvider.get());
  }

  public static AccountCleanupModule_ProvideNotificationManagerFactory create(AccountCleanupModule module, Provider<Context> contextProvider) {
    return new AccountCleanupModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManager(AccountCleanupModule instance, Context context) {
    // The module must not return null, or this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
