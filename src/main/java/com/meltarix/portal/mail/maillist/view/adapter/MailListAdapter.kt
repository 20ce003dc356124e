/*
 * Adapts a list of mail rows, ad rows, One Inbox folder rows, section headers and folder headers
 * or footers for a RecyclerView, building the rows from folder updates and binding each row to its
 * own holder class. updateMails is the entry point: it records the folder meta info, builds the
 * ordered item list with createListItems and submits it for diffing. Several paths read that
 * stored folder meta info afterwards: binding, list building and tracking. Selection state seen
 * during one bind is kept per position and read on the next bind of that position to decide
 * whether the contact badge animates. The adapter also answers the tracking callbacks and the
 * sticky header queries from the current list.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltarix.portal.android.mail.tracking.ItemUuidCallback
import com.meltarix.portal.android.mail.tracking.PGATrackingDataCallback
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.TrackingDataCallback
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListExpireDaysItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.databinding.MailListInboxItemBinding
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import com.meltarix.portal.ui.maillist.oneinbox.MailListOneInboxFolderViewHolder
import com.meltarix.portal.ui.maillist.view.adapter.MailListItemDiffUtilCallBackNew
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.util.mapOfSectionHeaderPositions
import com.meltarix.portal.util.withSectionHeaders
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class MailListAdapter(
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailTimeFormatter: MailTimeFormatter,
    private val viewModelScope: CoroutineScope,
    private val glideRequestManager: RequestManager,
    private val isOrderList: Boolean = false,
    private val mailListModuleAdapter: MailListModuleAdapter,
    var mailItemIdHasDeleteConfirmation: Long? = null,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val diffCallback: MailListItemDiffUtilCallBackNew = MailListItemDiffUtilCallBackNew(),
) : ListAdapter<MailListItem, ViewHolder>(diffCallback), ItemUuidCallback, TrackingDataCallback,
    PGATrackingDataCallback, StickyHeaderInterface {
    /**
     * Folder meta info from the last updateMails call. Mail rows and list building read it with !!
     * and so expect updateMails to have run first; the header and folder binds skip their holders
     * while it is null.
     */
    private var currentFolderMetaInfo: MailListAdapterFolderUpdate? = null
    /**
     * Only the footer row reads this, through updateLoadingProgress.
     */
    private var isLoading: Boolean = false
    /**
     * Changed without any notify, so a new value reaches mail rows only when they are next bound.
     */
    private var isStarSupported: Boolean = false
    private var showAttachmentsInMailList: Boolean = false
    /**
     * Handed to folder holders only when they are created, so holders that already exist keep the
     * count they were built with.
     */
    private var numberOfOneInboxFolders: Int = 0

    /**
     * Keys are item ids, not positions. While this is null, every mail row binds as unselected and
     * no pending badge animations are recorded.
     */
    var selectionTracker: SelectionTracker<Long>? = null

    // View holders that need an explicit disposal of their resources
    private val disposableViewHolderList = mutableListOf<DisposableInboxAd>()
    /**
     * Maps an adapter position to the selection state seen when that row was last bound.
     * createAnimationDetailsForPosition reads and removes the entry, and updateMails clears the
     * whole array on a folder change or an empty list.
     */
    private val pendingContactBadgeAnimations = SparseBooleanArray()

    /**
     * Passed to every mail holder on bind; -1 is the starting value.
     */
    var lastDraggedRowHeight: Int = -1

    /**
     * Builds the holder class for each view type from getItemViewType. An ad type and its
     * placeholder share one holder class but keep different view type ints, so RecyclerView pools
     * them apart.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            // The list type is fixed at creation from isOrderList, so every mail holder in this
            // adapter gets the same one.
            VIEW_ITEM_MAIL -> MailListMailViewHolder(
                MailListItemBinding.inflate(layoutInflater, viewGroup, false),
                mailTimeFormatter = mailTimeFormatter,
                mailListItemActions = mailListItemActions,
                contactBadgeHelper = contactBadgeHelper,
                viewModelScope = viewModelScope,
                mailListType = if (isOrderList) MailListType.ORDERS else MailListType.MAIL_LIST,
                glideRequestManager = glideRequestManager,
                backgroundDispatcher = backgroundDispatcher,
            )
            VIEW_ITEM_FOOTER -> MailListFooterViewHolder(
                MailListFooterBinding.inflate(layoutInflater, viewGroup, false),
                mailListItemActions = mailListItemActions,
            )
            // Both auto delete types use the same holder; the bind step passes the button state to
            // it.
            VIEW_ITEM_AUTO_DELETE_SHOW_EMPTY_BUTTON,
            VIEW_ITEM_AUTO_DELETE_HIDE_EMPTY_BUTTON,
            -> MailListEmptyFolderViewHolder(EmptyFolderHeaderView(viewGroup.context), mailListItemActions)
            VIEW_ITEM_ADITION_INBOX_AD -> MailListInboxAdViewHolder(
                MailListInboxItemBinding.inflate(layoutInflater, viewGroup, false),
                mailListItemActions = mailListItemActions,
                contactBadgeHelper = contactBadgeHelper,
            )
            VIEW_ITEM_GOOGLE_INBOX_AD,
            VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER,
            -> GoogleInboxAdViewHolder(
                layoutInflater.inflate(R.layout.mail_list_google_native_inbox_item, viewGroup, false)
                    as NativeAdView,
                contactBadgeHelper = contactBadgeHelper,
                mailListItemActions = mailListItemActions,
            )

            VIEW_ITEM_EXPIRE_DAYS_HEADER -> MailListExpireDaysViewHolder(
                ExpireDaysHeaderView(viewGroup.context),
                mailListItemActions,
            )

            VIEW_ITEM_FOLDER -> MailListOneInboxFolderViewHolder(
                layoutInflater.inflate(R.layout.mail_list_one_inbox_folder_item, viewGroup, false),
                mailListItemActions,
            ).apply { oneInboxFolderCount = numberOfOneInboxFolders }

            VIEW_ITEM_SECTION_HEADER -> MailListHeaderViewHolder(
                layoutInflater.inflate(R.layout.mail_list_header_item, viewGroup, false),
            )

            VIEW_ITEM_CRITEO_INBOX_AD,
            VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER,
            -> CriteoInboxAdViewHolder(
                layoutInflater.inflate(R.layout.mail_list_criteo_native_inbox_item, viewGroup, false),
                mailListItemActions,
                mailListModuleAdapter,
                backgroundDispatcher = backgroundDispatcher,
            )

            else -> throw IllegalArgumentException("Unsupported viewType: $viewType")
        }
    }

    /**
     * Dispatches on the same view type that picked the holder class in onCreateViewHolder, so each
     * cast matches the holder created for that type.
     */
    override fun onBindViewHolder(mailListRecyclerViewHolder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            VIEW_ITEM_MAIL -> {
                (mailListRecyclerViewHolder as MailListMailViewHolder).apply {
                    val currentItem = getItem(position) as MailListMailItem
                    // Applied before bind so the holder already has the dragged row height while
                    // its views are filled.
                    setLastDraggedRowHeightViewHolder(lastDraggedRowHeight)
                    // createAnimationDetailsForPosition runs here, before the put below. So the
                    // selection state recorded during this bind is only read on the next bind of
                    // the same position.
                    bind(
                        item = currentItem,
                        currentFolderMetaInfo = currentFolderMetaInfo,
                        contactBadgeAnimationDetails = createAnimationDetailsForPosition(position),
                        mailListMailViewHolderViewFlags = MailListMailViewHolderViewFlags(
                            showAttachmentsInMailList = showAttachmentsInMailList(),
                            showPriorityFlagInMailList = isStarSupported,
                            isSelected = selectionTracker?.isSelected(currentList[position].id) ?: false,
                            showMailDeleteConfirmation = currentItem.id == mailItemIdHasDeleteConfirmation,
                        ),
                        smartInboxAccountPermissions = smartInboxAccountPermissionsFor(currentItem.accountId),
                    )
                    // determine for transient selection states
                    selectionTracker?.let { tracker ->
                        pendingContactBadgeAnimations.put(
                            position,
                            tracker.isSelected(currentList[position].id),
                        )
                    }
                }
            }
            VIEW_ITEM_ADITION_INBOX_AD -> {
                (mailListRecyclerViewHolder as MailListInboxAdViewHolder).bind(
                    item = getItem(position),
                    contactBadgeAnimationDetails = createAnimationDetailsForPosition(position),
                )
            }
            // The footer only shows the loading state and takes nothing from the item.
            VIEW_ITEM_FOOTER ->
                (mailListRecyclerViewHolder as MailListFooterViewHolder)
                    .updateLoadingProgress(isLoading)

            // Skipped while currentFolderMetaInfo is null, leaving the holder with whatever it
            // showed before.
            VIEW_ITEM_AUTO_DELETE_HIDE_EMPTY_BUTTON ->
                currentFolderMetaInfo?.let { folderMetaInfo ->
                    (mailListRecyclerViewHolder as MailListEmptyFolderViewHolder).bind(
                        folderUpdate = folderMetaInfo,
                        isEmptyButtonHidden = true,
                    )
                }

            VIEW_ITEM_AUTO_DELETE_SHOW_EMPTY_BUTTON ->
                currentFolderMetaInfo?.let { folderMetaInfo ->
                    (mailListRecyclerViewHolder as MailListEmptyFolderViewHolder).bind(
                        folderUpdate = folderMetaInfo,
                        isEmptyButtonHidden = false,
                    )
                }

            VIEW_ITEM_EXPIRE_DAYS_HEADER ->
                currentFolderMetaInfo?.let { folderMetaInfo ->
                    (mailListRecyclerViewHolder as MailListExpireDaysViewHolder).bind(
                        folderUpdate = folderMetaInfo,
                    )
                }

            // The holder is added on every bind, so a holder that is bound several times is listed
            // once for each bind until disposeDisposableInboxAdViews clears the list.
            VIEW_ITEM_GOOGLE_INBOX_AD, VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER ->
                (mailListRecyclerViewHolder as GoogleInboxAdViewHolder)
                    .apply {
                        bind(getItem(position))
                        disposableViewHolderList.add(this)
                    }

            VIEW_ITEM_FOLDER ->
                currentFolderMetaInfo?.let { folderMetaInfo ->
                    (mailListRecyclerViewHolder as MailListOneInboxFolderViewHolder).bind(
                        getItem(position),
                        folderMetaInfo,
                        createAnimationDetailsForPosition(position),
                    )
                }

            // title and its context may be null; in that case the header text is left as it is.
            VIEW_ITEM_SECTION_HEADER ->
                (mailListRecyclerViewHolder as MailListHeaderViewHolder).apply {
                    val sectionHeaderItem = getItem(position) as MailListSectionHeader
                    title?.text = title?.context?.getString(sectionHeaderItem.getStringId())
                }

            VIEW_ITEM_CRITEO_INBOX_AD,
            VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER,
            ->
                (mailListRecyclerViewHolder as CriteoInboxAdViewHolder)
                    .apply {
                        bind(getItem(position))
                        disposableViewHolderList.add(this)
                    }

            else -> Timber.e("Unexpected Mail List item to bind. Nothing will be done")
        }
    }

    /**
     * Asks the module adapter for each of the three permissions of the given account. This happens
     * on every mail bind, with no caching.
     */
    private fun smartInboxAccountPermissionsFor(accountId: Long): MailListMailViewHolder.SmartInboxAccountPermissions {
        return MailListMailViewHolder.SmartInboxAccountPermissions(
            isAccountNewsletterAllowed = mailListModuleAdapter.isAccountNewsletterPermission(accountId),
            isAccountShoppingAllowed = mailListModuleAdapter.isAccountShoppingPermission(accountId),
            isAccountSocialAllowed = mailListModuleAdapter.isAccountSocialMediaPermission(accountId),
        )
    }

    /**
     * Attachments are shown only when the setting is on and the folder type is not 1; the !!
     * expects folder meta info to be set.
     */
    private fun showAttachmentsInMailList(): Boolean {
        return showAttachmentsInMailList && currentFolderMetaInfo!!.folderType != 1
    }

    /**
     * Rebinds the whole list, but only when the value actually changes.
     */
    fun updateShowAttachmentsInMailList(showAttachmentsInMailList: Boolean) {
        if (this.showAttachmentsInMailList != showAttachmentsInMailList) {
            this.showAttachmentsInMailList = showAttachmentsInMailList
            notifyDataSetChanged()
        }
    }

    fun setStarSupported(starSupported: Boolean) {
        isStarSupported = starSupported
    }

    /**
     * Maps each item class to its view type int. The empty folder item yields one of two types,
     * depending on its hideEmptyButton flag at the moment of the call. An item class outside this
     * list throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MailListFooterItem -> VIEW_ITEM_FOOTER
            is MailListMailItem -> VIEW_ITEM_MAIL
            is MailListEmptyFolderItem -> if ((getItem(position) as MailListEmptyFolderItem).hideEmptyButton) {
                VIEW_ITEM_AUTO_DELETE_HIDE_EMPTY_BUTTON
            } else {
                VIEW_ITEM_AUTO_DELETE_SHOW_EMPTY_BUTTON
            }

            is MailListExpireDaysItem -> VIEW_ITEM_EXPIRE_DAYS_HEADER
            is MailListInboxAdItem -> VIEW_ITEM_ADITION_INBOX_AD
            is MailListGoogleInboxAdItem -> VIEW_ITEM_GOOGLE_INBOX_AD
            is MailListGoogleInboxAdItemPlaceholder -> VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER
            is MailListCriteoInboxAdItem -> VIEW_ITEM_CRITEO_INBOX_AD
            is MailListCriteoInboxAdItemPlaceholder -> VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER
            is MailListFolderItem -> VIEW_ITEM_FOLDER
            is MailListSectionHeader -> VIEW_ITEM_SECTION_HEADER
            else -> throw IllegalArgumentException("do not know type for position $position")
        }
    }

    /**
     * Frees resources of holders that implement DisposableViewHolder when RecyclerView recycles
     * them. This does not remove them from disposableViewHolderList.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is DisposableViewHolder) {
            holder.disposeResources()
        }
    }

    /**
     * Stores the folder meta info before building the list, because createListItems and
     * shouldAddEmptyFolderHeader read it with !!. When the folder update differs from the stored
     * one, diff animations are turned off for this submit. They are turned back on in the commit
     * callback, which then runs executeAfterCommit.
     */
    fun updateMails(
        adapterUpdate: MailListAdapterUpdate,
        folderHasOneInboxMailListEnabled: Boolean,
        executeAfterCommit: () -> Unit,
    ) {
        // Set before submitList so folder holders created for this list get the new count.
        numberOfOneInboxFolders = adapterUpdate.oneInboxFolders.size
        val reEnterList = updateMetaInfo(adapterUpdate)
        val listItems = createListItems(adapterUpdate, folderHasOneInboxMailListEnabled)

        // Pending badge states are keyed by position, so they are dropped once positions may no
        // longer match: a new folder update, an empty current list or an empty new list.
        if (reEnterList || currentList.isEmpty() || listItems.isEmpty()) {
            pendingContactBadgeAnimations.clear()
        }

        if (reEnterList) {
            diffCallback.setAreAnimationsEnabled(false)
        }
        submitList(listItems) {
            diffCallback.setAreAnimationsEnabled(true)
            executeAfterCommit.invoke()
        }
    }

    /**
     * Builds rows in this order: One Inbox folders (only when enabled), at most one folder header,
     * the new items, then an optional footer. The result is then passed through
     * withSectionHeaders. Example: folder type 3 with no items and no trash subfolders gives only
     * an empty folder header with its button hidden.
     */
    private fun createListItems(
        adapterUpdate: MailListAdapterUpdate,
        folderHasOneInboxMailListEnabled: Boolean,
    ): List<MailListItem> {
        return mutableListOf<MailListItem>()
            .apply {
                if (folderHasOneInboxMailListEnabled) {
                    addAll(adapterUpdate.oneInboxFolders)
                }

                // The empty folder header and the expire days header are exclusive. The expiry
                // days here come from the update, which by now equals currentFolderMetaInfo.
                if (shouldAddEmptyFolderHeader()) {
                    add(
                        MailListEmptyFolderItem(
                            hideEmptyButton = adapterUpdate.newListItems.isEmpty() &&
                                adapterUpdate.trashSubFoldersCount == 0,
                        ),
                    )
                } else if (adapterUpdate.folderUpdate.folderExpiryDays > 0) {
                    add(MailListExpireDaysItem())
                }

                addAll(adapterUpdate.newListItems)

                // No footer for folder types 4 and 1, and none when the update has no items.
                if (currentFolderMetaInfo!!.folderType != 4 &&
                    currentFolderMetaInfo!!.folderType != 1 &&
                    adapterUpdate.newListItems.isNotEmpty()
                ) {
                    add(MailListFooterItem())
                }
            }.withSectionHeaders()
    }

    /**
     * Uses != on the folder updates, so an equal update keeps the stored object and returns false;
     * any difference counts as re-entering the list.
     */
    private fun updateMetaInfo(adapterUpdate: MailListAdapterUpdate): Boolean = if (adapterUpdate.folderUpdate != currentFolderMetaInfo) {
        currentFolderMetaInfo = adapterUpdate.folderUpdate
        true
    } else {
        false
    }

    /**
     * Folder types 5 and 3 always get the empty folder header. Type 6 gets it only when its expiry
     * days are not 0, and every other type never gets it.
     */
    private fun shouldAddEmptyFolderHeader(): Boolean {
        return when (currentFolderMetaInfo!!.folderType) {
            5, 3 -> true
            6 -> currentFolderMetaInfo!!.folderExpiryDays != 0
            else -> false
        }
    }

    /**
     * Footers, folder headers and section headers do not count, so a list holding only those, or
     * no rows at all, returns true.
     */
    fun isListEmptyOfMailsAndAds(): Boolean {
        return currentList.none {
            it is MailListMailItem ||
                it is MailListFolderItem ||
                it is MailListGoogleInboxAdItem ||
                it is MailListCriteoInboxAdItem ||
                it is MailListInboxAdItem
        }
    }

    /**
     * Only the last row is refreshed, and only when it is a footer; with an empty list or no
     * footer, the stored flag changes without any notify.
     */
    fun setLoading(loading: Boolean) {
        if (isLoading != loading) {
            isLoading = loading
            if (itemCount != 0 && getItem(itemCount - 1) is MailListFooterItem) {
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    /**
     * Determines whether the contact badge at the given position should animate,
     * consuming a pending selection state for that position if there is one.
     */
    private fun createAnimationDetailsForPosition(position: Int): ContactBadgeAnimationDetails {
        // indexOfKey tells a stored false apart from a missing key. Only a position that was bound
        // before, while a tracker was set, animates.
        return if (pendingContactBadgeAnimations.indexOfKey(position) >= 0) {
            val isSelected = pendingContactBadgeAnimations[position]
            pendingContactBadgeAnimations.delete(position)
            ContactBadgeAnimationDetails(shouldAnimate = true, isSelected = isSelected)
        } else {
            ContactBadgeAnimationDetails(shouldAnimate = false, isSelected = false)
        }
    }

    /**
     * Disposes every holder that the ad binds added, then empties the list. A holder listed
     * several times is disposed once for each entry.
     */
    fun disposeDisposableInboxAdViews() {
        disposableViewHolderList.forEach { it.disposeResources() }
        disposableViewHolderList.clear()
    }

    /**
     * Returns an empty string for non-mail rows and for mail rows with no uuid.
     */
    override fun getItemUuid(position: Int): String {
        var itemUuid = ""
        if (getItemViewType(position) == VIEW_ITEM_MAIL) {
            itemUuid = (getItem(position) as MailListMailItem).uuid ?: ""
        }
        return itemUuid
    }

    /**
     * Returns null unless the row is a mail with both a trusted logo id and a trusted check id.
     */
    override fun getTrackingData(position: Int): TrackingData? {
        var trustedMailData: TrackingData.TrustedMailData? = null
        if (getItemViewType(position) == VIEW_ITEM_MAIL) {
            val mailListMailItem = getItem(position) as MailListMailItem
            val trustedLogoId = mailListMailItem.trustedLogoId
            val trustedCheckId = mailListMailItem.trustedCheckId
            if (trustedLogoId != null && trustedCheckId != null) {
                trustedMailData = TrackingData.TrustedMailData(trustedLogoId, trustedCheckId)
            }
        }
        return trustedMailData
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItem(itemPosition) is MailListSectionHeader
    }

    /**
     * Keeps the header keys at or before the item and returns the last one in the map's order, or
     * -1 if there are none. Example: with keys iterating 0, 5 and item 7, the result is 5.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        val map = mapOfSectionHeaderPositions
        return if (map.isEmpty()) {
            -1
        } else {
            map.filter { it.key <= itemPosition }.keys.lastOrNull() ?: -1
        }
    }

    /**
     * Fills the sticky header view with the title of the section header at headerPosition; other
     * item types leave the view unchanged.
     */
    override fun bindHeaderData(context: Context, header: View, headerPosition: Int) {
        val item = getItem(headerPosition)
        if (item is MailListSectionHeader) {
            header.findViewById<TextView>(R.id.title)?.text = context.getString(item.getStringId())
        }
    }

    fun getMailList(): List<MailListItem> {
        return currentList
    }

    /**
     * Changes the items already in currentList in place and notifies each one. On rebind,
     * getItemViewType then returns the hide button type for those rows.
     */
    fun hideEmptyButton() {
        currentList.forEachIndexed { index, mailListItem ->
            if (mailListItem is MailListEmptyFolderItem) {
                mailListItem.hideEmptyButton = true
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Returns data only for a mail row that has both trusted ids and at least one trusted image,
     * while folder meta info is set and the uuid is not null. In every other case it returns null.
     */
    override fun getPGATrackingData(position: Int): TrackingData.PGAMailData? {
        var pgaMailData: TrackingData.PGAMailData? = null

        if (getItemViewType(position) == VIEW_ITEM_MAIL) {
            val mailListMailItem = getItem(position) as MailListMailItem
            val trustedLogoId = mailListMailItem.trustedLogoId
            val trustedCheckId = mailListMailItem.trustedCheckId

            if (trustedLogoId == null || trustedCheckId == null) {
                return pgaMailData
            }

            currentFolderMetaInfo?.let { folderMetaInfo ->
                val folderType = folderMetaInfo.folderType
                val folderLabel = MailListTrackerHelper.folderTypeToPixelLabel(
                    folderType,
                    mailListMailItem.accountId,
                )
                // Removes the literal "../../Mail/" prefix, so "../../Mail/abc" becomes "abc".
                val messageUuid = mailListMailItem.uuid
                    ?.replace("../../Mail/", "")

                messageUuid?.let {
                    if (mailListMailItem.trustedImages.isNotEmpty()) {
                        // "images" when the trusted image is shown, otherwise an empty string.
                        val consentDestination = if (mailListMailItem.showTrustedImage) "images" else ""

                        pgaMailData = TrackingData.PGAMailData(
                            trustedLogoId = trustedLogoId,
                            trustedSenderCheckId = trustedCheckId,
                            folderType = folderType,
                            accountId = mailListMailItem.accountId,
                            mailId = mailListMailItem.id,
                            mailUID = it,
                            schemaOrgProperties = "images",
                            schemaOrgPropertiesDisplayed = consentDestination,
                            folderName = folderLabel,
                            eventPosition = position.toString(),
                            uuid = trustedLogoId,
                            cid = trustedCheckId,
                        )
                    }
                }
            }
        }

        return pgaMailData
    }

    /**
     * View type ints must stay distinct, since onCreateViewHolder, onBindViewHolder and
     * RecyclerView's holder pool all key on them.
     */
    companion object {
        const val VIEW_ITEM_MAIL: Int = 0
        const val VIEW_ITEM_FOOTER: Int = 2
        const val VIEW_ITEM_AUTO_DELETE_SHOW_EMPTY_BUTTON: Int = 4
        const val VIEW_ITEM_AUTO_DELETE_HIDE_EMPTY_BUTTON: Int = 5
        const val VIEW_ITEM_ADITION_INBOX_AD: Int = 1

        // Google Inbox Ads
        const val VIEW_ITEM_GOOGLE_INBOX_AD: Int = 6
        const val VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER: Int = 7

        // Expire Days Header
        const val VIEW_ITEM_EXPIRE_DAYS_HEADER: Int = 8

        // Folder
        const val VIEW_ITEM_FOLDER: Int = 9

        // Section Header
        const val VIEW_ITEM_SECTION_HEADER: Int = 10

        // Criteo Inbox Ads
        const val VIEW_ITEM_CRITEO_INBOX_AD: Int = 11
        const val VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER: Int = 12
    }
}
