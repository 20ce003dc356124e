package com.meltarix.portal.android.mail.tracking

/**
 * The reach measurement of the tracking module (counts app use for the AGOF reach figures).
 * The tracking module provides it; the app only hands it on.
 */
interface ReachTracker
