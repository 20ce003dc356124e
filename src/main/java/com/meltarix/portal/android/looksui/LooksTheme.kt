package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The brands the design system can be themed for. Each has its own primary colour.
 */
enum class LooksBrand(internal val primary: Color, internal val primaryVariant: Color) {
    GMX(Color(0xFF1B3F8F), Color(0xFF0F2A66)),
    WEBDE(Color(0xFFF2C200), Color(0xFFC79F00)),
    EUE(Color(0xFF0D47A1), Color(0xFF08306B)),
    MAILCOM(Color(0xFF00695C), Color(0xFF004D40))
}

/**
 * The theme's colours: Material's roles plus the secondary and tertiary text colours.
 */
@Immutable
class LooksColors(
    val primary: Color,
    val primaryVariant: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val surface: Color,
    val onSurface: Color,
    val textColorSecondary: Color,
    val textColorTertiary: Color,
    val isLight: Boolean
) {
    /** The primary colour in light mode, the surface in dark mode, as for app bars. */
    val primarySurface: Color get() = if (isLight) primary else surface
}

internal fun looksColors(brand: LooksBrand, darkTheme: Boolean): LooksColors {
    val onPrimary = if (brand == LooksBrand.WEBDE) Color.Black else Color.White
    return if (darkTheme) {
        LooksColors(
            primary = brand.primary,
            primaryVariant = brand.primaryVariant,
            onPrimary = onPrimary,
            secondary = Color(0xFF80CBC4),
            onSecondary = Color.Black,
            surface = Color(0xFF121212),
            onSurface = Color.White,
            textColorSecondary = Color(0xB3FFFFFF),
            textColorTertiary = Color(0x80FFFFFF),
            isLight = false
        )
    } else {
        LooksColors(
            primary = brand.primary,
            primaryVariant = brand.primaryVariant,
            onPrimary = onPrimary,
            secondary = Color(0xFF00897B),
            onSecondary = Color.White,
            surface = Color.White,
            onSurface = Color(0xFF1A1A1A),
            textColorSecondary = Color(0x99000000),
            textColorTertiary = Color(0x61000000),
            isLight = true
        )
    }
}

private val LocalLooksColors = staticCompositionLocalOf { looksColors(LooksBrand.WEBDE, darkTheme = false) }
private val LocalLooksBrand = staticCompositionLocalOf { LooksBrand.WEBDE }

/**
 * Themes [content] for [brand], light or dark as the system is; Material components inside take
 * the same colours.
 */
@Composable
fun LooksTheme(
    brand: LooksBrand = LooksBrand.WEBDE,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = looksColors(brand, darkTheme)
    val materialColors = if (darkTheme) {
        darkColors(
            primary = colors.primary,
            primaryVariant = colors.primaryVariant,
            onPrimary = colors.onPrimary,
            secondary = colors.secondary,
            onSecondary = colors.onSecondary,
            surface = colors.surface,
            onSurface = colors.onSurface
        )
    } else {
        lightColors(
            primary = colors.primary,
            primaryVariant = colors.primaryVariant,
            onPrimary = colors.onPrimary,
            secondary = colors.secondary,
            onSecondary = colors.onSecondary,
            surface = colors.surface,
            onSurface = colors.onSurface
        )
    }
    CompositionLocalProvider(LocalLooksColors provides colors, LocalLooksBrand provides brand) {
        MaterialTheme(colors = materialColors, typography = Typography(), content = content)
    }
}

object LooksTheme {
    val colors: LooksColors
        @Composable
        @ReadOnlyComposable
        get() = LocalLooksColors.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography
}

object LooksContentAlpha {
    val disabled: Float
        @Composable
        get() = ContentAlpha.disabled
}

/**
 * True for the EUE brand in light mode, where surfaces such as the drawer header take the primary
 * colour.
 */
@Composable
@ReadOnlyComposable
fun isEueBrandLightMode(): Boolean = LocalLooksBrand.current == LooksBrand.EUE && LooksTheme.colors.isLight

/**
 * The content colour that reads on [backgroundColor] when it is one of the theme's colours, else
 * the current content colour.
 */
@Composable
@ReadOnlyComposable
fun looksContentColorFor(backgroundColor: Color): Color {
    val colors = LooksTheme.colors
    return when (backgroundColor) {
        colors.primary, colors.primaryVariant -> colors.onPrimary
        colors.secondary -> colors.onSecondary
        colors.surface -> colors.onSurface
        else -> LocalContentColor.current
    }
}
