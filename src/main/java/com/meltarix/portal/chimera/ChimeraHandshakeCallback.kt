package com.meltarix.portal.chimera

/**
 * Told whether the web app accepted the interfaces the app offered.
 */
interface ChimeraHandshakeCallback {
    fun onHandshakeSucceed()
    fun onHandshakeFailed()
}
