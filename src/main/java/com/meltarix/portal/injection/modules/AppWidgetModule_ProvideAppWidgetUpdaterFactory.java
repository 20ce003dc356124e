/*
 * Wraps AppWidgetModule.provideAppWidgetUpdater. The binding has no dependencies and no scope in
 * that module, so each get calls the module once more and yields a new AppWidgetUpdater, which the
 * static provide method checks for null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppWidgetModule_ProvideAppWidgetUpdaterFactory implements Factory<AppWidgetUpdater> {
  private final AppWidgetModule module;

  public AppWidgetModule_ProvideAppWidgetUpdaterFactory(AppWidgetModule module) {
    this.module = module;
  }

  @Override
  public AppWidgetUpdater get() {
    return provideAppWidgetUpdater(module);
  }

  public static AppWidgetModule_ProvideAppWidgetUpdaterFactory create(AppWidgetModule module) {
    return new AppWidgetModule_ProvideAppWidgetUpdaterFactory(module);
  }

  public static AppWidgetUpdater provideAppWidgetUpdater(AppWidgetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppWidgetUpdater());
  }
}
