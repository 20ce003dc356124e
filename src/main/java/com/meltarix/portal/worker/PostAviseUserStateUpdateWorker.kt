/*
 * Refreshes the stored post avise state of each account once a day while the network is connected.
 * doWork injects its dependencies and walks the stored accounts, skipping those without the
 * POST_AVISE feature. For the rest it loads the state through the request manager and saves it on
 * the account. The nested Enqueuer registers the periodic request under one fixed name, so
 * repeated calls keep a single schedule.
 */
package com.meltarix.portal.worker

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.post.PostAviseRequestManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Loads the post avise state of every account the feature is on for and stores it with the account.
 */
class PostAviseUserStateUpdateWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var postAviseRequestManager: PostAviseRequestManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * A failed request is retried later; an account removed meanwhile is skipped.
     */
    override fun doWork(): Result {
        // The lateinit fields below are set only here, and reading any of them before this call
        // throws.
        ComponentProvider.getApplicationComponent().inject(this)
        // filterIsInstance keeps only Account objects, so nulls or other entries in the list are
        // passed over.
        for (account in preferences.accounts.filterIsInstance<Account>()) {
            if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.POST_AVISE)) {
                continue
            }
            try {
                // A null state leaves that account's stored state and its saved preferences
                // untouched.
                val state = postAviseRequestManager.loadPostAviseUserState(account) ?: continue
                account.setPostAviseUserState(state)
                // Each account is saved on its own, so accounts handled before a later failure
                // keep their new state.
                account.save(preferences)
            } catch (e: AccountUnavailableException) {
                Timber.d(e, "Account gone before its post avise state was loaded")
            } catch (e: RequestException) {
                Timber.w(e, "Loading the post avise state failed")
                // Returning here stops the loop, so accounts after the failing one wait for the
                // retried run. For example, with accounts A, B and C and a request failure on B,
                // only A is updated in this run.
                return Result.retry()
            }
        }
        return Result.success()
    }

    /**
     * Schedules the daily update while the network is connected; an update already scheduled is kept.
     */
    class Enqueuer(private val context: Context) {

        fun enqueue() {
            // This is a one-day interval, and WorkManager may run the work at any point within
            // each period once the network is connected.
            val request = PeriodicWorkRequestBuilder<PostAviseUserStateUpdateWorker>(1, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // With KEEP, a second enqueue while work of this name exists drops the new request, so
            // the first request's interval and constraints stay.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    private companion object {
        /**
         * Every enqueue shares this name, which is what lets KEEP find the existing schedule.
         */
        const val WORK_NAME = "PostAviseUserStateUpdateWorker"
    }
}
