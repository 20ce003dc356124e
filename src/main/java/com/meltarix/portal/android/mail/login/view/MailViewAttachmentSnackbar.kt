package com.meltarix.portal.android.mail.login.view

import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable

/**
 * Shows the snackbar of an attachment download or upload and remembers what it shows while it is
 * on screen, so the screen can save it and show it again after being recreated.
 */
class MailViewAttachmentSnackbar {

    @JvmField
    var type: Type? = null

    @JvmField
    var filePath: String? = null

    @JvmField
    var message: String? = null

    private var shown: Snackbar? = null

    fun showSnackbar(snackbar: Snackbar, message: String?, filePath: String?, type: Type) {
        remember(snackbar, message, filePath, type)
        snackbar.show()
    }

    /** The action passes filePath to onAction. */
    fun showSnackbar(
        snackbar: Snackbar,
        message: String?,
        filePath: String?,
        type: Type,
        @StringRes actionText: Int,
        onAction: (String?) -> Unit
    ) {
        remember(snackbar, message, filePath, type)
        if (filePath != null) {
            snackbar.setAction(actionText) { onAction(filePath) }
        }
        snackbar.show()
    }

    private fun remember(snackbar: Snackbar, message: String?, filePath: String?, type: Type) {
        this.type = type
        this.filePath = filePath
        this.message = message
        shown = snackbar
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // A snackbar replaced by a newer one is no longer to be restored.
                if (shown === snackbar) {
                    shown = null
                    this@MailViewAttachmentSnackbar.type = null
                    this@MailViewAttachmentSnackbar.filePath = null
                    this@MailViewAttachmentSnackbar.message = null
                }
            }
        })
    }

    enum class Type : Serializable {
        ATTACHMENT_DOWNLOAD, ATTACHMENT_UPLOAD
    }
}
