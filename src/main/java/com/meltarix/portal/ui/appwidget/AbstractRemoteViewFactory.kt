package com.meltarix.portal.ui.appwidget

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.utils.MailTimeFormatter
import javax.inject.Inject

/**
 * Base of the list widgets' row factories: holds the visible mails of one folder and reloads
 * them when the widget's data changed. Subclasses build the rows.
 */
abstract class AbstractRemoteViewFactory(
    protected val context: Context,
    private val accountId: Long,
    private val folderId: Long
) : RemoteViewsService.RemoteViewsFactory {

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var mailProviderClient: MailProviderClient

    @Inject
    lateinit var mailTimeFormatter: MailTimeFormatter

    protected var mails: List<Mail> = emptyList()
        private set

    protected abstract fun createRow(mail: Mail): RemoteViews

    override fun onCreate() {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /** A folder that no longer exists shows no rows. */
    override fun onDataSetChanged() {
        mails = if (folderRepository.getMailFolder(folderId) != null) {
            mailProviderClient.getMails(folderId, accountId, false, false)
        } else {
            emptyList()
        }
    }

    override fun onDestroy() {
        mails = emptyList()
    }

    override fun getCount(): Int = mails.size

    override fun getViewAt(position: Int): RemoteViews = createRow(mails[position])

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = mails[position].id ?: position.toLong()

    override fun hasStableIds(): Boolean = true
}
