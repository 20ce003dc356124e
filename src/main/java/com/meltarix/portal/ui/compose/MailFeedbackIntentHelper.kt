package com.meltarix.portal.ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.web.mobile.android.mail.R

/**
 * Builds the intent that opens a new mail with the feedback report as its body.
 */
class MailFeedbackIntentHelper {

    fun getFeedbackIntent(context: Context, feedbackText: String): Intent {
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_mail_subject))
            putExtra(Intent.EXTRA_TEXT, feedbackText)
        }
    }
}
