/*
 * Starts the compose activity with explicit intents that name it by a class string. New mails and
 * drafts carry an account id, and drafts also carry the draft id. Reply, reply-all and forward
 * instead set an action string and the id of the mail to quote, and carry no account id.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.content.Intent
import javax.inject.Inject

/**
 * Opens the compose screen for a new mail, a reply, a reply to all or a forward.
 */
class MailComposeStarter @Inject constructor() {

    fun startCompose(activity: Activity, accountId: Long) {
        activity.startActivity(composeIntent(activity).putExtra(EXTRA_ACCOUNT_ID, accountId))
    }

    /**
     * Opens a stored draft for editing.
     */
    fun startEditDraft(activity: Activity, accountId: Long, draftId: Long) {
        activity.startActivity(
            composeIntent(activity)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_DRAFT_ID, draftId)
        )
    }

    fun startReplyMessage(activity: Activity, mailId: Long) = startWithQuotedMail(activity, ACTION_REPLY, mailId)

    fun startReplyAllMessage(activity: Activity, mailId: Long) = startWithQuotedMail(activity, ACTION_REPLY_ALL, mailId)

    fun startForwardMessage(activity: Activity, mailId: Long) = startWithQuotedMail(activity, ACTION_FORWARD, mailId)

    private fun startWithQuotedMail(activity: Activity, action: String, mailId: Long) {
        activity.startActivity(
            composeIntent(activity)
                .setAction(action)
                .putExtra(EXTRA_QUOTE_MAIL_ID, mailId)
        )
    }

    /**
     * setClassName with a string needs no compile-time link to the compose activity. Renaming or
     * moving that class makes startActivity throw ActivityNotFoundException at run time.
     */
    private fun composeIntent(activity: Activity) = Intent().setClassName(activity, COMPOSE_ACTIVITY)

    private companion object {
        const val COMPOSE_ACTIVITY = "com.meltarix.portal.android.mail.compose.ComposeActivityCompose"

        // Read by the compose screen (HandleIntentData.kt).
        const val EXTRA_ACCOUNT_ID = "account_id_key"
        const val EXTRA_QUOTE_MAIL_ID = "quote_mail_id_key"
        const val EXTRA_DRAFT_ID = "draft_id_key"
        // These are plain action strings, not Intent constants. The explicit class name routes the
        // intent, so no intent filter has to match them.
        const val ACTION_REPLY = "reply"
        const val ACTION_REPLY_ALL = "reply_all"
        const val ACTION_FORWARD = "forward"
    }
}
