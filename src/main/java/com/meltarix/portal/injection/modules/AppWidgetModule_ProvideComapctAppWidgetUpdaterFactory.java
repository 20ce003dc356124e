/*
 * Provides the CompactAppWidgetUpdater through AppWidgetModule.provideComapctAppWidgetUpdater. The
 * binding is unscoped and takes no arguments, so every get constructs a new updater. The static
 * method throws NullPointerException if the module gives null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory implements Factory<CompactAppWidgetUpdater> {
  private final AppWidgetModule module;

  public AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory(AppWidgetModule module) {
    this.module = module;
  }

  @Override
  public CompactAppWidgetUpdater get() {
    return provideComapctAppWidgetUpdater(module);
  }

  public static AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory create(AppWidgetModule module) {
    return new AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory(module);
  }

  public static CompactAppWidgetUpdater provideComapctAppWidgetUpdater(AppWidgetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComapctAppWidgetUpdater());
  }
}
