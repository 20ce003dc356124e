/*
 * Gathers both footer composables under one object: lambda_1 draws the about icon and lambda_2
 * draws the fixed-argument footer.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNavigationDrawerFooter {

    internal val lambda_1: @Composable () -> Unit = ComposableSingletonsNavigationDrawerFooter1

    internal val lambda_2: @Composable () -> Unit = ComposableSingletonsNavigationDrawerFooter2
}
