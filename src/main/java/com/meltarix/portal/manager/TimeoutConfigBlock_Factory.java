/*
 * Dagger Factory for TimeoutConfigBlock, fed by a SharedPreferences Provider and a
 * PostAviseUserStateUpdateWorker.Enqueuer Provider. get() calls both Providers and builds a new
 * block through newInstance on each call. Each block built here calls the enqueuer's enqueue()
 * whenever persist runs, so it holds its enqueuer for as long as it lives.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeoutConfigBlock_Factory implements Factory<TimeoutConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  // Its get() is called only inside get() below, once for each block built.
  private final Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateEnqueuerProvider;

  public TimeoutConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider, Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateEnqueuerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.postAviseUserStateUpdateEnqueuerProvider = postAviseUserStateUpdateEnqueuerProvider;
  }

  @Override
  public TimeoutConfigBlock get() {
    // Arguments follow the constructor order: preferences first, then the enqueuer.
    return newInstance(preferencesProvider.get(), postAviseUserStateUpdateEnqueuerProvider.get());
  }

  public static TimeoutConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateEnqueuerProvider) {
    return new TimeoutConfigBlock_Factory(preferencesProvider, postAviseUserStateUpdateEnqueuerProvider);
  }

  public static TimeoutConfigBlock newInstance(SharedPreferences preferences, PostAviseUserStateUpdateWorker.Enqueuer postAviseUserStateUpdateEnqueuer) {
    return new TimeoutConfigBlock(preferences, postAviseUserStateUpdateEnqueuer);
  }
}
