package com.meltarix.portal.ui.attachment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile
import javax.inject.Inject

/**
 * Builds the view models of the attachment screens from the attachment store, the download
 * commands and the helpers that hand a stored attachment on. No attachment view model is in this
 * tree yet, so every class asked for is unknown.
 */
@Suppress("unused")
class AttachmentViewModelFactory @Inject constructor(
    private val attachmentRepository: AttachmentRepository,
    private val commandFactory: CommandFactory,
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val preferences: Preferences,
    private val context: Context,
    private val saveAttachmentToFile: SaveAttachmentToFile
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw IllegalArgumentException("Unknown view model class $modelClass")
}
