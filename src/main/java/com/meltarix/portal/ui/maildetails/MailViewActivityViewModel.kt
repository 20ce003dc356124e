/*
 * Loads the mails for the mail detail pager and publishes them through mailList. It picks one
 * source in priority order: a search query, then a stored list of mail uuids, then the current
 * folder (virtual or real, narrowed by mailFilters). Whatever the source, it drops mails whose
 * type is one of four ad message types. Callers set searchQuery, accountId, the uuids and the
 * filters before loadMails, because the background query reads them when it runs. The class also
 * records single-mail actions for tracking and resolves a folder's service type, blocking until
 * that lookup returns.
 */
package com.meltarix.portal.ui.maildetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.toMailList
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.util.OpenedFrom

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class MailViewActivityViewModel(
    private val mailProviderClient: MailProviderClient,
    private val mailRepository: MailRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val trackerHelper: MailModuleTracker,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val folderHelperWrapper: FolderHelperWrapper
) : ViewModel() {

    /**
     * Set by loadMails and cleared by setMailUuids; trackMailAction reads it to derive the folder
     * type it reports.
     */
    var folder: Folder? = null
    var searchQuery: String? = null
    // In case the MailDetails have been called from notification or widget
    var openedFromNotificationOrWidget: Boolean = false

    /**
     * Passed to every repository query and to the tracker.
     */
    var accountId: Long = -333L
    var folderOfOrigin: OpenedFrom = OpenedFrom.UNKNOWN
    var folderType: Int = 6
    var notComingFromSearch: Boolean = false
    var privateKeyPassword: String? = null
    /**
     * Reported by trackMailAction; nothing in this class sets it.
     */
    var selectedMailId: Long = -1
    /**
     * Only grows, because setMailFilters adds without clearing; the HashSet collapses duplicates.
     * It narrows the folder queries only, not the search or uuid queries.
     */
    private val mailFilters: HashSet<MailFilter> = HashSet()

    // Mail uuids, each prefixed with "../../Mail/"
    var databaseMailUuids: MutableList<String> = ArrayList()

    /**
     * Written with postValue, because the list is built on backgroundDispatcher and not on the
     * main thread.
     */
    val mailList = MutableLiveData<List<Mail>>()

    fun loadMails(folder: Folder?) {
        Timber.d("Load mails $folder")
        this.folder = folder

        // Each call starts a new coroutine, and overlapping calls post in the order they finish.
        viewModelScope.launch(backgroundDispatcher) {
            mailList.postValue(getMailListForPager(folder))
        }
    }

    private suspend fun getMailListForPager(folder: Folder?): List<Mail> {
        // A non-empty search query wins even when uuids or a folder are set: with searchQuery
        // "invoice" and three stored uuids, only the search results are loaded.
        return if (!StringUtils.isEmpty(searchQuery)) {
            val mails = mailProviderClient.querySearchForMails(searchQuery ?: "", accountId)
            withoutNonEmailAds(mails)
        } else if (databaseMailUuids.isNotEmpty()) {
            val mails = mailRepository.getMailsByRemoteUuids(accountId, databaseMailUuids).toMailList()
            withoutNonEmailAds(mails)
        } else if (folder == null) {
            val mails = listOf<Mail>()
            withoutNonEmailAds(mails)
        } else {
            val mails = if (folder.isVirtual) {
                virtualFolderRepository.getMails(folder, mailFilters).toMailList()
            } else {
                mailRepository.getMailsForFolder(accountId, folder.folderId, mailFilters)
                    .toMailList()
            } ?: emptyList()
            withoutNonEmailAds(mails)
        }
    }

    /**
     * Keeps list order and removes any mail whose parsed type is CHROMETAB, GOOGLE, CRITEO or
     * LEADGEN; every other type, whatever it is, stays.
     */
    private fun withoutNonEmailAds(list: List<Mail>): List<Mail> {
        val result = ArrayList<Mail>()
        for (mail in list) {
            val nonMailAdMessageTypes = listOf(
                MessageType.CHROMETAB,
                MessageType.GOOGLE,
                MessageType.CRITEO,
                MessageType.LEADGEN
            )
            val mailType = MessageType.fromString(mail.mailType)
            if (!nonMailAdMessageTypes.contains(mailType)) {
                result.add(mail)
            }
        }
        return result
    }

    fun setMailFilters(mailFilterStringList: List<String>?) {
        mailFilterStringList?.forEach {
            // valueOf throws IllegalArgumentException on an unknown name, and any names added
            // before it stay in the set.
            mailFilters.add(MailFilter.valueOf(it))
        }
    }

    /**
     * Clears the folder and replaces the stored uuids, so setting them again after a recreation
     * does not repeat them. Uuids are normalised to the prefixed form, for example "abc" becomes
     * "../../Mail/abc".
     */
    fun setMailUuids(mailUuids: List<String>?) {
        folder = null
        databaseMailUuids.clear()
        mailUuids?.forEach {
            val mailUuid = if (it.startsWith("../../Mail/")) {
                it
            } else {
                "../../Mail/$it"
            }
            databaseMailUuids.add(mailUuid)
        }
    }

    /**
     * Gives the filter names so setMailFilters can rebuild the set; the order follows the HashSet
     * and is not fixed.
     */
    fun getMailFilterStringList(): ArrayList<String> {
        val mailFilterList = ArrayList<String>()
        mailFilters.iterator().forEach {
            mailFilterList.add(it.name)
        }
        return mailFilterList
    }

    /**
     * Returns the Job so the caller can wait for or cancel it; folder, selectedMailId and
     * accountId are read when the coroutine runs, not at call time.
     */
    fun trackMailAction(trackerSection: HostTrackerSection): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            trackerHelper.trackSingleMailAction(
                trackerSection,
                FolderHelper.getFolderType(folder),
                selectedMailId,
                accountId
            )
        }
    }

    /** Takes the folder itself, so a virtual folder resolves to its smart folder type. */
    fun getFolderServiceType(folder: Folder): Int {
        // A virtual folder is read from Room, which refuses the main thread.
        return runBlocking(backgroundDispatcher) {
            // runBlocking holds the calling thread until this lookup returns.
            folderHelperWrapper.getFolderServiceType(folder)
        }
    }
}
