package com.meltarix.portal.ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.web.mobile.android.mail.R

/**
 * Builds the intent that opens this app's compose screen with the feedback subject and the feedback
 * report as its body, handed on as a mailto URI.
 */
class MailFeedbackIntentHelper {

    fun getFeedbackIntent(context: Context, feedbackText: String): Intent {
        val mailUri = "mailto:?subject=" + Uri.encode(context.getString(R.string.feedback_mail_subject)) +
            "&body=" + Uri.encode(feedbackText)
        return Intent().setClassName(context, COMPOSE_ACTIVITY).putExtra(EXTRA_MAIL_URI, mailUri)
    }

    private companion object {
        const val COMPOSE_ACTIVITY = "com.meltarix.portal.android.mail.compose.ComposeActivityCompose"

        // Read by the compose screen (HandleIntentData.kt).
        const val EXTRA_MAIL_URI = "mail_uri_key"
    }
}
