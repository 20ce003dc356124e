/*
 * Draws the about-the-app drawable as a 24 dp icon; with a null content description, accessibility
 * services give it no spoken label.
 */
package com.meltarix.portal.news.navdrawer

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.web.mobile.android.mail.R

internal val NewsNavigationDrawerLambda3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.settings_ic_about_the_app),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}
