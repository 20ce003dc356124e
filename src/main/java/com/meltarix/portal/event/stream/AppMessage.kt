/*
 * A message for one account, meant for the screen named by location.
 */
package com.meltarix.portal.event.stream

data class AppMessage(
    val accountId: Long,
    val location: AppMessageLocation,
    val category: AppMessageCategory,
    val text: String
)
