/*
 * Builds the module's objects by hand. The Room database is built when the component is
 * constructed. The repo is assembled from the database's DAOs and outside dependencies on first
 * access. The account cleaner deletes one account's rows through the same database.
 */
package com.meltarix.portal.android.mail.trackandtrace.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.trackandtrace.ShippableConverter
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogModule
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.Executors

/**
 * The track-and-trace module's objects, one of each per init.
 */
class TrackAndTraceComponent internal constructor(
    private val context: Context,
    private val moduleAdapter: TrackAndTraceModuleAdapter
) {

    /**
     * Room's build() opens no connection; the file is opened by the first query.
     */
    private val trackAndTraceDatabase: TrackAndTraceDatabase =
        Room.databaseBuilder(context, TrackAndTraceDatabase::class.java, DATABASE_NAME).build()

    /**
     * Built on first use: it joins in mails from the app's mail database, which the application
     * component owns, and the trusted dialog module's repo.
     */
    val trackAndTraceRepo: TrackAndTraceRepo by lazy {
        // by lazy builds this once, synchronized, so the repo and its single-thread executor exist
        // at most once per component.
        TrackAndTraceRepo(
            trackAndTraceDatabase,
            moduleAdapter,
            ShippableConverter(),
            trackAndTraceDatabase.genericOrderDao(),
            trackAndTraceDatabase.genericOrderMetaDao(),
            trackAndTraceDatabase.shipmentDao(),
            trackAndTraceDatabase.trackingDao(),
            ComponentProvider.getApplicationComponent().getMailDatabase(),
            trackAndTraceDatabase.genericOrderShipmentCrossRefDao(),
            trackAndTraceDatabase.folderMetaDao(),
            Executors.newSingleThreadExecutor(),
            context,
            TrustedDialogModule.trustedDialogRepo,
            Dispatchers.IO
        )
    }

    /**
     * Drops the orders and shipments of a removed account.
     */
    val trackAndTraceAccountCleaner: AccountDataHolder = object : AccountDataHolder {
        override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
            // The three deletes commit together: if any of them throws, runInTransaction rolls
            // back all three.
            trackAndTraceDatabase.runInTransaction {
                trackAndTraceDatabase.genericOrderDao().deleteAll(cleaningData.accountUuid)
                trackAndTraceDatabase.genericOrderMetaDao().deleteAll(cleaningData.accountUuid)
                // Matches on account_uid, so shipments stored under another account are kept.
                trackAndTraceDatabase.shipmentDao().deleteAll(cleaningData.accountUuid)
            }
        }
    }

    private companion object {
        /**
         * File name under the app's database directory; changing it opens a new, empty database.
         */
        const val DATABASE_NAME = "track_and_trace.db"
    }
}
