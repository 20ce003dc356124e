/*
 * Fills the five dependency fields of a NewsFragment from five providers: a tracker, a news intent
 * resolver, a connectivity wrapper, the view-model factory and a Custom Tabs launcher. The
 * instance built by create or by the constructor keeps the providers. injectMembers pulls one
 * value from each provider and hands it to the matching static setter, in the order the providers
 * are declared. The static setters write the fragment's fields directly, so they can also be
 * called on their own to set a single field.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.news.model.NewsViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  /**
   * Each provider is read only in injectMembers, once per call, so a provider that builds new
   * objects gives each injected fragment its own instance.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<NewsIntentResolver> newsIntentResolverProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<NewsViewModelFactory> newsViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public NewsFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<NewsIntentResolver> newsIntentResolverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<NewsViewModelFactory> newsViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.newsIntentResolverProvider = newsIntentResolverProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.newsViewModelFactoryProvider = newsViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<NewsIntentResolver> newsIntentResolverProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<NewsViewModelFactory> newsViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new NewsFragment_MembersInjector(trackerHelperProvider, newsIntentResolverProvider, connectivityManagerWrapperProvider, newsViewModelFactoryProvider, customTabsLauncherProvider);
  }

  /**
   * Must run before the fragment reads any of these fields. Nothing here checks for null, so a
   * provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(NewsFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectNewsIntentResolver(instance, newsIntentResolverProvider.get());
    injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
    injectNewsViewModelFactory(instance, newsViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectTrackerHelper(NewsFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  /**
   * Takes Object rather than NewsIntentResolver and casts it, so passing any other type fails with
   * a ClassCastException at the cast.
   */
  public static void injectNewsIntentResolver(NewsFragment instance,
      Object newsIntentResolver) {
    instance.newsIntentResolver = (NewsIntentResolver) newsIntentResolver;
  }

  public static void injectConnectivityManagerWrapper(NewsFragment instance,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    instance.connectivityManagerWrapper = connectivityManagerWrapper;
  }

  public static void injectNewsViewModelFactory(NewsFragment instance,
      NewsViewModelFactory newsViewModelFactory) {
    instance.newsViewModelFactory = newsViewModelFactory;
  }

  public static void injectCustomTabsLauncher(NewsFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
