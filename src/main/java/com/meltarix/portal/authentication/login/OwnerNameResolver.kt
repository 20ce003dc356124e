package com.meltarix.portal.authentication.login

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import timber.log.Timber

/**
 * Finds the display name of the person an address belongs to: the contact that has the address,
 * else the device owner's profile. Without the contacts permission there is no name.
 */
class OwnerNameResolver(private val context: Context) {

    fun getOwnerName(email: String?): String? {
        if (email.isNullOrEmpty()) {
            return null
        }
        return try {
            queryName(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Email.CONTENT_LOOKUP_URI, Uri.encode(email)))
                ?: queryName(ContactsContract.Profile.CONTENT_URI)
        } catch (e: SecurityException) {
            Timber.i(e, "No permission to read the owner name")
            null
        }
    }

    private fun queryName(uri: Uri): String? {
        val projection = arrayOf(ContactsContract.Contacts.DISPLAY_NAME)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(0)?.takeIf { it.isNotBlank() }
            }
        }
        return null
    }
}
