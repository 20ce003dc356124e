/*
 * Click handler with no arguments; invoking it has no effect at all.
 */
package com.meltarix.portal.android.inapppurchase.ui

internal object ProductCardEmptyClick : () -> Unit {
    override fun invoke() {
    }
}
