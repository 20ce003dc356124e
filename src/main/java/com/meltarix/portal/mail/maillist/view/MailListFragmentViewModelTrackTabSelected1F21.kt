/*
 * Holds for every time except -1.
 */
package com.meltarix.portal.mail.maillist.view

internal class MailListFragmentViewModelTrackTabSelected1F21 {
    suspend operator fun invoke(time: Long) = time != -1L
}
