/*
 * Builds PostAviseUserStateUpdateWorker.Enqueuer objects for the dependency graph. get asks the
 * context provider for a Context on every call and passes it to newInstance, so each get returns a
 * new Enqueuer. create only wraps the provider, and newInstance can be used directly with a known
 * context.
 */
package com.meltarix.portal.worker;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostAviseUserStateUpdateWorker_Enqueuer_Factory implements Factory<PostAviseUserStateUpdateWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public PostAviseUserStateUpdateWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostAviseUserStateUpdateWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static PostAviseUserStateUpdateWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new PostAviseUserStateUpdateWorker_Enqueuer_Factory(contextProvider);
  }

  public static PostAviseUserStateUpdateWorker.Enqueuer newInstance(Context context) {
    return new PostAviseUserStateUpdateWorker.Enqueuer(context);
  }
}
