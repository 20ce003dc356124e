/*
 * Wraps the Material buttons and the top app bar so they take their colours from LooksTheme
 * instead of Material's defaults; outside LooksTheme they fall back to the WEBDE light colours.
 * The filled button uses the primary colour with the content colour that looksContentColorFor
 * picks for it: black text for the WEBDE brand, white for the others. The outlined button only
 * sets its content to onSurface. The icon button sets no colours and keeps the surrounding content
 * colour. The app bar uses primarySurface, which is the primary colour in light mode and the
 * surface, with onSurface content, in dark mode.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

/** The filled button of the design system, in the primary colour. */
@Composable
fun LooksButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LooksTheme.colors.primary,
            contentColor = looksContentColorFor(LooksTheme.colors.primary)
        ),
        content = content
    )
}

/** The outlined button of the design system, for the less prominent choice. */
@Composable
fun LooksOutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = LooksTheme.colors.onSurface),
        content = content
    )
}

@Composable
fun LooksIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: @Composable () -> Unit
) {
    IconButton(onClick = onClick, modifier = modifier, content = icon)
}

@Composable
fun LooksTopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable (() -> Unit)? = null
) {
    TopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        backgroundColor = LooksTheme.colors.primarySurface,
        contentColor = looksContentColorFor(LooksTheme.colors.primarySurface)
    )
}
