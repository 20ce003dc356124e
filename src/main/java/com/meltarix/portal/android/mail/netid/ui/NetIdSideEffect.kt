package com.meltarix.portal.android.mail.netid.ui

/**
 * One-off events of the netID screen, handled once by the activity.
 */
sealed class NetIdSideEffect
