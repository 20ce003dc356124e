/*
 * Sends an APPWIDGET_UPDATE broadcast to each widget provider of this app that has placed widgets,
 * carrying that provider's widget ids so those widgets redraw.
 */
package com.meltarix.portal.android.database.room

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

import javax.inject.Inject

/**
 * Asks the app's home screen widgets to redraw after queued operations changed their mails.
 */
class WidgetNotifier @Inject constructor(private val context: Context) {

    fun notifyWidgets() {
        // getInstance can yield null where widgets are not supported, and then nothing is sent.
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        appWidgetManager.getInstalledProvidersForPackage(context.packageName, null).forEach { info ->
            val ids = appWidgetManager.getAppWidgetIds(info.provider)
            // A provider with no placed widgets gets no broadcast.
            if (ids.isNotEmpty()) {
                context.sendBroadcast(
                    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                )
            }
        }
    }
}
