/*
 * Loaded state: the list of actions plus optional contract info.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class SmartActionsResponse(
    val content: List<Content>,
    val contractInfo: ContractInfo?
) : SmartActionsLoadingState
