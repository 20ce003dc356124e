package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateStalenessHelper
import de.web.mobile.android.mail.R

/**
 * The foot of the drawer: tells that an app update is available, with the dot in the colour of its
 * staleness.
 */
@Composable
fun NavigationDrawerFooter(isUpdateAvailable: Boolean, staleness: UpdateAvailabilityListener.Staleness?) {
    if (!isUpdateAvailable) {
        return
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Box {
            Icon(
                painter = painterResource(id = R.drawable.settings_ic_general_settings),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            UpdateStalenessHelper.getComposeColorForStaleness(staleness)?.let { dotColor ->
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(dotColor, CircleShape)
                        .align(Alignment.TopEnd),
                )
            }
        }
        Spacer(modifier = Modifier.width(24.dp))
        Text(text = stringResource(R.string.navigation_drawer_update_available))
    }
}
