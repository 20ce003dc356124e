package com.meltarix.portal.android.mail.compose

import android.content.Intent
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the mail data from the intent, handles the intent on the main thread if the account has an identity
 * and loads the identities for new mails.
 */
internal suspend fun ComposeViewModelCompose.handleIntentData(intent: Intent) {
    // Missing extras fall back to -333 for the account, -100 for the quoted mail and 0 for the
    // draft, and these values are stored in mailData unchanged.
    val accountId = intent.getLongExtra("account_id_key", -333L)
    val quoteMailId = intent.getLongExtra("quote_mail_id_key", -100L)
    val draftId = intent.getLongExtra("draft_id_key", 0L)
    val mailUri = intent.getStringExtra("mail_uri_key")
    mailData = ComposeMailData(accountId = accountId, quoteMailId = quoteMailId, draftId = draftId, mailUri = mailUri)
    defaultAccountId = intent.getLongExtra("default_account_id_key", composeMailPlugin.defaultAccountId)
    // This must come after defaultAccountId is assigned, since accountIdOrDefault can depend on
    // it. When no identity exists, the main-thread handling is skipped entirely.
    val hasIdentity = identityRepo.hasAnyIdentity(accountIdOrDefault)
    if (hasIdentity) {
        withContext(Dispatchers.Main) {
            this@handleIntentData.handleIntentOnMain(intent)
        }
    }

    // Only reply, reply all and forward skip loading identities. A null action is not in the list,
    // so it is treated as a new mail.
    if (!listOf(
            "forward",
            "reply_all",
            "reply"
        ).contains(intent.action)
    ) {
        loadIdentitiesForNewMail()
    }
}
