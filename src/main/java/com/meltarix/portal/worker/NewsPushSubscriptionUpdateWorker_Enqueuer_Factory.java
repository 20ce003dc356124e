/*
 * Dagger factory for NewsPushSubscriptionUpdateWorker.Enqueuer, whose constructor carries @Inject:
 * create wraps a Context provider, and get() builds a new Enqueuer from the Context supplied at
 * that moment.
 */
package com.meltarix.portal.worker;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsPushSubscriptionUpdateWorker_Enqueuer_Factory implements Factory<NewsPushSubscriptionUpdateWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public NewsPushSubscriptionUpdateWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsPushSubscriptionUpdateWorker.Enqueuer get() {
    // Nothing is cached, so each get() yields a separate Enqueuer; all of them enqueue under the
    // same work name.
    return newInstance(contextProvider.get());
  }

  public static NewsPushSubscriptionUpdateWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new NewsPushSubscriptionUpdateWorker_Enqueuer_Factory(contextProvider);
  }

  public static NewsPushSubscriptionUpdateWorker.Enqueuer newInstance(Context context) {
    // Calls the public constructor directly, so it can also be used without a provider.
    return new NewsPushSubscriptionUpdateWorker.Enqueuer(context);
  }
}
