package com.meltarix.portal.android.mail.netid.ui.contactbadge

import com.meltarix.portal.mail.maillist.ui.contactview.ColorGenerator as MailListColorGenerator
import java.util.Locale

/**
 * Badge colors of the netID account picker, from the mail list's contact palette, so an account
 * gets the same color in both places.
 */
object ColorGenerator {
    fun generateContactColor(email: String?): Int =
        MailListColorGenerator.MATERIAL.getColor(email.orEmpty().lowercase(Locale.ROOT))
}
