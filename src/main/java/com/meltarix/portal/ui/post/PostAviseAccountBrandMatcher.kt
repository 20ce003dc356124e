package com.meltarix.portal.ui.post

import android.app.Application

import com.meltarix.portal.account.Account

/**
 * The post avise is offered to the accounts of the app's own brand only: WEB.DE accounts in the
 * WEB.DE app, GMX.net accounts in the GMX app.
 */
class PostAviseAccountBrandMatcher(private val application: Application) {

    fun matches(account: Account): Boolean {
        val packageName = application.packageName
        return when {
            packageName.startsWith(WEBDE_PACKAGE_PREFIX) -> account.isWEBDE
            packageName.startsWith(GMX_PACKAGE_PREFIX) -> account.isGMXNet
            else -> false
        }
    }

    private companion object {
        const val WEBDE_PACKAGE_PREFIX = "de.web."
        const val GMX_PACKAGE_PREFIX = "de.gmx."
    }
}
