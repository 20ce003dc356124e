/*
 * Builds UiVariantsGenerator as a dagger Factory from providers of the feature manager, the
 * day/night mode helper and the widget database. The providers are stored untouched and asked only
 * inside get(), which makes a new generator on every call. newInstance takes ready objects
 * instead, and create is a static form of the constructor.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiVariantsGenerator_Factory implements Factory<UiVariantsGenerator> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<AppWidgetDatabase> appWidgetDatabaseProvider;

  public UiVariantsGenerator_Factory(Provider<FeatureManager> featureManagerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.appWidgetDatabaseProvider = appWidgetDatabaseProvider;
  }

  @Override
  public UiVariantsGenerator get() {
    // The providers are asked left to right in constructor order, so the widget database provider
    // is reached only after the other two have returned.
    return newInstance(featureManagerProvider.get(), dayAndNightModeHelperProvider.get(), appWidgetDatabaseProvider.get());
  }

  public static UiVariantsGenerator_Factory create(Provider<FeatureManager> featureManagerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    return new UiVariantsGenerator_Factory(featureManagerProvider, dayAndNightModeHelperProvider, appWidgetDatabaseProvider);
  }

  public static UiVariantsGenerator newInstance(FeatureManager featureManager,
      DayAndNightModeHelper dayAndNightModeHelper, AppWidgetDatabase appWidgetDatabase) {
    return new UiVariantsGenerator(featureManager, dayAndNightModeHelper, appWidgetDatabase);
  }
}
