package com.meltarix.portal.helpandfeedback.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One FAQ row of the Help & Feedback screen: its title and the help link it opens.
 */
@Entity(tableName = "faq")
data class FAQEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: String,
    val action: String?
)
