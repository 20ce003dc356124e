/*
 * Cleans up a deleted account's leftover data in the background through WorkManager. Enqueuer
 * queues one work request that carries the account's uuid. doWork injects its dependencies and
 * skips the work if the uuid belongs to an account again. Otherwise it clears that uuid's pay-mail
 * status, smart inbox permissions and login wizard data. When no account remains, it also clears
 * the known receivers and all feedback items. A RuntimeException during cleaning makes WorkManager
 * retry the whole job later.
 */
package com.meltarix.portal.cleaning

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage
import com.meltarix.portal.database.providers.clients.AccountProviderClient
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject
import timber.log.Timber

/**
 * Removes what is left of an account after AccountDataCleaner deleted it: its pay-mail flags,
 * smart inbox permissions and wizard counters. Once the last account is gone, the data shared by
 * all accounts goes as well.
 */
class AccountDataCleanerPostWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var accountProviderClient: AccountProviderClient

    @Inject
    lateinit var feedbackDataRepository: FeedbackDataRepository

    @Inject
    lateinit var knownReceiversRepo: KnownReceiversRepo

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var permissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var loginWizardStorage: LoginWizardStorage

    override fun doWork(): Result {
        // WorkManager creates workers rather than Dagger, so the lateinit fields are filled here
        // and must not be touched before this line.
        ComponentProvider.getApplicationComponent().inject(this)
        // Work without a uuid can never succeed, so it fails at once without a retry.
        val accountUuid = inputData.getString(KEY_ACCOUNT_UUID) ?: return Result.failure()
        crashManager.addBreadcrumb(GenericBreadcrumb(type = Type.USER, message = "Post cleaning for account $accountUuid", ticket = "AMAIL-32406"))
        // A uuid that is in use again must keep its data.
        if (preferences.getAccount(accountUuid) != null) {
            return Result.success()
        }
        return try {
            payMailManager.clearStatus(accountUuid)
            permissionStore.deletePermissions(accountUuid)
            loginWizardStorage.clear(accountUuid)
            // Checked after this account's own data is cleared; the data shared by all accounts is
            // removed only when preferences hold no account at all.
            if (preferences.accounts.isEmpty()) {
                knownReceiversRepo.clear()
                feedbackDataRepository.deleteAllItems()
            }
            Result.success()
        } catch (exception: RuntimeException) {
            Timber.e(exception, "Post cleaning of account %s failed", accountUuid)
            // A retry runs every step again from the start, including the steps that already
            // succeeded.
            Result.retry()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue(accountId: Long, accountUuid: String) {
            val request = OneTimeWorkRequest.Builder(AccountDataCleanerPostWorker::class.java)
                .setInputData(workDataOf(KEY_ACCOUNT_ID to accountId, KEY_ACCOUNT_UUID to accountUuid))
                .build()
            // Enqueued without constraints or a unique name, so two calls for the same uuid run as
            // two independent jobs.
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    private companion object {
        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_ACCOUNT_UUID = "account_uuid"
    }
}
