/*
 * Pairs a property type string with its detail object.
 */
package com.meltarix.portal.ui.permissionPlayOut

data class UPPProperty(
    val type: String,
    val details: UPPPropertyDetail,
)
