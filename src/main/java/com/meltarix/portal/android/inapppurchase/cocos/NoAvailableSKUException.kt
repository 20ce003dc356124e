/*
 * An exception that carries only a message.
 */
package com.meltarix.portal.android.inapppurchase.cocos

internal class NoAvailableSKUException(message: String) : Exception(message)
