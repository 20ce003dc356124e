/*
 * Routes a click on a mail list item to a screen chosen by its message type. Ad items of certain
 * types open a custom tab, a news screen in the host activity or a leadgen playout; plain mails
 * and mail ads open the mail view screen. Each branch runs in a coroutine on one scope. Database
 * and repository work moves to the injected background dispatcher, and UI launches switch back to
 * the main thread. Ad items are looked up by uuid and marked read before navigating, and unknown
 * types are only logged.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.coroutine.CustomScope
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.util.OpenedFrom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MailListClickExecutor(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val restUiController: RestUiController,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val customTabsLauncher: CustomTabsLauncher
) : MailListItemClickExecutor {
    private val scope = CustomScope()
    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    override fun openItem(mailListMailItem: MailListContentItem, activity: Activity, mailFilter: Set<MailFilter>, snackbarContainer: View?, folderType: Int) {
        val type = MessageType.fromString(mailListMailItem.mailType)

        // The first matching branch wins. The three ad checks also require the item to be a
        // MailListInboxAdItem, while the mail view check accepts any item.
        when {
            shouldOpenInChromeTab(type, mailListMailItem) -> scope.launch {
                // If the item is not an ad, or no row matches its uuid, the whole block is skipped
                // and nothing opens.
                loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid)?.apply {
                    trackInboxAdRead(this)
                    // An ad with an empty contentUrl is still marked read, but no tab is launched.
                    if (contentUrl.isNotEmpty()) {
                        withContext(Dispatchers.Main) { customTabsLauncher.launch(contentUrl, activity) }
                    }
                }
            }
            shouldOpenInMailView(type) -> scope.launch {
                // For an EMAIL_AD item the stored ad is marked read. For a plain EMAIL item the
                // safe cast yields null, so no query runs.
                loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid)?.apply {
                    trackInboxAdRead(this)
                }

                // folder type -1 opens with fixed account and folder ids
                val accountId = if (folderType == -1) -100L else mailListMailItem.accountId

                // Virtual folder types are resolved through the repository, which falls back to
                // the item's own folder id.
                val folder: Folder? = if(FolderTypes.isVirtualFolderType(folderType)){
                    loadVirtualFolder(accountId, folderType, fallbackFolderId = mailListMailItem.folderId)
                } else {
                    if (folderType == -1) {
                        Folder.withFolderId(-200L, false)
                    } else {
                        Folder.withFolderId(mailListMailItem.folderId, false)
                    }
                }

                // Filters reach the intent by name, as a list of strings.
                val listMailFilter = ArrayList<String>()
                mailFilter.forEach {
                    listMailFilter.add(it.name)
                }
                withContext(Dispatchers.Main) {
                    val mailIntent = MailViewActivity.createIntent(
                        activity,
                        accountId,
                        mailListMailItem.id,
                        folder,
                        listMailFilter,
                        null,
                        null,
                        OpenedFrom.MAIL_LIST
                    )
                    // The result comes back to the calling activity under request code 1234.
                    activity.startActivityForResult(mailIntent, 1234)
                }
            }
            shouldOpenInNewsTab(type, mailListMailItem) -> scope.launch {
                loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid)?.apply {
                    trackInboxAdRead(this)
                    // The intent is built on the background dispatcher, and only starting the
                    // activity needs the main thread.
                    val intent = Intent(activity, HostActivity::class.java)
                    intent.action = "action_open_news_with_url"
                    intent.putExtra("URL_EXTRA", this.contentUrl)
                    intent.putExtra("opened_from_inbox", true)
                    withContext(Dispatchers.Main) { activity.startActivity(intent) }
                }
            }
            shouldOpenInPPPTab(type, mailListMailItem) -> {
                Timber.v("leadgen ad was clicked")
                scope.launch {
                    loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid)?.apply {
                        trackInboxAdRead(this)
                        (activity as? HostActivity)?.run {
                            tryToOpenLeadgenPermissionPlayout(
                                closeButtonDelay,
                                contentUrl,
                                campaignId,
                                accountUuid
                            )
                        } ?: Timber.v("Could not open PlayOutPlatform - HostActivity unattached")
                    }
                }
            }
            else -> {
                // This also catches ad types whose item is not a MailListInboxAdItem, for example
                // CHROMETAB on a plain content item.
                Timber.e("Wrong type: %s", type.text)
            }
        }
    }

    private fun shouldOpenInPPPTab(messageType: MessageType, mailListMailItem: MailListContentItem) =
        messageType == MessageType.LEADGEN && mailListMailItem is MailListInboxAdItem

    private fun shouldOpenInNewsTab(messageType: MessageType, mailListMailItem: MailListContentItem) =
        messageType == MessageType.EMAIL_NEWS && mailListMailItem is MailListInboxAdItem

    private fun shouldOpenInChromeTab(messageType: MessageType, mailListMailItem: MailListContentItem) =
        messageType == MessageType.CHROMETAB && mailListMailItem is MailListInboxAdItem

    private fun shouldOpenInMailView(messageType: MessageType) =
        messageType == MessageType.EMAIL_AD || messageType == MessageType.EMAIL

    /**
     * A null uuid returns null without touching the database.
     */
    private suspend fun loadInboxAdFromDb(uuid: String?): InboxAdData? = withContext(backgroundDispatcher) {
        uuid?.let { inboxAdDao.getSuspendInboxAdByUuid(it) }
    }

    /**
     * The read flag is written by uuid, so it applies to the stored row, not the list item.
     */
    private suspend fun trackInboxAdRead(inboxAd: InboxAdData) {
        withContext(backgroundDispatcher) {
            inboxAdDao.markAsRead(inboxAd.uuid)
        }
    }

    /**
     * If the repository returns id 7 for this account and folder type, the result is folder 7
     * flagged as virtual. If it returns null, the item's fallback folder id is used and flagged as
     * not virtual.
     */
    private suspend fun loadVirtualFolder(accountId: Long, folderType: Int, fallbackFolderId: Long) = withContext(backgroundDispatcher){
        virtualFolderRepository.getVirtualFolderIdBlocking(accountId, folderType)?.let { virtualFolderId ->
            Folder.withFolderId(virtualFolderId, true)
        } ?: Folder.withFolderId(fallbackFolderId, false)
    }
}
