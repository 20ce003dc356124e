/*
 * Adapts any flow into a flow of drawer folder lists: each emitted value becomes a one-element
 * list holding the unified inbox entry, passed to the wrapped collector; only the new-messages
 * count varies, while folder id -200, the localized inbox name and both zeros stay fixed.
 */
package com.meltarix.portal.navigationDrawer.repo

import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import de.web.mobile.android.mail.R
import kotlinx.coroutines.flow.FlowCollector

internal class UnifiedInboxFoldersCollector<T>(
    private val collector: FlowCollector<List<DrawerFolder>>,
    private val repo: DefaultNavigationDrawerRepo
) : FlowCollector<T> {

    // Maps the new messages count of the unified inbox to a single drawer folder entry
    override suspend fun emit(value: T) {
        // A null value counts as 0, so null gives 0 and 7 stays 7; a non-Int value fails this
        // cast.
        val newMessagesCount = value as Int? ?: 0
        collector.emit(
            listOf(element = DrawerFolder(
                Folder.withFolderId(-200L, false),
                repo.context.getString(R.string.special_mailbox_name_inbox),
                0,
                0,
                newMessagesCount
            )
            )
        )
    }
}
