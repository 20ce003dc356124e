package com.meltarix.portal.ui.smartinbox

/**
 * State of a permission as the permission service reports it. Any state other than VALID
 * counts as not granted.
 */
enum class PermissionStatus {
    VALID,
    INVALID
}
