/*
 * Callbacks for the overlay's parent fragment; requestKey identifies which spotlight fired.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

interface SpotLightClickListeners {
    fun onSpotLightHolderClick(requestKey: String)
    fun onSpotLightIconClick(requestKey: String, spotLightText: String)
    fun onSpotLightTextClick(requestKey: String)
}
