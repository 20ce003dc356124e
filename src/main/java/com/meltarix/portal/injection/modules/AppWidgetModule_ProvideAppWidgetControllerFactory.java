/*
 * Serves AppWidgetModule.provideAppWidgetController as a Factory. That module method is unscoped,
 * takes no arguments and constructs a new AppWidgetController each time, so every get returns a
 * fresh controller.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppWidgetModule_ProvideAppWidgetControllerFactory implements Factory<AppWidgetController> {
  private final AppWidgetModule module;

  public AppWidgetModule_ProvideAppWidgetControllerFactory(AppWidgetModule module) {
    this.module = module;
  }

  @Override
  public AppWidgetController get() {
    return provideAppWidgetController(module);
  }

  public static AppWidgetModule_ProvideAppWidgetControllerFactory create(AppWidgetModule module) {
    return new AppWidgetModule_ProvideAppWidgetControllerFactory(module);
  }

  public static AppWidgetController provideAppWidgetController(AppWidgetModule instance) {
    // NullPointerException is thrown here if the module returns null, though the module method
    // constructs a new controller on every call.
    return Preconditions.checkNotNullFromProvides(instance.provideAppWidgetController());
  }
}
