/*
 * Dagger factory that builds a new NewsletterUnsubscribeCommandProvider on every get(), while
 * create() hands out one shared factory instance.
 */
package com.meltarix.portal.ui.maildetails;

import dagger.internal.Factory;

/**
 * Provider for NewsletterUnsubscribeCommandProvider. This class does no caching itself.
 */
public final class NewsletterUnsubscribeCommandProvider_Factory implements Factory<NewsletterUnsubscribeCommandProvider> {
  @Override
  public NewsletterUnsubscribeCommandProvider get() {
    return newInstance();
  }

  public static NewsletterUnsubscribeCommandProvider_Factory create() {
    // The holder class delays creating that shared instance until create() first runs, through the
    // JVM's lazy class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static NewsletterUnsubscribeCommandProvider newInstance() {
    return new NewsletterUnsubscribeCommandProvider();
  }

  private static final class InstanceHolder {
    private static final NewsletterUnsubscribeCommandProvider_Factory INSTANCE = new NewsletterUnsubscribeCommandProvider_Factory();
  }
}
