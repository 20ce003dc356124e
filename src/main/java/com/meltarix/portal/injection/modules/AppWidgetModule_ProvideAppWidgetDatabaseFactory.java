/*
 * Backs AppWidgetModule.provideAppWidgetDatabase. Each get reads the Context from its provider and
 * hands it, with the module, to the static provide method, which builds the database through the
 * module and throws NullPointerException on null. Every get constructs a new AppWidgetDatabase.
 * The module marks the binding @Singleton, so keeping one instance is left to the component, not
 * to this class.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppWidgetModule_ProvideAppWidgetDatabaseFactory implements Factory<AppWidgetDatabase> {
  private final AppWidgetModule module;

  private final Provider<Context> contextProvider;

  public AppWidgetModule_ProvideAppWidgetDatabaseFactory(AppWidgetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppWidgetDatabase get() {
    return provideAppWidgetDatabase(module, contextProvider.get());
  }

  public static AppWidgetModule_ProvideAppWidgetDatabaseFactory create(AppWidgetModule module, Provider<Context> contextProvider) {
    return new AppWidgetModule_ProvideAppWidgetDatabaseFactory(module, contextProvider);
  }

  public static AppWidgetDatabase provideAppWidgetDatabase(AppWidgetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppWidgetDatabase(context));
  }
}
