/*
 * Routes each mail-list operation by folder type: when specialMailListConnectors has an entry for
 * the type, that connector supplies the list observer, delete action, supported actions or
 * item-click executor, and otherwise the defaults held here are used. Every public method repeats
 * the same containsKey test, so a folder type in the map overrides all four behaviours together.
 * The default path builds a new MailDbRoomObserver on each call, while the click executor and
 * delete handler are the instances passed in.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.view.View
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.modules.MailListConnector
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.maillist.viewmodel.CurrentFolder
import com.meltarix.portal.ui.maillist.viewmodel.MailDbRoomObserver
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor
import dagger.Reusable

@Reusable
class MailListActionProvider(
    private val mailListItemClickExecutor: MailListClickExecutor,
    private val mailsDeleteActionHandler: MailsDeleteActionHandler,
    private val specialMailListConnectors: Map<Int, @JvmSuppressWildcards MailListConnector>,
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val crashManager: CrashManager
) {
    fun registerFolderUpdateObserver(
        folderType: Int,
        folderId: Long?,
        accountId: Long,
        mailListUpdateObserver: MailListUpdateObserver
    ): MailListObserver {
        // getValue throws on a missing key, so it is only reached after containsKey has confirmed
        // the entry.
        return if (specialMailListConnectors.containsKey(folderType)) {
            // The connector's observer is used as it is, not created here, and its update listener
            // is replaced by the caller's one before register() runs.
            specialMailListConnectors.getValue(folderType).mailListObserver.also {
                it.mailListUpdateObserver = mailListUpdateObserver
                it.register()
            }
        } else {
            // The folder and the listener are assigned before register() so both are already set
            // when registration happens.
            MailDbRoomObserver(mailRepository, folderRepository, crashManager).also { observer ->
                observer.currentFolder = CurrentFolder(accountId, folderId, folderType)
                observer.mailListUpdateObserver = mailListUpdateObserver
                observer.register()
            }
        }
    }

    fun provideMailDeleteActionHandler(folderType: Int): DeleteAction {
        return if (specialMailListConnectors.containsKey(folderType)) {
            specialMailListConnectors.getValue(folderType).deleteAction
        } else {
            mailsDeleteActionHandler
        }
    }

    @JvmOverloads
    fun getListOfSupportedActions(folderType: Int, accountId: Long = -333L): List<MailListAction> {
        return if (specialMailListConnectors.containsKey(folderType)) {
            specialMailListConnectors.getValue(folderType).supportedActions
        } else {
            // Only an accountId equal to -100 removes MOVE; with the default -333 or any other id,
            // all MailListAction values are returned.
            if (accountId == -100L) {
                MailListAction.values().filter { it != MailListAction.MOVE }
            } else {
                MailListAction.values().asList()
            }
        }
    }

    fun executeMailItemClickAction(
        mailListMailItem: MailListContentItem,
        folderType: Int,
        activity: Activity,
        snackbarContainer: View,
        mailFilter: Set<MailFilter>
    ) {
        if (specialMailListConnectors.containsKey(folderType)) {
            specialMailListConnectors.getValue(folderType)
                .listItemClickExecutor
                .openItem(
                    mailListMailItem,
                    activity,
                    mailFilter,
                    snackbarContainer,
                    folderType
                )
        } else {
            // Connector executors receive the snackbar container, but the default executor is
            // always handed null.
            mailListItemClickExecutor.openItem(
                mailListMailItem,
                activity,
                mailFilter,
                null,
                folderType
            )
        }
    }
}
