package com.meltarix.portal.core.restmail.sync

import android.database.sqlite.SQLiteFullException

import javax.inject.Inject

import timber.log.Timber

/**
 * Handles the failures of a sync that are no network errors, most of all a full device storage
 * that made the database writes fail.
 */
class MailSyncExceptionHandler @Inject constructor() {

    fun handleDeviceFullException(accountUuid: String, exception: Exception, remoteQuery: String?) {
        if (isDeviceFull(exception)) {
            Timber.e(exception, "Device storage full while syncing %s of account %s", remoteQuery, accountUuid)
        } else {
            Timber.e(exception, "Sync of %s of account %s failed", remoteQuery, accountUuid)
        }
    }

    private fun isDeviceFull(exception: Throwable): Boolean =
        generateSequence(exception) { it.cause }.take(MAX_CAUSE_DEPTH).any {
            it is SQLiteFullException || it.message?.contains("ENOSPC") == true
        }

    private companion object {
        const val MAX_CAUSE_DEPTH = 10
    }
}
