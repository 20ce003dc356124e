/*
 * Re-collects the current account's folder with its stored filters whenever an ad load finishes.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.ads.AdLoadFinished

internal suspend fun MailListFragmentViewModel.onAdLoadFinished(adLoadFinished: AdLoadFinished) {
    collectFolder(accountId, folder, filters.getFor(folder))
}
