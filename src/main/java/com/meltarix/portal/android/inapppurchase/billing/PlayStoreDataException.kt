/*
 * An exception with a message and an optional underlying cause.
 */
package com.meltarix.portal.android.inapppurchase.billing

internal class PlayStoreDataException(message: String, cause: Throwable? = null) : Exception(message, cause)
