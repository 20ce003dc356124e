/*
 * Dagger factory for CocosBucketProvider: each get asks the Context provider and runs the
 * constructor, which opens the two preference files. The bucket drawn once lives in those files,
 * not in any instance, so every instance returns the same bucket.
 */
package com.meltarix.portal.cocosconfig;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for CocosBucketProvider. This class does no caching itself.
 */
public final class CocosBucketProvider_Factory implements Factory<CocosBucketProvider> {
  private final Provider<Context> contextProvider;

  public CocosBucketProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CocosBucketProvider get() {
    return newInstance(contextProvider.get());
  }

  public static CocosBucketProvider_Factory create(Provider<Context> contextProvider) {
    return new CocosBucketProvider_Factory(contextProvider);
  }

  public static CocosBucketProvider newInstance(Context context) {
    return new CocosBucketProvider(context);
  }
}
