/*
 * Fills the four injected fields of SmartInboxHeaderFragment: the tracker, the view counter, the
 * view-model factory and the newsletter origin tracker. injectMembers pulls one value from each
 * provider in that order and hands it to the matching static method, which assigns the field.
 * Those static methods can also be called alone with ready values.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of SmartInboxHeaderFragment directly, so those fields must stay non-private.
 */
public final class SmartInboxHeaderFragment_MembersInjector implements MembersInjector<SmartInboxHeaderFragment> {
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<SmartInboxViewCounter> counterProvider;

  private final Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider;

  /**
   * Typed by the nested OriginTracker class, so the graph must bind that nested type and not
   * NewsletterTracker itself.
   */
  private final Provider<NewsletterTracker.OriginTracker> newsletterOriginTrackerProvider;

  public SmartInboxHeaderFragment_MembersInjector(Provider<MailModuleTracker> trackerProvider, Provider<SmartInboxViewCounter> counterProvider, Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider, Provider<NewsletterTracker.OriginTracker> newsletterOriginTrackerProvider) {
    this.trackerProvider = trackerProvider;
    this.counterProvider = counterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.newsletterOriginTrackerProvider = newsletterOriginTrackerProvider;
  }

  public static MembersInjector<SmartInboxHeaderFragment> create(Provider<MailModuleTracker> trackerProvider, Provider<SmartInboxViewCounter> counterProvider, Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider, Provider<NewsletterTracker.OriginTracker> newsletterOriginTrackerProvider) {
    return new SmartInboxHeaderFragment_MembersInjector(trackerProvider, counterProvider, viewModelFactoryProvider, newsletterOriginTrackerProvider);
  }

  @Override
  public void injectMembers(SmartInboxHeaderFragment instance) {
    // Every call queries all four providers, so injecting a fragment again replaces each field. A
    // provider that throws leaves the fields after it unset.
    injectTracker(instance, trackerProvider.get());
    injectCounter(instance, counterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNewsletterOriginTracker(instance, newsletterOriginTrackerProvider.get());
  }

  /**
   * ActionableSmartInboxHeaderFragment reads this field when it tracks a link click, so it must be
   * set before a link can be clicked.
   */
  public static void injectTracker(SmartInboxHeaderFragment instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCounter(SmartInboxHeaderFragment instance, SmartInboxViewCounter counter) {
    instance.counter = counter;
  }

  public static void injectViewModelFactory(SmartInboxHeaderFragment instance, SmartInboxHeaderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The last field set, so a failure in any earlier provider leaves it unset.
   */
  public static void injectNewsletterOriginTracker(SmartInboxHeaderFragment instance, NewsletterTracker.OriginTracker newsletterOriginTracker) {
    instance.newsletterOriginTracker = newsletterOriginTracker;
  }
}
