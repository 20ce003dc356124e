package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo
import com.meltarix.portal.database.orm.Mail

/** Decides whether the external content (remote images) of a mail is loaded without asking. */
class ExternalContentManager(
    private val knownReceiversRepo: KnownReceiversRepo,
    private val preferences: Preferences
) {

    /** The user allowed it for all mails of this sender address. */
    fun shouldShowExternalContentOfMailsFromSender(sender: String): Boolean =
        sender.isNotEmpty() && knownReceiversRepo.isExternalContentAllowed(sender)

    /** The account loads external content of all mails, or the mail comes from a verified sender. */
    fun isAllowedToLoadContentAutomatically(mail: Mail, accountId: Long): Boolean {
        val account = preferences.getAccount(accountId) ?: return false
        return account.isLoadExternalImagesEnabled || mail.isTrusted() == true
    }
}
