package com.meltarix.portal.injection.modules

import android.content.Context

import com.meltarix.portal.ui.appwidget.AppWidgetUpdater
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The home-screen widgets: their configuration store and the updaters of both widget sizes. The
 * controller and the updaters inject their own members on first use.
 */
@Module
class AppWidgetModule {

    @Provides
    @Singleton
    fun provideAppWidgetDatabase(context: Context): AppWidgetDatabase = AppWidgetDatabase(context)

    @Provides
    fun provideAppWidgetController(): AppWidgetController = AppWidgetController()

    @Provides
    fun provideAppWidgetUpdater(): AppWidgetUpdater = AppWidgetUpdater()

    @Provides
    fun provideComapctAppWidgetUpdater(): CompactAppWidgetUpdater = CompactAppWidgetUpdater()
}
