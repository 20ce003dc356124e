/*
 * Sets ReschedulePollWorker's lateinit pollController, which doWork reads right after injecting,
 * so the provider must yield a controller by then.
 */
package com.meltarix.portal.poll;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReschedulePollWorker_MembersInjector implements MembersInjector<ReschedulePollWorker> {
  private final Provider<PollController> pollControllerProvider;

  public ReschedulePollWorker_MembersInjector(Provider<PollController> pollControllerProvider) {
    this.pollControllerProvider = pollControllerProvider;
  }

  public static MembersInjector<ReschedulePollWorker> create(Provider<PollController> pollControllerProvider) {
    return new ReschedulePollWorker_MembersInjector(pollControllerProvider);
  }

  @Override
  public void injectMembers(ReschedulePollWorker instance) {
    // The provider is asked on each call, not when the injector is constructed. A null instance
    // throws NullPointerException.
    injectPollController(instance, pollControllerProvider.get());
  }

  public static void injectPollController(ReschedulePollWorker instance, PollController pollController) {
    instance.pollController = pollController;
  }
}
