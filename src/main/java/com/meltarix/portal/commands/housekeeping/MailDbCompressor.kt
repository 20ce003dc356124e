package com.meltarix.portal.commands.housekeeping

import com.meltarix.portal.android.database.room.MailDatabase

/**
 * Gives the space of deleted mails back to the file system by rebuilding the mail database file.
 */
class MailDbCompressor(private val mailDatabase: MailDatabase) {

    /**
     * Must not run inside a transaction; it blocks other writers while it runs.
     */
    fun compress() {
        mailDatabase.openHelper.writableDatabase.execSQL("VACUUM")
    }
}
