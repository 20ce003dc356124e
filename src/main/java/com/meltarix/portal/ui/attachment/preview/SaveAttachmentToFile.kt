/*
 * Copies one stored attachment into a new file in a downloads folder and reports the outcome
 * through an Observable. getSaveAttachmentOnDeviceObservable looks the attachment up, takes a
 * directory from downloadsDirectory and a free name there from uniqueFile, then lets the
 * repository write the bytes. All of this runs only when the Observable is subscribed.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import android.os.Environment
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import io.reactivex.Observable
import java.io.File
import java.io.IOException

/** Saves an attachment into the device's public Downloads folder. */
class SaveAttachmentToFile(
    private val attachmentRepository: AttachmentRepository,
    private val context: Context,
    commandFactory: CommandFactory
) {

    /**
     * Emits SUCCESS with the saved file, or FAILURE. An I/O failure is passed on as an error
     * caused by the IOException.
     */
    fun getSaveAttachmentOnDeviceObservable(attachmentId: Long, accountId: Long): Observable<AttachmentStatusWrapper> =
        Observable.fromCallable {
            // An unknown id ends with FAILURE and no file, before any directory is touched.
            val attachment = attachmentRepository.getAttachmentBlocking(attachmentId, accountId)
                ?: return@fromCallable AttachmentStatusWrapper(null, AttachmentSaveStatus.FAILURE)
            // An attachment without a name is stored under attachment_ plus its id, e.g.
            // attachment_42.
            val target = uniqueFile(downloadsDirectory(), attachment.name ?: "attachment_$attachmentId")
            try {
                if (attachmentRepository.saveAttachmentToFileBlocking(attachmentId, accountId, target)) {
                    AttachmentStatusWrapper(target, AttachmentSaveStatus.SUCCESS)
                } else {
                    AttachmentStatusWrapper(target, AttachmentSaveStatus.FAILURE)
                }
            } catch (e: IOException) {
                throw IllegalStateException("Saving attachment $attachmentId failed", e)
            }
        }

    private fun downloadsDirectory(): File {
        @Suppress("DEPRECATION")
        val publicDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // If the public folder neither exists nor can be created, the app's own external Downloads
        // folder is used. If that is unavailable too, internal files storage is used.
        val directory = if (publicDownloads.isDirectory || publicDownloads.mkdirs()) publicDownloads
        else context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        return directory
    }

    /** "name.pdf", then "name (1).pdf", "name (2).pdf", ... for a file that exists already. */
    private fun uniqueFile(directory: File, fileName: String): File {
        // A slash would point into a subdirectory, so it becomes an underscore.
        val safeName = fileName.replace('/', '_')
        var file = File(directory, safeName)
        // The counter goes before the last dot, unless that dot is the first character. For
        // example, "a.b.pdf" becomes "a.b (1).pdf", while ".profile" becomes ".profile (1)".
        val dot = safeName.lastIndexOf('.').takeIf { it > 0 } ?: safeName.length
        var counter = 1
        while (file.exists()) {
            file = File(directory, "${safeName.substring(0, dot)} ($counter)${safeName.substring(dot)}")
            counter++
        }
        return file
    }
}
