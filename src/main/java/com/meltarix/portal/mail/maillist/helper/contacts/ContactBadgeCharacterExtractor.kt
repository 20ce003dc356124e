package com.meltarix.portal.mail.maillist.helper.contacts

import javax.inject.Inject

/**
 * Picks the character shown on a letter badge when there is no contact photo.
 */
class ContactBadgeCharacterExtractor @Inject constructor() {

    /**
     * The first letter or digit of the name, or an empty string when it has none.
     */
    fun extract(senderName: String?): String =
        senderName?.firstOrNull { it.isLetterOrDigit() }?.toString().orEmpty()
}
