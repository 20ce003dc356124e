/*
 * A composable that takes no parameters and emits no UI when invoked.
 */
package com.meltarix.portal.news.navdrawer

import androidx.compose.runtime.Composable

internal val NewsNavigationDrawerLambda1: @Composable () -> Unit = {}
