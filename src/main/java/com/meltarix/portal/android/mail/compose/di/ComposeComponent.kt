/*
 * Lists what the host can get from the compose graph: the share-intent guard, the delete-draft
 * dialog preferences and the identity repository, all provided by ComposeInjectionModule.
 */
package com.meltarix.portal.android.mail.compose.di

import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences

/**
 * What the compose module hands to the host.
 */
interface ComposeComponent {
    val surreptitiousIntentShareDetector: SurreptitiousIntentShareDetector

    fun deleteDraftDialogPreferences(): DeleteDraftDialogPreferences

    fun provideIdentityRepo(): IdentityRepo
}
