package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.ads.AdLoadFinished

/**
 * The ad event's contents are unused; it re-collects the current folder.
 */
internal suspend fun MailListFragmentViewModel.onAdLoadFinished(adLoadFinished: AdLoadFinished) {
    val accountId = getAccountId()
    val folder = getFolder()
    val mailFilters = filters.getFor(getFolder())
    collectFolder(accountId, folder, mailFilters)
}
