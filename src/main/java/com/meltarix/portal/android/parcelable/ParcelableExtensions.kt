package com.meltarix.portal.android.parcelable

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import timber.log.Timber

/**
 * The parcelable under [key], or [default] when it is missing, of another type or cannot be read.
 */
fun <T : Parcelable> Bundle.getParcelableOrDefault(key: String, default: T): T {
    return try {
        @Suppress("DEPRECATION")
        val value = getParcelable<Parcelable>(key)
        @Suppress("UNCHECKED_CAST")
        if (default.javaClass.isInstance(value)) value as T else default
    } catch (e: RuntimeException) {
        Timber.w(e, "Could not read parcelable %s", key)
        default
    }
}

fun <T : Parcelable> Intent.getParcelableOrDefault(key: String, default: T): T =
    extras?.getParcelableOrDefault(key, default) ?: default

/**
 * Returns the intent with its extras readable: extras that fail to unparcel (e.g. classes this
 * app doesn't know, sent by another app) are dropped, so later reads cannot crash.
 */
fun sanitizeIntent(intent: Intent): Intent {
    try {
        intent.extras?.size()
    } catch (e: RuntimeException) {
        Timber.w(e, "Dropping unreadable intent extras")
        intent.replaceExtras(null as Bundle?)
    }
    return intent
}
