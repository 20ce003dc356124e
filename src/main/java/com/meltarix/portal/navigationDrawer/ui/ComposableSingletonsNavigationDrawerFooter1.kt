/*
 * Draws the about-the-app icon from a drawable resource at a fixed 24 dp size.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.web.mobile.android.mail.R

/**
 * With a null contentDescription, accessibility services skip the icon, so any spoken label has to
 * come from the content around it.
 */
internal val ComposableSingletonsNavigationDrawerFooter1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.settings_ic_about_the_app),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}
