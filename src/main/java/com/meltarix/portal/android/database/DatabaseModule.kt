package com.meltarix.portal.android.database

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.injection.ComponentProvider

/**
 * Hands the app's Room databases to the feature modules. The application component owns the
 * single database instance, so it must exist before a module reads this.
 */
object DatabaseModule {

    val roomDatabaseComponent: RoomDatabaseComponent
        get() = RoomDatabaseComponent(ComponentProvider.getApplicationComponent().getRoomMailDatabase())
}

/**
 * What the database module hands to the other modules.
 */
class RoomDatabaseComponent(val mailDatabase: MailDatabase)
