/*
 * Assigns PollWorker's lateinit pollController from a provider, which is asked when injectMembers
 * runs, not when the injector is built.
 */
package com.meltarix.portal.poll;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollWorker_MembersInjector implements MembersInjector<PollWorker> {
  private final Provider<PollController> pollControllerProvider;

  public PollWorker_MembersInjector(Provider<PollController> pollControllerProvider) {
    this.pollControllerProvider = pollControllerProvider;
  }

  public static MembersInjector<PollWorker> create(Provider<PollController> pollControllerProvider) {
    return new PollWorker_MembersInjector(pollControllerProvider);
  }

  @Override
  public void injectMembers(PollWorker instance) {
    // A null instance throws NullPointerException. A second call replaces the controller with
    // whatever the provider returns at that time.
    injectPollController(instance, pollControllerProvider.get());
  }

  public static void injectPollController(PollWorker instance, PollController pollController) {
    instance.pollController = pollController;
  }
}
