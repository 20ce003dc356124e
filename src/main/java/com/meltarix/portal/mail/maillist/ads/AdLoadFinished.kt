package com.meltarix.portal.mail.maillist.ads

/**
 * Emitted by an inbox ad loader when the ad of [uuid] has finished loading, [success] or not.
 */
data class AdLoadFinished(val uuid: String, val success: Boolean)
