/*
 * Singleton state meaning smart actions have not been loaded.
 */
package com.meltarix.portal.android.mail.mailsync.response

object NotLoaded : SmartActionsLoadingState {
    /**
     * Gives Jackson a property to write, as in Loading.
     */
    val value: String = this::class.java.simpleName
}
