package com.meltarix.portal.news.categories

import de.web.mobile.android.mail.R

/**
 * The sections the news drawer lists. The paths are appended to the news base url as they are.
 */
object NewsCategoryProvider {

    val newsCategories: List<NewsCategory> = listOf(
        NewsCategory("Top News", R.drawable.ic_news_navigationdrawer_category, ""),
        NewsCategory("Politics", R.drawable.ic_news_navigationdrawer_category, "politics/"),
        NewsCategory("Business", R.drawable.ic_news_navigationdrawer_category, "business/"),
        NewsCategory("Sports", R.drawable.ic_news_navigationdrawer_category, "sports/"),
        NewsCategory("Entertainment", R.drawable.ic_news_navigationdrawer_category, "entertainment/"),
        NewsCategory("Technology", R.drawable.ic_news_navigationdrawer_category, "technology/"),
    )
}
