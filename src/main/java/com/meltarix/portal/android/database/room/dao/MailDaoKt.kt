/*
 * Extension helpers that strip an "unknown_" prefix from mail uids.
 */
@file:JvmName("MailDaoKt")

package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.MailListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<List<MailListEntity>>.handleUnknownFolder(): Flow<List<MailListEntity>> {
    return this.map {
        it.handleForUnknownFolder()
    }
}

/**
 * Mutates matching elements in place and returns the same list: "unknown_abc" becomes "abc".
 */
fun List<MailListEntity>.handleForUnknownFolder(): List<MailListEntity> {
    return this.apply {
        filter { it.remoteMailUid.startsWith("unknown_") }
            .forEach { it.remoteMailUid = it.remoteMailUid.removePrefix("unknown_") }
    }
}
