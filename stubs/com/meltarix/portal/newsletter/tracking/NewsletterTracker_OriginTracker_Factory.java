// Stand-in for the newsletter web-view library (com.meltarix.portal.newsletter), which no registry serves: its Dagger factory of OriginTracker.
package com.meltarix.portal.newsletter.tracking;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new OriginTracker from the provider's current Context and keeps no instance.
 */
public final class NewsletterTracker_OriginTracker_Factory implements Factory<NewsletterTracker.OriginTracker> {
  private final Provider<Context> contextProvider;

  public NewsletterTracker_OriginTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsletterTracker.OriginTracker get() {
    return newInstance(contextProvider.get());
  }

  public static NewsletterTracker_OriginTracker_Factory create(Provider<Context> contextProvider) {
    return new NewsletterTracker_OriginTracker_Factory(contextProvider);
  }

  public static NewsletterTracker.OriginTracker newInstance(Context context) {
    return new NewsletterTracker.OriginTracker(context);
  }
}
