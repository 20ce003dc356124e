/*
 * Supplies DebugSettingsFragment's three fields through Dagger's MembersInjector. The Providers
 * are kept from construction, and each injectMembers call takes one value from each Provider and
 * writes it into the matching package-visible field.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugSettingsFragment_MembersInjector implements MembersInjector<DebugSettingsFragment> {
  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  /**
   * Feeds the fragment field mailFeedbackBuilder, of type FeedbackBuilder, whose text the fragment
   * builds on a worker thread.
   */
  private final Provider<FeedbackBuilder> mailFeedbackBuilderProvider;

  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  public DebugSettingsFragment_MembersInjector(Provider<OneInboxPreferences> oneInboxPreferencesProvider, Provider<FeedbackBuilder> mailFeedbackBuilderProvider, Provider<AppSettingsModule> appSettingsModuleProvider) {
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.mailFeedbackBuilderProvider = mailFeedbackBuilderProvider;
    this.appSettingsModuleProvider = appSettingsModuleProvider;
  }

  public static MembersInjector<DebugSettingsFragment> create(Provider<OneInboxPreferences> oneInboxPreferencesProvider, Provider<FeedbackBuilder> mailFeedbackBuilderProvider, Provider<AppSettingsModule> appSettingsModuleProvider) {
    return new DebugSettingsFragment_MembersInjector(oneInboxPreferencesProvider, mailFeedbackBuilderProvider, appSettingsModuleProvider);
  }

  /**
   * The order is one-inbox preferences, then feedback builder, then app settings module. If a
   * Provider throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    injectOneInboxPreferences(instance, oneInboxPreferencesProvider.get());
    injectMailFeedbackBuilder(instance, mailFeedbackBuilderProvider.get());
    injectAppSettingsModule(instance, appSettingsModuleProvider.get());
  }

  public static void injectOneInboxPreferences(DebugSettingsFragment instance, OneInboxPreferences oneInboxPreferences) {
    instance.oneInboxPreferences = oneInboxPreferences;
  }

  public static void injectMailFeedbackBuilder(DebugSettingsFragment instance, FeedbackBuilder mailFeedbackBuilder) {
    instance.mailFeedbackBuilder = mailFeedbackBuilder;
  }

  /**
   * The fragment calls this module's onCreateView and lifecycle methods without a null check, so
   * the field must be set before the fragment creates its view.
   */
  public static void injectAppSettingsModule(DebugSettingsFragment instance, AppSettingsModule appSettingsModule) {
    instance.appSettingsModule = appSettingsModule;
  }
}
