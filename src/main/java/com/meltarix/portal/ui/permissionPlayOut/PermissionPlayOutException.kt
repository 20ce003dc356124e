package com.meltarix.portal.ui.permissionPlayOut

/**
 * Wraps a failure of the play-out check so that it is reported as a handled crash.
 */
class PermissionPlayOutException(message: String?, cause: Throwable) : Exception(message, cause)
