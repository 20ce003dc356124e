/*
 * Side effect reporting the flow's success, an optional error, and the target URI.
 */
package com.meltarix.portal.android.mail.netid.ui

data class Redirect(
    val netIdFlowSucceeded: Boolean,
    val error: NetIdError?,
    val redirectUri: String
) : NetIdSideEffect()
