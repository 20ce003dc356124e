/*
 * Works out, once at construction, which mail-view menu items and icons to show from the folder
 * type and a few flags about the mail. Each visibility value is a fixed boolean computed from the
 * constructor arguments, so a new helper is needed whenever any input changes.
 */
package com.meltarix.portal.ui.maildetails

class MailViewMenuItemHelper(
    currentMailFolderType: Int,
    mailIsInboxAd: Boolean,
    spamFolderAvailable: Boolean,
    mailIsEncrypted: Boolean,
    unsubscribeableNewsletter: Boolean
) {
    // folder types: 5 = spam, 4 = outbox, 6 = unknown
    private val mailInSpamFolder: Boolean = currentMailFolderType == 5
    private val mailInOutbox: Boolean = currentMailFolderType == 4
    private val mailInUnknownFolder: Boolean = currentMailFolderType == 6
    private val isFolderSpamCapable: Boolean = !mailInOutbox && !mailInSpamFolder

    val isReplyItemVisible: Boolean = !mailIsInboxAd && !mailInSpamFolder
    val isReplyAllItemVisible: Boolean = !mailIsInboxAd && !mailInSpamFolder
    val isForwardItemVisible: Boolean = !mailIsInboxAd
    val isMarkAsUnreadVisible: Boolean = !mailIsInboxAd && !mailInOutbox
    val isMoveItemVisible: Boolean = !mailIsInboxAd && !mailInOutbox
    /**
     * Example: folder type 5 makes isFolderSpamCapable false, so the spam item is hidden and the
     * no-spam item below shows; folder type 4 hides both.
     */
    val isSpamItemVisible: Boolean = !mailIsInboxAd &&
            isFolderSpamCapable &&
            spamFolderAvailable
    val isNoSpamItemVisible: Boolean = !mailIsInboxAd && (mailInUnknownFolder || mailInSpamFolder)
    val isPrintMailItemVisible: Boolean = !mailIsInboxAd && !mailInOutbox && !mailIsEncrypted
    val isFavoriteIconVisible: Boolean = !mailIsInboxAd && !mailInOutbox
    val isUnsubscribeItemVisible: Boolean = unsubscribeableNewsletter
}
