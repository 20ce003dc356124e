package com.meltarix.portal.navigationDrawer.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * The theme of the drawers' Compose content.
 */
@Composable
fun ExtendedNavDrawerTheme(content: @Composable () -> Unit) {
    LooksTheme(content = content)
}

/**
 * The activity behind this context, unwrapping context wrappers; null if there is none.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
