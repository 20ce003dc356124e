/*
 * Creates a ReschedulePollWorker.Enqueuer for Dagger. PollController receives it wrapped in a
 * dagger.Lazy, so get() on that Lazy first runs this factory when reschedule is first called.
 */
package com.meltarix.portal.poll;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReschedulePollWorker_Enqueuer_Factory implements Factory<ReschedulePollWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public ReschedulePollWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReschedulePollWorker.Enqueuer get() {
    // Each call builds a new Enqueuer holding the provided Context.
    return newInstance(contextProvider.get());
  }

  public static ReschedulePollWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new ReschedulePollWorker_Enqueuer_Factory(contextProvider);
  }

  public static ReschedulePollWorker.Enqueuer newInstance(Context context) {
    return new ReschedulePollWorker.Enqueuer(context);
  }
}
