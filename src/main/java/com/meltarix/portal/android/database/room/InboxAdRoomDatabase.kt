/*
 * Declares this Room database at schema version 1 over three entity tables;
 * InboxAdRoomDatabase_Impl implements the DAO getters and creates each DAO once per database
 * instance.
 */
package com.meltarix.portal.android.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage

/**
 * Inbox ads, their images and the accounts' pre-bidding ad units.
 */
@Database(
    entities = [InboxAdData::class, InboxAdImage::class, AccountPreBiddingAdUnitEntity::class],
    version = 1
)
/**
 * Changing any of the three entities changes the schema Room expects, so version has to go up with
 * it.
 */
abstract class InboxAdRoomDatabase : RoomDatabase() {

    abstract fun inboxAdDao(): InboxAdDao

    abstract fun inboxAdImageDao(): InboxAdImageDao

    abstract fun accountPreBiddingAdUnitDao(): AccountPreBiddingAdUnitDao
}
