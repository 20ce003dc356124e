package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.mail.maillist.data.InboxAdWithImages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class InboxAdsRepository @Inject constructor(
    private val inboxAdRoomDatabase: InboxAdRoomDatabase
) {

    /**
     * Visible ads of the account and folder type, each with its images. Emits again when either
     * table changes, so images inserted after their ad still arrive. An unknown account gives an
     * empty list.
     */
    fun getAllInboxAdFlow(accountUuid: String?, folderType: String): Flow<List<InboxAdWithImages>> {
        if (accountUuid == null) {
            return flowOf(emptyList())
        }
        return combine(
            inboxAdRoomDatabase.inboxAdDao().getAllInboxAdFlow(accountUuid, folderType),
            inboxAdRoomDatabase.inboxAdImageDao().getAllInboxAdImagesFlow()
        ) { inboxAds, images ->
            val imagesByAdId = images.groupBy { it.adId }
            inboxAds.map { InboxAdWithImages(it, imagesByAdId[it.adId].orEmpty()) }
        }
    }

    suspend fun getInboxAdByUuid(uuid: String): InboxAdData? =
        inboxAdRoomDatabase.inboxAdDao().getSuspendInboxAdByUuid(uuid)

    suspend fun updateSuspend(inboxAdData: InboxAdData) {
        inboxAdRoomDatabase.inboxAdDao().update(inboxAdData)
    }
}
