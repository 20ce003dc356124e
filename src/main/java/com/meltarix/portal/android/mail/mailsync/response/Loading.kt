/*
 * Singleton state meaning smart actions are still loading.
 */
package com.meltarix.portal.android.mail.mailsync.response

object Loading : SmartActionsLoadingState {
    /**
     * Gives Jackson a property to write, so serialize() yields {"value":"Loading"}.
     */
    val value: String = this::class.java.simpleName
}
