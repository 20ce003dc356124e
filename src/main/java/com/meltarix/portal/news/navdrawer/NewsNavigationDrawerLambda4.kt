/*
 * Renders the news navigation drawer with the provider's category list, a fixed account built from
 * literal values, and a callback that does nothing.
 */
package com.meltarix.portal.news.navdrawer

import androidx.compose.runtime.Composable

import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategoryProvider

internal val NewsNavigationDrawerLambda4: @Composable () -> Unit = {
    NewsNavigationDrawer(
        NewsCategoryProvider.newsCategories,
        DrawerAccountRepresentation(1L, "1x1x1x1x1", "Alex Sample", "alex.sample@mail.example", 0),
        {}
    )
}
