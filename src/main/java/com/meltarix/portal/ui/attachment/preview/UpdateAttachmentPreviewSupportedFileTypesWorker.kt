/*
 * A WorkManager job that asks the server, through the first account in the preferences, which file
 * types the attachment preview can show, and stores the answer in the attachment repository.
 * doWork fills its own fields by injection before anything else. It then ends in success, or in
 * retry when the request fails.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads the file types the office viewer can preview, through the first account, and keeps them
 * for the attachment preview. An answer without types keeps the stored ones.
 */
class UpdateAttachmentPreviewSupportedFileTypesWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    override fun doWork(): Result {
        // Fills the three @Inject fields. They are lateinit and are read right below, so this must
        // come first.
        ComponentProvider.getApplicationComponent().inject(this)
        // With no account there is nothing to ask through, so the job ends as a success rather
        // than a retry.
        val account = preferences.accounts.filterIsInstance<Account>().firstOrNull() ?: return Result.success()
        return try {
            val response = mailCommunicatorProvider.getMailCommunicator(account.uuid).downloadSupportedTypesForAttachmentPreview()
            val fileTypes = response.body()?.fileTypes
            // An error status is handled like an answer without types: nothing is stored and the
            // job still succeeds.
            if (response.isSuccessful && fileTypes != null) {
                attachmentRepository.storeAttachmentPreviewSupportedFileTypes(fileTypes)
            }
            Result.success()
        } catch (e: AccountUnavailableException) {
            Timber.d(e, "Account gone before the preview file types were loaded")
            Result.success()
        } catch (e: RequestException) {
            Timber.w(e, "Loading the preview file types failed")
            // A failed request asks WorkManager to run the job again later.
            Result.retry()
        }
    }
}
