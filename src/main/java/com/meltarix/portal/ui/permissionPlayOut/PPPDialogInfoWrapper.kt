/*
 * Groups a layer's settings with its account uuid, account id and use case.
 */
package com.meltarix.portal.ui.permissionPlayOut

data class PPPDialogInfoWrapper(
    val pppSettings: PPPSettings,
    val accountUuid: String,
    val accountId: Long,
    val usecase: Usecase,
)
