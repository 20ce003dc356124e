/*
 * Draws the general-settings drawable as an icon fixed at 24 dp; the null content description
 * leaves it without a spoken label for accessibility services.
 */
package com.meltarix.portal.news.navdrawer

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.web.mobile.android.mail.R

internal val NewsNavigationDrawerLambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.settings_ic_general_settings),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}
