package com.meltarix.portal.ui.smartinbox

/**
 * Permissions the permission service is asked for; the names are the service's keys.
 */
enum class PermissionType {
    SI_SMART_INBOX
}
