package com.meltarix.portal.news.categories

import androidx.annotation.DrawableRes

/**
 * A section of the news site: its name in the drawer, its icon and its path below the news base
 * url.
 */
data class NewsCategory(
    val categoryName: String,
    @DrawableRes val iconResId: Int,
    val relativeUrl: String,
)
