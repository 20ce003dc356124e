package com.meltarix.portal.ui.appwidget.config.data;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppWidgetController_MembersInjector implements MembersInjector<AppWidgetController> {
  private final Provider<AppWidgetDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public AppWidgetController_MembersInjector(
      Provider<AppWidgetDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AppWidgetController> create(
      Provider<AppWidgetDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    return new AppWidgetController_MembersInjector(databaseProvider, contextProvider);
  }

  @Override
  public void injectMembers(AppWidgetController instance) {
    injectDatabase(instance, databaseProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectDatabase(AppWidgetController instance, AppWidgetDatabase database) {
    instance.database = database;
  }

  public static void injectContext(AppWidgetController instance, Context context) {
    instance.context = context;
  }
}
