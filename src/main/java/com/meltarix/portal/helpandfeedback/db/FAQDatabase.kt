package com.meltarix.portal.helpandfeedback.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.entities.FAQEntity

/**
 * The FAQ rows shown on the Help & Feedback screen.
 */
@Database(entities = [FAQEntity::class], version = 2, exportSchema = false)
abstract class FAQDatabase : RoomDatabase() {

    abstract fun faqDao(): FAQDao
}
