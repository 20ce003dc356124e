package com.meltarix.portal.navigationDrawer.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The name and icon of one drawer entry.
 */
data class DrawerListItemRepresentation(val name: String, @DrawableRes val iconResId: Int)

@Composable
fun NavDrawerHeader(@StringRes titleResId: Int) {
    Text(
        text = stringResource(titleResId),
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
    )
}

@Composable
fun NavDrawerDivider() {
    Divider(modifier = Modifier.padding(vertical = 8.dp))
}

/**
 * An entry with icon and name; [trailingContent] sits at its end, e.g. a counter.
 */
@Composable
fun NavDrawerListItem(
    item: DrawerListItemRepresentation,
    onClick: () -> Unit,
    isSelected: Boolean = false,
    startPadding: Int = 0,
    trailingContent: @Composable () -> Unit,
) {
    val background = if (isSelected) {
        MaterialTheme.colors.primary.copy(alpha = SELECTED_ALPHA)
    } else {
        MaterialTheme.colors.surface
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .clickable(onClick = onClick)
            .padding(start = (16 + startPadding).dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
    ) {
        Icon(
            painter = painterResource(item.iconResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(24.dp))
        Text(
            text = item.name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.weight(1f),
        )
        Box { trailingContent() }
    }
}

/**
 * A footer entry: [icon] before the text.
 */
@Composable
fun NavDrawerFooterListItem(@StringRes textResId: Int, onClick: () -> Unit, icon: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        icon()
        Spacer(modifier = Modifier.width(24.dp))
        Text(text = stringResource(textResId))
    }
}

private const val SELECTED_ALPHA = 0.12f
