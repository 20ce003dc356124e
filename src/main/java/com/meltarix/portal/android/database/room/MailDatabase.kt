/*
 * Declares the Room mail database at schema version 13, with six entity tables and the
 * ExtendedMailView view. Room supplies the implementation of the seven DAO getters. DatabaseModule
 * and RoomMailProvider both take this database from the application component.
 */
package com.meltarix.portal.android.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.RawDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.ExtendedMailView
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

/**
 * Mails, folders, virtual folders and what hangs off a mail.
 */
@Database(
    entities = [
        MailEntity::class,
        FolderEntity::class,
        VirtualFolderEntity::class,
        MailVirtualFolderXRefEntity::class,
        AttachmentEntity::class,
        TrustedDialogImageEntity::class
    ],
    views = [ExtendedMailView::class],
    version = 13
)
/**
 * Any change to the entities or the view alters the schema identity Room stores in the file, so
 * version must be raised alongside it, together with a migration that carries existing files
 * forward.
 */
abstract class MailDatabase : RoomDatabase() {

    abstract fun mailDao(): MailDao

    abstract fun folderDao(): FolderDao

    abstract fun virtualFolderDao(): VirtualFolderDao

    abstract fun mailVirtualFolderXRefDao(): MailVirtualFolderXRefDao

    abstract fun attachmentDao(): AttachmentDao

    abstract fun rawDao(): RawDao

    abstract fun trustedDialogImageDao(): TrustedDialogImageDao
}
