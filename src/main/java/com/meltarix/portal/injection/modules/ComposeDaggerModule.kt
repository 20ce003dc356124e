/*
 * Exposes three compose-feature objects to the app graph by reading them from the compose module's
 * static component rather than constructing them.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences

import dagger.Module
import dagger.Provides

@Module
class ComposeDaggerModule {
    @Provides
    fun provideSurreptitiousIntentShareDetector(): SurreptitiousIntentShareDetector =
        ComposeModule.composeComponent.surreptitiousIntentShareDetector

    /**
     * Unlike its siblings, this method lacks the provide prefix; Dagger matches bindings by return
     * type only.
     */
    @Provides
    fun deleteDraftDialogPreferences(): DeleteDraftDialogPreferences =
        ComposeModule.composeComponent.deleteDraftDialogPreferences()

    @Provides
    fun provideIdentityRepo(): IdentityRepo =
        ComposeModule.composeComponent.provideIdentityRepo()
}
