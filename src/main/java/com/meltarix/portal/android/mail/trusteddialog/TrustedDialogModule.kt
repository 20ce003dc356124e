package com.meltarix.portal.android.mail.trusteddialog

import android.content.Context

object TrustedDialogModule {

    /**
     * Set only by init; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trustedDialogRepo: TrustedDialogRepo
        private set

    /**
     * The repository needs nothing of the adapter yet, so the module keeps nothing of it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun init(appContext: Context, trustedDialogModuleAdapter: TrustedDialogModuleAdapter) {
        trustedDialogRepo = TrustedDialogRepo()
    }
}
