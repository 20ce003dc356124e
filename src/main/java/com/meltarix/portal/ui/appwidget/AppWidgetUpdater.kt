package com.meltarix.portal.ui.appwidget

import android.app.PendingIntent
import android.widget.RemoteViews
import com.meltarix.portal.account.Account
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The large widget: the account's address and its unread count.
 */
class AppWidgetUpdater : AbstractAppWidgetUpdater() {

    @Inject
    lateinit var folderRepository: FolderRepository

    override fun folderRepository(): FolderRepository = folderRepository

    override fun injectMembers() = ComponentProvider.getApplicationComponent().inject(this)

    override fun createViews(account: Account?, unreadCount: Long, openApp: PendingIntent?): RemoteViews =
        RemoteViews(context.packageName, R.layout.app_widget).apply {
            setTextViewText(R.id.app_widget_account, account?.email.orEmpty())
            setTextViewText(R.id.app_widget_unread_count, unreadCount.toString())
            openApp?.let { setOnClickPendingIntent(R.id.app_widget_root, it) }
        }
}
