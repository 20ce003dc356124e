/*
 * The provider is unscoped, so each injection reads TrustedDialogModule.trustedDialogRepo again
 * instead of holding its own reference.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogModule
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo

import dagger.Module
import dagger.Provides

/**
 * Hands out the TrustedDialogRepo owned by TrustedDialogModule.
 */
@Module
class MailTrustedDialogModule {
    @Provides
    fun provideTrustedDialogRepo(): TrustedDialogRepo = TrustedDialogModule.trustedDialogRepo
}
