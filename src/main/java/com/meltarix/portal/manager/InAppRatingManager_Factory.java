/*
 * Supplies InAppRatingManager to Dagger. get() resolves the rating config block and the time
 * provider from their providers and passes them to newInstance, which calls the constructor
 * directly. create() only keeps the two providers, so nothing is resolved until get() is called.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppRatingManager_Factory implements Factory<InAppRatingManager> {
  private final Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public InAppRatingManager_Factory(Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider, Provider<TimeProvider> timeProviderProvider) {
    this.ratingTypeConfigBlockProvider = ratingTypeConfigBlockProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public InAppRatingManager get() {
    // The last request time is read from and written to the RatingTypeConfigBlock passed in, so
    // managers built from the same block share one interval.
    return newInstance(ratingTypeConfigBlockProvider.get(), timeProviderProvider.get());
  }

  public static InAppRatingManager_Factory create(Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider, Provider<TimeProvider> timeProviderProvider) {
    return new InAppRatingManager_Factory(ratingTypeConfigBlockProvider, timeProviderProvider);
  }

  public static InAppRatingManager newInstance(RatingTypeConfigBlock ratingTypeConfigBlock, TimeProvider timeProvider) {
    return new InAppRatingManager(ratingTypeConfigBlock, timeProvider);
  }
}
