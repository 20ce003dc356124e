/*
 * Fills the Preferences field of a NewsletterTeaserSmartViewFragment. injectMembers pulls one
 * value from the provider, and injectPreferences assigns it.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser;

import com.meltarix.portal.account.Preferences;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of NewsletterTeaserSmartViewFragment directly, so those fields must stay non-private.
 */
public final class NewsletterTeaserSmartViewFragment_MembersInjector implements MembersInjector<NewsletterTeaserSmartViewFragment> {
  private final Provider<Preferences> preferencesProvider;

  public NewsletterTeaserSmartViewFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsletterTeaserSmartViewFragment> create(Provider<Preferences> preferencesProvider) {
    return new NewsletterTeaserSmartViewFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NewsletterTeaserSmartViewFragment instance) {
    // A value is pulled on each call, so injecting the same fragment again replaces its
    // Preferences.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static, so the field can be set without a provider by a caller that already holds Preferences.
   */
  public static void injectPreferences(NewsletterTeaserSmartViewFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
