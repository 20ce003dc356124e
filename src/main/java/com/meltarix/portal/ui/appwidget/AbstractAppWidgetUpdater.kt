package com.meltarix.portal.ui.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.helper.IntentBuilder
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import com.meltarix.portal.ui.maillist.MailComposeStarter
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Fills a home screen widget with the unread count of its folder: the configured one, or the
 * default account's inbox. A tap opens that folder.
 */
abstract class AbstractAppWidgetUpdater {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appWidgetController: AppWidgetController

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var mailComposeStarter: MailComposeStarter

    protected abstract fun folderRepository(): FolderRepository

    protected abstract fun injectMembers()

    /** The widget's views for the account and unread count; the whole widget opens [openApp]. */
    protected abstract fun createViews(account: Account?, unreadCount: Long, openApp: PendingIntent?): RemoteViews

    fun updateAppWidgets(appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (!this::context.isInitialized) {
            injectMembers()
        }
        val openApp = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // The widget receivers call this on the main thread; the database is read off it, one update after another so
        // that the last one shows the newest count.
        UPDATES.execute {
            appWidgetIds.forEach { appWidgetId ->
                val configuration = appWidgetController.getConfiguration(appWidgetId)
                // A folder of a removed account gives way to the default account's inbox.
                val configuredAccount = configuration?.let { preferences.getAccount(it.accountId) }
                val account = configuredAccount ?: preferences.getDefaultAccount()
                val folder = when {
                    configuration != null && configuredAccount != null -> folderRepository().getMailFolder(configuration.folderId)
                    account != null -> folderRepository().getMailFolder(account.id, INBOX)
                    else -> null
                }
                val openFolder = if (account != null && folder != null) {
                    PendingIntent.getActivity(
                        context, appWidgetId, IntentBuilder.createIntentOpenFromIntentOrWidget(context, account.id, folder.id, false, true),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    openApp
                }
                appWidgetManager.updateAppWidget(appWidgetId, createViews(account, folder?.unreadCount ?: 0L, openFolder))
            }
        }
    }

    fun deleteAppWidgets(appWidgetIds: IntArray) {
        if (!this::context.isInitialized) {
            injectMembers()
        }
        appWidgetIds.forEach { appWidgetController.deleteConfiguration(it) }
    }

    private companion object {
        const val INBOX = 0
        val UPDATES = Executors.newSingleThreadExecutor()
    }
}
