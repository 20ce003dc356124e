package com.meltarix.portal.ui.hostactivity

/**
 * Applies the requested drawer indicator (burger or arrow) when run. [drawerIndicatorEnabledIntermediate]
 * holds the last request, [drawerIndicatorEnabled] the state applied.
 */
abstract class DrawerIndicatorChanger : Runnable {

    var drawerIndicatorEnabled: Boolean = true

    var drawerIndicatorEnabledIntermediate: Boolean = true
}
