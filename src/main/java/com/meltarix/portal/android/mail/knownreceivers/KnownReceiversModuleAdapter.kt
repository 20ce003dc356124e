package com.meltarix.portal.android.mail.knownreceivers

/**
 * What the known-receivers module needs from the app. The module needs nothing yet, so the app
 * hands in an empty object.
 */
interface KnownReceiversModuleAdapter
