package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.TrustedDialogConfigBlock
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Where and how often the mail list shows the images of trusted dialog mails, as the config says.
 */
class TrustedDialogImagesProvider @Inject constructor(
    private val trustedDialogConfigBlock: TrustedDialogConfigBlock
) {

    /** The folder names from the comma-separated config value. */
    suspend fun getFoldersWithTrustedDialogImages(): List<String> =
        trustedDialogConfigBlock.getFoldersWithImages().first()
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

    suspend fun getMinDistance(): Int = trustedDialogConfigBlock.getMinDistance().first()

    suspend fun getMaxAgeInDays(): Int = trustedDialogConfigBlock.getMaxAgeInDays().first()
}
