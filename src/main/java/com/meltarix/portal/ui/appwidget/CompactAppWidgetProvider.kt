package com.meltarix.portal.ui.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject

/**
 * The home screen receiver of the small widget. A complete refresh broadcast updates every placed widget.
 */
class CompactAppWidgetProvider : android.appwidget.AppWidgetProvider() {

    @Inject
    lateinit var appWidgetUpdater: CompactAppWidgetUpdater

    override fun onReceive(context: Context, intent: Intent) {
        ComponentProvider.getApplicationComponent().inject(this)
        if (intent.action == ACTION_COMPLETE_REFRESH) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, CompactAppWidgetProvider::class.java))
            appWidgetUpdater.updateAppWidgets(appWidgetManager, appWidgetIds)
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetUpdater.updateAppWidgets(appWidgetManager, appWidgetIds)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetUpdater.deleteAppWidgets(appWidgetIds)
    }

    companion object {
        private const val ACTION_COMPLETE_REFRESH = "com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider.COMPLETE_REFRESH"

        @JvmStatic
        fun getCompleteRefreshBroadcastIntent(context: Context): Intent =
            Intent(context, CompactAppWidgetProvider::class.java).setAction(ACTION_COMPLETE_REFRESH)
    }
}
