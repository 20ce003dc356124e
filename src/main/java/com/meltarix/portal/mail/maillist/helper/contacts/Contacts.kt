/*
 * getPhotoUri maps a mail address to the photo directory URI of a matching device contact through
 * the contacts provider. createNewContactBundle turns an address header value into insert extras,
 * using AddressWrapper to split the address from the display name. Both methods are independent
 * and keep no state between calls.
 */
package com.meltarix.portal.mail.maillist.helper.contacts

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import dagger.Reusable
import timber.log.Timber
import javax.inject.Inject

/**
 * Reads the device's contacts. Without the contacts permission no photo is found.
 */
@Reusable
class Contacts @Inject constructor(
    private val context: Context,
    private val addressWrapper: AddressWrapper
) {

    /**
     * The photo of the contact that has this mail address, or null when there is none.
     */
    fun getPhotoUri(emailAddress: String): Uri? {
        // Checked on every call because the permission can be revoked at any time, and a query
        // without it throws.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        return try {
            // Selects contacts whose email column equals the given string. A null cursor falls
            // through ?.use to null, and use closes the cursor on every path.
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Email.CONTACT_ID),
                ContactsContract.CommonDataKinds.Email.ADDRESS + " = ?",
                arrayOf(emailAddress),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Column 0 is CONTACT_ID, the only projected column. When several contacts
                    // share the address, only the first row is used.
                    val contactUri = ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        cursor.getLong(0)
                    )
                    // Points at the contact's photo subdirectory; the URI is built without
                    // checking that a photo exists.
                    Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                } else {
                    null
                }
            }
        } catch (e: SecurityException) {
            // Logged as a warning and mapped to null, the same result as a missing permission.
            Timber.w(e, "Contacts could not be read")
            null
        }
    }

    /**
     * Prefilled data for a new contact: the address under "email" and the display name, if any.
     */
    fun createNewContactBundle(addressValue: String?): Bundle {
        // Only the first parsed address is used. When parsing yields nothing, as for null or blank
        // input, the raw value goes under EMAIL unchanged, including null.
        val address = addressWrapper.parseUnencoded(addressValue).firstOrNull()
        return Bundle().apply {
            putString(ContactsContract.Intents.Insert.EMAIL, address?.address ?: addressValue)
            // The name is added only when it is not blank. A value with a display name and an
            // address gives both keys, while a bare address gives EMAIL only.
            address?.personal?.takeIf { it.isNotBlank() }?.let {
                putString(ContactsContract.Intents.Insert.NAME, it)
            }
        }
    }
}
