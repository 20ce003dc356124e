/*
 * Exposes four composable values from this package under fixed names, each pointing to a top-level
 * lambda defined in its own file.
 */
package com.meltarix.portal.news.navdrawer

import androidx.compose.runtime.Composable

public object ComposableSingletonsNewsNavigationDrawer {
    internal val lambda_1: @Composable () -> Unit = NewsNavigationDrawerLambda1

    internal val lambda_2: @Composable () -> Unit = NewsNavigationDrawerLambda2

    internal val lambda_3: @Composable () -> Unit = NewsNavigationDrawerLambda3

    internal val lambda_4: @Composable () -> Unit = NewsNavigationDrawerLambda4
}
