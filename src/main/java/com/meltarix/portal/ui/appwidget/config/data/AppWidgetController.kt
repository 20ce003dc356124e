package com.meltarix.portal.ui.appwidget.config.data

import android.content.Context
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject

/**
 * Reads, stores and removes the widget configurations. Its members are injected on first use.
 */
class AppWidgetController {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var database: AppWidgetDatabase

    fun getConfiguration(appWidgetId: Int): AppWidgetConfiguration? = injected().database.getConfiguration(appWidgetId)

    fun saveConfiguration(appWidgetId: Int, accountId: Long, folderId: Long, folderUid: String?) =
        injected().database.saveConfiguration(appWidgetId, accountId, folderId, folderUid)

    fun deleteConfiguration(appWidgetId: Int) = injected().database.deleteConfiguration(appWidgetId)

    private fun injected(): AppWidgetController {
        if (!this::database.isInitialized) {
            ComponentProvider.getApplicationComponent().inject(this)
        }
        return this
    }
}
