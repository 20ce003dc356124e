package com.meltarix.portal.ui.maildetails

/** A child of the mail page that tracks its own visibility. */
interface SmartInboxViewTrackingCallback {
    /** Returns false when the view could not be tracked yet and has to be asked again. */
    fun onPageVisible(): Boolean
    fun onPageInvisible()
}
