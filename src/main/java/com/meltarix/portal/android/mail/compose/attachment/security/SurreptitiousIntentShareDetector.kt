package com.meltarix.portal.android.mail.compose.attachment.security

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * Guards the share intent: another app may hand compose a uri that points into this app's own
 * storage, so that the app's private files would be attached and sent out.
 */
class SurreptitiousIntentShareDetector(private val context: Context) {

    fun isSurreptitious(uri: Uri): Boolean = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> isInPrivateStorage(uri.path)
        // Only this app's own providers serve its private files.
        ContentResolver.SCHEME_CONTENT -> uri.authority?.startsWith(context.packageName) == true
        else -> false
    }

    private fun isInPrivateStorage(path: String?): Boolean {
        if (path == null) {
            return false
        }
        // The canonical path resolves "..", and symbolic links that lead into the data folder.
        return try {
            val canonicalPath = File(path).canonicalPath
            val dataDir = File(context.applicationInfo.dataDir).canonicalPath
            canonicalPath == dataDir || canonicalPath.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            true
        }
    }
}
