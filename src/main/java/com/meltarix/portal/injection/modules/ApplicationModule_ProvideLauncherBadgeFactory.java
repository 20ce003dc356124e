/*
 * Builds a LauncherBadge from a Context, a MailProviderClient and Preferences. Each is resolved
 * from its Provider when get runs and passed in that order to
 * ApplicationModule.provideLauncherBadge. The module's result must be non-null, or provision fails
 * with a NullPointerException. Nothing is cached, so each get call resolves all three inputs
 * again.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.notifications.launcher.LauncherBadge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLauncherBadgeFactory implements Factory<LauncherBadge> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved only inside get, so constructing this factory does not create a mail provider client.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvideLauncherBadgeFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LauncherBadge get() {
    return provideLauncherBadge(module, contextProvider.get(), mailProviderClientProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvideLauncherBadgeFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MailProviderClient> mailProviderClientProvider, Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvideLauncherBadgeFactory(module, contextProvider, mailProviderClientProvider, preferencesProvider);
  }

  /**
   * Follows the same path as get, but with all three inputs already resolved by the caller.
   */
  public static LauncherBadge provideLauncherBadge(ApplicationModule instance, Context context, MailProviderClient mailProviderClient, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideLauncherBadge(context, mailProviderClient, preferences));
  }
}
