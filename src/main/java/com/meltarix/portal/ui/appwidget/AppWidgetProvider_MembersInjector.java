package com.meltarix.portal.ui.appwidget;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppWidgetProvider_MembersInjector implements MembersInjector<AppWidgetProvider> {
  private final Provider<AppWidgetUpdater> appWidgetUpdaterProvider;

  public AppWidgetProvider_MembersInjector(
      Provider<AppWidgetUpdater> appWidgetUpdaterProvider) {
    this.appWidgetUpdaterProvider = appWidgetUpdaterProvider;
  }

  public static MembersInjector<AppWidgetProvider> create(
      Provider<AppWidgetUpdater> appWidgetUpdaterProvider) {
    return new AppWidgetProvider_MembersInjector(appWidgetUpdaterProvider);
  }

  @Override
  public void injectMembers(AppWidgetProvider instance) {
    injectAppWidgetUpdater(instance, appWidgetUpdaterProvider.get());
  }

  public static void injectAppWidgetUpdater(AppWidgetProvider instance, AppWidgetUpdater appWidgetUpdater) {
    instance.appWidgetUpdater = appWidgetUpdater;
  }
}
