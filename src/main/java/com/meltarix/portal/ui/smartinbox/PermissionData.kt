/*
 * Pairs a permission type with the state that was loaded or stored for it.
 */
package com.meltarix.portal.ui.smartinbox

data class PermissionData(
    val type: PermissionType,
    val state: PermissionStatus,
)
