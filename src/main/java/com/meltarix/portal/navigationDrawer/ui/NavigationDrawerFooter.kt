package com.meltarix.portal.navigationDrawer.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateStalenessHelper
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.ui.preferences.AboutActivity
import com.meltarix.portal.ui.settings.SettingsActivity
import de.web.mobile.android.mail.R

/**
 * The foot of the drawer: the settings overview, whose icon carries a dot in the colour of the
 * update's staleness when an app update is available, and About.
 */
@Composable
fun NavigationDrawerFooter(isUpdateAvailable: Boolean, staleness: UpdateAvailabilityListener.Staleness?) {
    val context = LocalContext.current
    Column {
        NavDrawerFooterListItem(R.string.settings_action, onClick = {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }) {
            Box {
                Icon(
                    painter = painterResource(id = R.drawable.settings_ic_general_settings),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                UpdateStalenessHelper.getComposeColorForStaleness(staleness)?.takeIf { isUpdateAvailable }?.let { dotColor ->
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(dotColor, CircleShape)
                            .align(Alignment.TopEnd),
                    )
                }
            }
        }
        NavDrawerFooterListItem(R.string.about, onClick = {
            context.startActivity(AboutActivity.getIntent(context, false))
        }, icon = ComposableSingletonsNavigationDrawerFooter.lambda_1)
    }
}
