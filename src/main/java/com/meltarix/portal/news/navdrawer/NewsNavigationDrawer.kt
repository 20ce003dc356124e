/*
 * Builds the news section's side navigation drawer in Jetpack Compose. It stacks a title header,
 * an optional single-account picker, the news category list and a footer with settings and about
 * entries, with dividers between them. NewsNavigationDrawer is the only public entry, and each
 * private composable renders one section. Sections that start activities read the Context from
 * LocalContext. Category taps do not navigate here; each passes the category's relative URL up
 * through onCategorySelected, so the caller decides what to load.
 */
package com.meltarix.portal.news.navdrawer

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.UpdateIndicator
import com.meltarix.portal.navigationDrawer.compose.DrawerListItemRepresentation
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.navigationDrawer.compose.NavDrawerHeader
import com.meltarix.portal.navigationDrawer.compose.NavDrawerListItem
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategory
import com.meltarix.portal.news.preferences.NewsPreferenceActivity
import com.meltarix.portal.ui.preferences.AboutActivity
import de.web.mobile.android.mail.R

@Composable
fun NewsNavigationDrawer(newsCategories: List<NewsCategory>, currentAccount: DrawerAccountRepresentation?, onCategorySelected: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        NewsDrawerHeader()
        // With a null account the picker is skipped entirely, and the first divider sits directly
        // under the header.
        currentAccount?.let { NewsDrawerAccountPicker(currentAccount) }
        NavDrawerDivider()
        NewsCategoriesList(newsCategories, onCategorySelected)
        NavDrawerDivider()
        NewsDrawerFooter()
    }
}

@Composable
private fun NewsCategoriesList(newsCategories: List<NewsCategory>, onCategorySelected: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Emits one row per category in list order; an empty list leaves the two dividers with
        // nothing between them.
        newsCategories.forEach { category ->
            val representation = DrawerListItemRepresentation(category.categoryName, category.iconResId)
            // The click captures this iteration's category, so each row reports its own
            // relativeUrl; the trailing empty lambda adds no extra row content.
            NavDrawerListItem(item = representation, onClick = { onCategorySelected(category.relativeUrl) }) {}
        }
    }
}

@Composable
private fun NewsDrawerHeader() {
    NavDrawerHeader(R.string.news_navigation_drawer_title)
}

@Composable
private fun NewsDrawerAccountPicker(currentAccount: DrawerAccountRepresentation) {
    val context = LocalContext.current
    val accountItem = AccountItem(currentAccount.name, currentAccount.email, currentAccount.accountUuid, currentAccount.unreadCount)
    // The picker gets a one-element list whose only entry is also the selected item, so there is
    // no other account to switch to.
    val accounts = listOf(accountItem)
    val updateIndicator = UpdateIndicator(false, null)
    AccountPicker(
        accounts,
        accountItem,
        updateIndicator,
        {}, {
            context.startActivity(Intent(context, NewsPreferenceActivity::class.java))
        })
}

@Composable
private fun NewsDrawerFooter() {
    val context = LocalContext.current

    Column {
        NavDrawerFooterListItem(R.string.settings_action, onClick = {
            context.startActivity(Intent(context, NewsPreferenceActivity::class.java))
        }, icon = ComposableSingletonsNewsNavigationDrawer.lambda_2)
        NavDrawerFooterListItem(R.string.about, onClick = {
            context.startActivity(AboutActivity.getIntent(context, true))
        }, icon = ComposableSingletonsNewsNavigationDrawer.lambda_3)
    }
}

@Preview(name = "LightTheme", showBackground = true)
@Composable
private fun NewsNaviDrawerPreview() {
    ExtendedNavDrawerTheme(content = ComposableSingletonsNewsNavigationDrawer.lambda_4)
}
