/*
 * Creates a PollWorker.Enqueuer for Dagger from the provided Context. Every get() builds a new
 * one, which does no harm because both of its methods act on the same unique work name.
 */
package com.meltarix.portal.poll;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollWorker_Enqueuer_Factory implements Factory<PollWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public PollWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PollWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static PollWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new PollWorker_Enqueuer_Factory(contextProvider);
  }

  // Builds the Enqueuer straight from a Context, without going through a provider.
  public static PollWorker.Enqueuer newInstance(Context context) {
    return new PollWorker.Enqueuer(context);
  }
}
