package com.meltarix.portal.navigationDrawer.ui

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.meltarix.portal.android.inapppurchase.ui.AdBannerFragment
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview
import de.web.mobile.android.mail.R

/**
 * The mail drawer: the account picker, folders, the purchase banner where upselling is offered, the update hint and,
 * with a PIN set, the app lock.
 */
@Composable
fun NavigationDrawerUI(navigationDrawerParams: NavigationDrawerParams) {
    val viewModel = navigationDrawerParams.viewModel
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .verticalScroll(rememberScrollState()),
    ) {
        NavigationDrawerAccountPicker(navigationDrawerParams)
        NavigationDrawerFolderList(navigationDrawerParams)
        // The in-app purchase library's banner, hosted by the drawer fragment, which gets its clicks.
        if (viewModel.shouldShowUpSelling.value) {
            AndroidView(factory = { context ->
                FrameLayout(context).apply {
                    id = R.id.navigation_drawer_premium_banner
                    navigationDrawerParams.saveAndRetrievePremiumFragment(id, AdBannerFragment.newInstance(
                        R.drawable.cloud_iap_banner_icon,
                        context.getString(R.string.navigation_drawer_iap_banner_title),
                        context.getString(R.string.navigation_drawer_iap_banner_detail),
                        context.getString(R.string.navigation_drawer_iap_banner_footer),
                    ))
                }
            })
        }
        NavigationDrawerFooter(
            viewModel.inAppUpdateIndicator.value.isUpdateAvailable,
            viewModel.inAppUpdateIndicator.value.staleness,
        )
        // With a PIN set, the drawer locks the app, as the cloud drawer and the mail view's menu do.
        if (viewModel.drawerLockLayoutIsVisible.value) {
            NavDrawerFooterListItem(R.string.menu_lock_app, onClick = {
                navigationDrawerParams.hostActivityApi.closeDrawer()
                navigationDrawerParams.pinLockManager.setLocked()
                navigationDrawerParams.pinLockManager.showPinLockIfNeeded(navigationDrawerParams.hostActivityApi as Activity)
            }) { }
        }
    }
}

/**
 * The drawer as previews show it; [closeDrawer] is not called there.
 */
@Composable
fun NavigationDrawer(modifier: Modifier, @Suppress("UNUSED_PARAMETER") closeDrawer: () -> Unit) {
    ExtendedNavDrawerTheme {
        Column(modifier = modifier) {
            NavigationDrawerUI(navigationDrawerParamsForPreview())
        }
    }
}
