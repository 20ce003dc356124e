/*
 * Packs an account id and a Folder into a result Intent under the smart-inbox category result
 * code, and reads them back. Reading yields null unless the code matches and both extras are
 * present.
 */
package com.meltarix.portal.ui.maildetails

import android.app.Activity
import android.content.Intent
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment.Companion.SMART_INBOX_CATEGORY_CLICK_RESULT_CODE

/** The smart-inbox category the user chose in the mail view, handed back to the mail list. */
data class MailViewActivityResult(val accountId: Long, val folder: Folder)

private const val EXTRA_ACCOUNT_ID = "MailViewActivityResult.AccountId"
private const val EXTRA_FOLDER = "MailViewActivityResult.Folder"

fun MailViewActivityResult.putAsActivityResult(activity: Activity?) {
    activity?.setResult(
        SMART_INBOX_CATEGORY_CLICK_RESULT_CODE,
        Intent().putExtra(EXTRA_ACCOUNT_ID, accountId).putExtra(EXTRA_FOLDER, folder)
    )
}

fun getResultFromActivityResult(resultCode: Int, data: Intent?): MailViewActivityResult? {
    if (resultCode != SMART_INBOX_CATEGORY_CLICK_RESULT_CODE || data == null || !data.hasExtra(EXTRA_ACCOUNT_ID)) return null
    // getParcelableExtra without a class argument is deprecated on newer API levels; a missing
    // Folder makes the whole result null.
    @Suppress("DEPRECATION")
    val folder = data.getParcelableExtra<Folder>(EXTRA_FOLDER) ?: return null
    return MailViewActivityResult(data.getLongExtra(EXTRA_ACCOUNT_ID, -1L), folder)
}
