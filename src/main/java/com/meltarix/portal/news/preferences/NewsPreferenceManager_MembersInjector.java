/*
 * Sets the single injected field of NewsPreferenceManager, hostApi, taking a value from the
 * provider on each injectMembers call; the static injectHostApi sets it from a value the caller
 * already has.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPreferenceManager_MembersInjector implements MembersInjector<NewsPreferenceManager> {
  private final Provider<HostApi> hostApiProvider;

  public NewsPreferenceManager_MembersInjector(Provider<HostApi> hostApiProvider) {
    this.hostApiProvider = hostApiProvider;
  }

  public static MembersInjector<NewsPreferenceManager> create(Provider<HostApi> hostApiProvider) {
    return new NewsPreferenceManager_MembersInjector(hostApiProvider);
  }

  @Override
  public void injectMembers(NewsPreferenceManager instance) {
    injectHostApi(instance, hostApiProvider.get());
  }

  public static void injectHostApi(NewsPreferenceManager instance, HostApi hostApi) {
    // The field is written directly, so it must stay non-private.
    instance.hostApi = hostApi;
  }
}
