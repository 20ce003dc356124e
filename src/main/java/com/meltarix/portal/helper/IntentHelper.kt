/*
 * Checks whether an installed activity can show or create a contact. It also starts activities so
 * that a missing handler does not crash the caller; a snackbar on the given view tells the user
 * instead.
 */
package com.meltarix.portal.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar

import de.web.mobile.android.mail.R

import kotlin.jvm.JvmStatic

import timber.log.Timber

object IntentHelper {
    fun canHandleShowOrCreateContact(context: Context): Boolean {
        val contactSuggestionIntent =
            Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, Uri.fromParts("tel", "123456789", null))
        return canIntentBeHandled(context, contactSuggestionIntent)
    }

    private fun canIntentBeHandled(context: Context, intent: Intent): Boolean {
        val matchedActivities =
            context.packageManager.queryIntentActivities(intent, 0)
        return matchedActivities.size > 0
    }

    @JvmStatic
    fun startActivitySafely(view: View?, intent: Intent) {
        try {
            // Assigning flags replaces any flags the caller already set on the intent. NEW_TASK
            // lets the start work from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // With a null view nothing is started and, since no exception occurs, no snackbar
            // appears either.
            view?.context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "Activity couldn't be found")
            if (view != null) {
                ColoredSnackbar.make(view, R.string.no_application_found, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
