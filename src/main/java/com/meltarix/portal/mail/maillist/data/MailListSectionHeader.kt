/*
 * Defines three date-bucket headers for the mail list, each mapped to its title string.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.mail.maillist.R

// all section headers share the same fixed id
sealed class MailListSectionHeader : MailListItem(-55L, false) {

    object Today : MailListSectionHeader()
    object Last7Days : MailListSectionHeader()
    object Older : MailListSectionHeader()

    /**
     * The `when` is exhaustive over the sealed objects, so adding a header without a branch will
     * not compile.
     */
    fun getStringId(): Int =
        when (this) {
            is Today -> R.string.header_section_today
            is Last7Days -> R.string.header_section_last_seven_days
            is Older -> R.string.header_section_older
        }

    companion object {
        /**
         * Set by hand to match the three objects above.
         */
        const val NUMBER_OF_SECTIONS = 3
        const val NO_HEADER_FOUND = -1
    }
}
