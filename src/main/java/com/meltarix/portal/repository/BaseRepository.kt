package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.MailDatabase
import dagger.Lazy

/**
 * Base of the repositories on the mail database. The database is resolved on first use.
 */
open class BaseRepository(private val mailDatabase: Lazy<MailDatabase>) {

    /**
     * Runs the block in one database transaction; an exception rolls back every change of the
     * block and is rethrown.
     */
    fun runInTransaction(block: () -> Unit) {
        mailDatabase.get().runInTransaction { block() }
    }
}
