package com.meltarix.portal.ui.appwidget;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompactAppWidgetProvider_MembersInjector implements MembersInjector<CompactAppWidgetProvider> {
  private final Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider;

  public CompactAppWidgetProvider_MembersInjector(
      Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider) {
    this.appWidgetUpdaterProvider = appWidgetUpdaterProvider;
  }

  public static MembersInjector<CompactAppWidgetProvider> create(
      Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider) {
    return new CompactAppWidgetProvider_MembersInjector(appWidgetUpdaterProvider);
  }

  @Override
  public void injectMembers(CompactAppWidgetProvider instance) {
    injectAppWidgetUpdater(instance, appWidgetUpdaterProvider.get());
  }

  public static void injectAppWidgetUpdater(CompactAppWidgetProvider instance, CompactAppWidgetUpdater appWidgetUpdater) {
    instance.appWidgetUpdater = appWidgetUpdater;
  }
}
