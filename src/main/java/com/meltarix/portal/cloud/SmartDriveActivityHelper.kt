/*
 * Starts the cloud storage screen in insert mode for a result. The constants are the action names
 * and the keys under which the intent carries the credentials, file name, attachment id and source
 * URI. REQUEST_CODE_INSERT lets the fragment tell this result apart from others.
 */
package com.meltarix.portal.cloud

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import de.web.mobile.android.mail.R

/** Starts the cloud storage (SmartDrive) screen. */
object SmartDriveActivityHelper {

    const val ACTION_INSERT = "com.meltarix.portal.cloud.action.INSERT"
    const val ACTION_PICK = "com.meltarix.portal.cloud.action.PICK"
    const val EXTRA_CREDENTIALS = "key_smartdrive_credentials"
    const val EXTRA_FILE_NAME = "key_file_name"
    const val EXTRA_ATTACHMENT_ID = "key_attachment_id"
    const val EXTRA_SOURCE_URI = "key_source_uri"
    const val REQUEST_CODE_INSERT = 777

    /**
     * Lets the user pick a cloud folder and uploads the file found at sourceUri there. The result
     * comes back to the fragment under REQUEST_CODE_INSERT.
     */
    @JvmStatic
    fun startSmartDriveActivityInInsertMode(
        fragment: Fragment,
        credentials: SmartDriveCredentials,
        fileName: String,
        attachmentId: Long,
        sourceUri: String
    ) {
        // setPackage limits the intent to this app's own activities, so no other app can answer
        // the action.
        val intent = Intent(ACTION_INSERT)
            .setPackage(fragment.requireContext().packageName)
            .putExtra(EXTRA_CREDENTIALS, credentials)
            .putExtra(EXTRA_FILE_NAME, fileName)
            .putExtra(EXTRA_ATTACHMENT_ID, attachmentId)
            .putExtra(EXTRA_SOURCE_URI, sourceUri)
        try {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, REQUEST_CODE_INSERT)
        } catch (e: ActivityNotFoundException) {
            // If no activity in the package handles the action, the user sees a toast and the
            // fragment receives no result.
            Toast.makeText(fragment.requireContext(), R.string.no_application_found, Toast.LENGTH_LONG).show()
        }
    }
}
