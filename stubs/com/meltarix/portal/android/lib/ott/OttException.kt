// Stand-in for the one-time-token library (com.meltarix.portal.android.lib.ott), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.ott

/**
 * A one-time-token login URL could not be made.
 */
class OttException(message: String) : Exception(message)
