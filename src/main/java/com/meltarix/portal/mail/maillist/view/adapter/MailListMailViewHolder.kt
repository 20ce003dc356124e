/*
 * Binds a mail item into a row and owns the asynchronous work that row starts. bind sets texts,
 * styles and state icons from the item, the folder type, the view flags and the list type. It then
 * loads trusted-sender icons and pictures through Glide and starts a coroutine that looks up the
 * contact picture. Three pieces of state live across binds of a recycled row: the pending picture
 * job, the trusted image views added to the layout, and a stored swipe height. Each new bind and
 * disposeResources clear the first two, so one item's images do not leak into the next item shown
 * in the row.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.ui.utils.MailTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A mail row: sender (the recipient in drafts, sent and outbox), date, subject, preview, state
 * icons and the contact badge.
 */
class MailListMailViewHolder(
    private val binding: MailListItemBinding,
    private val mailTimeFormatter: MailTimeFormatter,
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val viewModelScope: CoroutineScope,
    private val mailListType: MailListType,
    private val glideRequestManager: RequestManager,
    private val backgroundDispatcher: CoroutineDispatcher,
) : RecyclerView.ViewHolder(binding.root), DisposableViewHolder {

    private val addressWrapper = AddressWrapper()
    private val contactBadgeSize = itemView.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
    /**
     * Values of zero or less, -1 included, mean no stored height; bind applies a height only when
     * it is above zero.
     */
    private var lastDraggedRowHeight = -1
    /**
     * The running contact picture lookup. It is cancelled before a new one starts and on dispose,
     * so a late result for an earlier item cannot land on a reused row.
     */
    private var contactPictureJob: Job? = null
    /**
     * The image views this holder added to the trusted images row. They are kept so that the next
     * bind or dispose removes exactly these views and no others in that layout.
     */
    private val trustedImageViews = mutableListOf<ImageView>()

    /** A row height of a swiped row to keep while its delete confirmation shows; -1 for none. */
    fun setLastDraggedRowHeightViewHolder(rowHeight: Int) {
        lastDraggedRowHeight = rowHeight
    }

    fun bind(
        item: MailListMailItem,
        currentFolderMetaInfo: MailListAdapterFolderUpdate?,
        contactBadgeAnimationDetails: ContactBadgeAnimationDetails,
        mailListMailViewHolderViewFlags: MailListMailViewHolderViewFlags,
        smartInboxAccountPermissions: SmartInboxAccountPermissions,
    ) {
        // With no folder info the in-check is false and the sender is shown. For example, folder
        // type 2 gives true, so the row names the recipient.
        val isRecipientImportant = currentFolderMetaInfo?.folderType in RECIPIENT_FOLDER_TYPES
        val name = if (isRecipientImportant) item.to else item.from
        // The row names the people (their display names where the header gives them), not the raw header.
        binding.txtFrom.text = addressWrapper.getFriendlyNames(addressWrapper.parseUnencoded(name)).ifEmpty { name }
        binding.txtDate.text = mailTimeFormatter.formatMailDate(item.internalDate)
        binding.txtSubject.text = item.subject
        binding.txtMessage.text = item.preview
        val style = if (item.isUnread) Typeface.BOLD else Typeface.NORMAL
        binding.txtFrom.setTypeface(null, style)
        binding.txtSubject.setTypeface(null, style)

        // Where starring is supported the star shows on every row, and a tap stars or unstars the mail.
        val isStarTappable = mailListMailViewHolderViewFlags.showPriorityFlagInMailList && mailListType == MailListType.MAIL_LIST
        // An unstarred mail shows the star only when starring is enabled. In the ORDERS list the
        // star stays hidden even for a starred mail.
        binding.imgStarredIcon.isVisible = (item.isStarred || isStarTappable) && mailListType == MailListType.MAIL_LIST
        binding.imgStarredIcon.isActivated = item.isStarred
        binding.imgStarredIcon.setOnClickListener { mailListItemActions.starClicked(item) }
        // This must come after setOnClickListener, because setting a listener makes a view
        // clickable. Here clickability is turned back off when the star is not tappable.
        binding.imgStarredIcon.isClickable = isStarTappable
        binding.imgPriorityIcon.isVisible = false
        binding.imgAnsweredIcon.isVisible = item.isAnswered
        binding.imgForwardedIcon.isVisible = item.isForwarded
        binding.imgAttachmentIcon.isVisible = item.hasAttachments
        binding.pgpIcon.isVisible = item.isPgpMail
        // Drafts count as failed in any state other than SYNCED, compared by ordinal. Outbox mails
        // count as failed only in ERROR, compared by its value. Every other folder type, and a
        // missing folder, shows no failure icon.
        binding.imgSyncFailed.isVisible = when (currentFolderMetaInfo?.folderType) {
            FOLDER_TYPE_DRAFTS -> item.syncStatus != DraftSyncState.SYNCED.ordinal
            FOLDER_TYPE_OUTBOX -> item.syncStatus == OutboxSyncState.ERROR.value
            else -> false
        }
        bindTrustedSender(item)
        binding.inlineAttachmentsView.isVisible =
            mailListMailViewHolderViewFlags.showAttachmentsInMailList && item.attachments.isNotEmpty()
        // Attachments are handed to the view only when it is shown; a hidden view is not updated.
        if (binding.inlineAttachmentsView.isVisible) {
            binding.inlineAttachmentsView.setAttachments(item.attachments, object : MailListAttachmentView.ClickListener {
                override fun onAttachmentItemClicked(attachmentId: Long, mailId: Long) =
                    mailListItemActions.attachmentClicked(attachmentId, mailId, item.accountId)
            })
        }
        binding.deleteConfirmationVisibleLayout.isVisible = mailListMailViewHolderViewFlags.showMailDeleteConfirmation
        // For example, with the delete confirmation showing and a stored height of 120, the row is
        // fixed at 120 px. In every other case it goes back to WRAP_CONTENT, so a recycled row
        // does not keep an earlier fixed height.
        if (mailListMailViewHolderViewFlags.showMailDeleteConfirmation && lastDraggedRowHeight > 0) {
            itemView.layoutParams = itemView.layoutParams?.apply { height = lastDraggedRowHeight }
        } else {
            itemView.layoutParams = itemView.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        // Selection both activates the row view and checks the badge, so the two stay in step.
        itemView.isActivated = mailListMailViewHolderViewFlags.isSelected
        binding.contactBadge.setChecked(mailListMailViewHolderViewFlags.isSelected)

        bindContactBadge(item, name, isRecipientImportant)
        // The position is read when the tap happens, not at bind time, so it follows later moves
        // of the row.
        itemView.setOnClickListener { mailListItemActions.itemClicked(item, absoluteAdapterPosition) }
        itemView.setOnLongClickListener {
            mailListItemActions.itemLongClicked(item, absoluteAdapterPosition)
            true
        }
    }

    /** The trusted sender's seal and brand logo, and below them its pictures where the item shows them. */
    private fun bindTrustedSender(item: MailListMailItem) {
        bindTrustedIcon(binding.trustedSeal, item.sealUri)
        bindTrustedIcon(binding.trustedBrand, item.trustedLogo)
        // Clearing first keeps a rebound row from piling up images from the items it showed
        // before.
        clearTrustedImages()
        if (item.showTrustedImage) {
            item.trustedImages.forEach { url ->
                val image = ImageView(itemView.context)
                // Each trusted image is a square the size of the contact badge.
                binding.trustedImagesRowLinearLayout.addView(image, LinearLayout.LayoutParams(contactBadgeSize, contactBadgeSize))
                glideRequestManager.load(url).into(image)
                trustedImageViews.add(image)
            }
        }
    }

    private fun bindTrustedIcon(view: ImageView, uri: String?) {
        view.isVisible = uri != null
        // A null uri also clears the view, so a reused row neither shows nor keeps loading the
        // previous item's icon.
        if (uri != null) glideRequestManager.load(uri).into(view) else glideRequestManager.clear(view)
    }

    private fun clearTrustedImages() {
        trustedImageViews.forEach {
            glideRequestManager.clear(it)
            binding.trustedImagesRowLinearLayout.removeView(it)
        }
        trustedImageViews.clear()
    }

    private fun bindContactBadge(item: MailListMailItem, name: String?, isRecipientImportant: Boolean) {
        // A contactColor of 0 counts as no color, and one is then derived from the shown name.
        val placeholder = contactBadgeHelper.generateCharacterDrawable(
            name,
            if (item.contactColor != 0) item.contactColor else contactBadgeHelper.generateContactColor(name),
            itemView.context.getColor(android.R.color.white),
            contactBadgeSize,
        )
        // The letter badge is set at once, so the row never shows an earlier item's picture while
        // the lookup runs.
        binding.contactBadge.setFrontImageDrawable(placeholder)
        // Without a trusted configuration no lookup starts and the letter badge stays.
        val trustedConfiguration = item.trustedConfiguration ?: return
        val identifier = contactBadgeHelper.extractBadgeIdentifier(item, isRecipientImportant)
        // Only one lookup per row may run, so the one for the row's previous item is cancelled.
        contactPictureJob?.cancel()
        // The picture lookup may read contacts, so it runs off the main thread.
        contactPictureJob = viewModelScope.launch {
            // Only the lookup runs on the background dispatcher. The Glide call below resumes in
            // viewModelScope's context.
            val uri = withContext(backgroundDispatcher) {
                contactBadgeHelper.createContactPicture(identifier, trustedConfiguration)
            } ?: return@launch
            // The placeholder is shown during loading and again if loading fails. The image is
            // sized to the badge and cropped to a circle.
            glideRequestManager.load(uri)
                .placeholder(placeholder)
                .error(placeholder)
                .override(contactBadgeSize)
                .circleCrop()
                .into(binding.contactBadge.frontImage)
        }
    }

    /**
     * Undoes everything bind can leave running or attached: the picture job, the Glide loads into
     * the badge, seal and brand views, and the added trusted image views.
     */
    override fun disposeResources() {
        contactPictureJob?.cancel()
        contactPictureJob = null
        glideRequestManager.clear(binding.contactBadge.frontImage)
        glideRequestManager.clear(binding.trustedSeal)
        glideRequestManager.clear(binding.trustedBrand)
        clearTrustedImages()
    }

    data class SmartInboxAccountPermissions(
        val isAccountNewsletterAllowed: Boolean,
        val isAccountShoppingAllowed: Boolean,
        val isAccountSocialAllowed: Boolean,
    )

    private companion object {
        // Drafts, sent and outbox show the recipient.
        val RECIPIENT_FOLDER_TYPES = setOf(1, 2, 4)
        const val FOLDER_TYPE_DRAFTS = 1
        const val FOLDER_TYPE_OUTBOX = 4
    }
}
