package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.AdType
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.InboxAdWithImages
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    internal val mailListRepo: MailListRepository,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    private val trustedDialogRepo: TrustedDialogRepo,
    private val inboxAdRepository: InboxAdsRepository,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    internal val trustedImageVisibilityDefiner: TrustedImageVisibilityDefiner
) : ViewModel() {

    private val _selectedAccountIdLiveData = MutableLiveData<Long>()


    private val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()
    private var isPclFolderChanged: Boolean = false

    private val _categoriesHeaderLayoutIsExpanded = MutableLiveData<Boolean>()


    @OptIn(ExperimentalCoroutinesApi::class)
    internal suspend fun collectCombinedWithAds(
        accountId: Long,
        folder: Folder,
        mailsFlow: Flow<List<MailListEntity>>,
        folderType: String
    ) {
        val allInboxAdFlow = inboxAdRepository.getAllInboxAdFlow(
            mailListModuleAdapter.getAccountUuid(getAccountId()),
            folderType
        )

        // combine emits only after all three flows have emitted at least once, and
        // distinctUntilChanged keeps an equal list from rebuilding the items.
        combine(
            mailsFlow.distinctUntilChanged(),
            allInboxAdFlow.distinctUntilChanged(),
            getOneInboxFolderItemsFlow(accountId).distinctUntilChanged()
        ) { mails, inboxAds, mailListFolderItems ->

            // -300 is used as folder id when no folder is selected
            val realFolderId = getSelectedFolder()?.id ?: -300L
            val folderName = mapToCocosFolderName()
            // This runs before the items are built, because createMailItem reads getVisible for
            // each mail id.
            trustedImageVisibilityDefiner.onMailListCollect(mails, realFolderId, folderName)

            // Attachments and trusted image URLs are loaded in one batch per emission for all ids,
            // then looked up by mail id.
            val ids = mails.map { it.id }
            val attachmentsMap = mailListRepo.getNonInlineAttachmentsForMails(ids)
            val imageUrlsMap = mailListRepo.getTrustedDialogImageUrls(ids)
            // Category header items are kept only for folder type 12 with One Inbox active;
            // otherwise an empty list is sent.
            val folderItems = if (isCategoryHeaderVisible()) {
                mailListFolderItems
            } else {
                emptyList()
            }
            mails.map { mail ->
                when {
                    MessageType.isEmail(mail.mailType) -> {
                        createMailItem(mail, attachmentsMap, imageUrlsMap)
                    }

                    MessageType.isInboxAd(mail.mailType) || MessageType.isNews(mail.mailType) -> {
                        // An ad row is matched to its data by uuid equal to remoteMailUid; with no
                        // match the row becomes null, so the list holds nullable items.
                        val ad = inboxAds.find { it.inboxAdData.uuid == mail.remoteMailUid }
                        createAdItem(mail, ad)
                    }

                    MessageType.isGoogleAd(mail.mailType) || MessageType.isCriteoAd(mail.mailType) -> {

                        val ad = inboxAds.find {
                            it.inboxAdData.uuid == mail.remoteMailUid
                        }
                        if (ad != null) {
                            programmaticInboxAdLoaderWrapper.createAdItem(
                                AdType(mail.mailType), mail, ad.inboxAdData
                            )
                        } else {
                            null
                        }
                    }

                    else -> {
                        // Throwing here ends the combine collection and leaves
                        // collectCombinedWithAds with the exception.
                        throw IllegalArgumentException("Unsupported mail type")
                    }
                }
            } to folderItems

        }.cancellable()
            .collect { (mails, mailListFolderItems) ->
                postAdapterUpdate(accountId, folder, style(mails), mailListFolderItems)
            }


    }

    private fun mapToCocosFolderName(): String? {
        return getSelectedFolder()?.let {
            mailListModuleAdapter.getFolderEnglishName(it.type, getAccountId())
        }
    }

    private fun isCategoryHeaderVisible(): Boolean = getFolderType() == 12 &&
            mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(getAccountId())


    /**
     * Synchronized because both the flow collector and the coroutine in
     * setCategoriesHeaderLayoutIsExpanded call this.
     */
    @Synchronized
    internal fun postAdapterUpdate(
        accountId: Long,
        folder: Folder,
        list: List<MailListItem>,
        mailListFolderItems: List<MailListFolderItem> = emptyList(),
        trashSubFoldersCount: Int = 0
    ) {
        // Updates whose account or folder no longer match the current selection are dropped, so a
        // late emission from a previous folder is never posted.
        if (isOtherAccountOrFolder(accountId, folder)) {
            return
        }
        val mailListAdapterFolderUpdate = MailListAdapterFolderUpdate(
            getFolder().folderId, getFolderType(), getFolderExpiryDays()
        )
        updatePclState(getFolderType(), getAccountId())
        _mailsUpdateLiveData.postValue(
            MailListAdapterUpdate(
                list, mailListAdapterFolderUpdate, isListContainsAds(list),
                mailListFolderItems, trashSubFoldersCount
            )
        )
    }

    internal fun isOtherAccountOrFolder(accountId: Long, folder: Folder): Boolean {
        return accountId != getAccountId() || folder != getFolder()
    }

    private fun getFolderExpiryDays(): Int {
        val expiryDays = getSelectedFolder()?.expiryDays ?: 0
        return expiryDays
    }

    private fun createMailItem(
        mailDBEntity: MailListEntity,
        attachmentsMap: Map<Long, List<MailListAttachmentView.DataItem>>,
        imageUrlsMap: Map<Long, List<String>>
    ): MailListMailItem {
        val mailListMailItem = MailListMailItem.from(mailDBEntity)
        mailListMailItem.attachments = attachmentsMap[mailListMailItem.id] ?: emptyList()
        val isTrustedImageVisible = trustedImageVisibilityDefiner.getVisible(mailListMailItem.id)
        val trustedImages = if (isTrustedImageVisible) {
            imageUrlsMap[mailListMailItem.id] ?: emptyList()
        } else {
            emptyList()
        }
        mailListMailItem.trustedImages = trustedImages
        // The trusted image shows only when the definer allows it and at least one URL exists.
        mailListMailItem.showTrustedImage = trustedImages.isNotEmpty()
        mailListMailItem.trustedConfiguration = trustedDialogRepo.createTrustedConfiguration(mailListMailItem)
        return mailListMailItem
    }


    private fun createAdItem(mailDBEntity: MailListEntity, inboxAdData: InboxAdWithImages?): MailListInboxAdItem? {
        return if (inboxAdData != null) {
            MailListInboxAdItem.from(inboxAdData, mailDBEntity)

        } else {
            null
        }
    }


    fun setFolder(folder: Folder, accountChanged: Boolean = false) {
        val realFolder = getSelectedFolder()

        // With no folder selected yet, both null comparisons are true, so this is true.
        isPclFolderChanged = accountChanged ||
                (realFolder?.id != folder.folderId && realFolder?.isVirtual != folder.isVirtual)

        viewModelScope.launch(backgroundDispatcher) {
            // The drawer is touched only when the account changes, no folder was selected before,
            // or the virtual flag changes.
            val isVirtualChanged: Boolean = accountChanged || realFolder == null ||
                    realFolder.isVirtual != folder.isVirtual
            if (isVirtualChanged) {
                if (shouldSetFolderInDrawer(folder)) {
                    val accountId = getAccountId()
                    mailListModuleAdapter.setCurrentFolderInDrawer(accountId, folder)
                    val accountUuid = mailListModuleAdapter.getAccountUuid(accountId)
                    mailListModuleAdapter.disablePreselectedFolder(accountUuid, folder.folderId)
                }
            }
        }
    }

    /**
     * With One Inbox active, virtual folders are not set in the drawer.
     */
    private fun shouldSetFolderInDrawer(realFolder: Folder) =
        !mailListModuleAdapter.isOneInboxFeatureActivatedForAccount(getAccountId()) ||
                !realFolder.isVirtual

    // Virtual folders fall back to type 16, real folders to -100
    fun getFolderType(): Int =
        if (getSelectedFolder()?.isVirtual == true) {
            // Virtual folders fall back to type 16, real folders to -100.
            getSelectedFolder()?.type ?: 16
        } else {
            getSelectedFolder()?.type ?: -100
        }

    fun getAccountId(): Long {
        // Throws NullPointerException if called before setAccountIdWithPreselectedFolderId has
        // stored an account.
        return _selectedAccountIdLiveData.value!!
    }

    /**
     * Returns Folder.InvalidFolder when no folder is selected, so isOtherAccountOrFolder then
     * compares against it.
     */
    fun getFolder(): Folder = getSelectedFolder()
        ?.let {
            Folder.withFolderId(it.id, it.isVirtual)
        } ?: Folder.InvalidFolder


    fun setAccountIdWithPreselectedFolderId(accountId: Long, folder: Folder) {
        var accountChanged = false
        val currentAccountId = _selectedAccountIdLiveData.value
        // The account is stored, and the spotlight checks run, only on the first call or when the
        // id differs. Calling again with the same id only sets the folder.
        if (currentAccountId == null || currentAccountId != accountId) {
            // setValue rather than postValue, so getAccountId sees the new id right away.
            // LiveData.setValue must be called on the main thread.
            _selectedAccountIdLiveData.value = accountId
            if (hasUserBeenUsingOneInboxBeforeSpotUpdate()) {
                setOneInboxSpotLightToggleShown()
                setOneInboxSpotLightExpandIconShown()
            }
            shouldDisplaySpotLight()
            accountChanged = true
        }
        setFolder(folder, accountChanged)
        mailModuleTracker?.setAccountAndFolder(accountId, folder)
    }

    private fun hasUserBeenUsingOneInboxBeforeSpotUpdate() =
        isOneInboxFeatureActivatedForAccount() && !isOneInboxSpotLightToggleShown()

    fun setCategoriesHeaderLayoutIsExpanded(isVisible: Boolean) {
        mailListModuleAdapter.setCategoryNavigationExpanded(getAccountId(), isVisible)
        _categoriesHeaderLayoutIsExpanded.postValue(isVisible)
        // The current items are posted again so observers get a fresh update after the header is
        // toggled. Without a previous update both lists are empty.
        viewModelScope.launch(backgroundDispatcher) {
            postAdapterUpdate(
                getAccountId(),
                getFolder(),
                mailsUpdateLiveData.value?.newListItems ?: emptyList(),
                mailsUpdateLiveData.value?.oneInboxFolders ?: emptyList()
            )
        }
    }

}
