package com.meltarix.portal.consents

import android.os.Bundle
import javax.inject.Inject

/**
 * The extras Google's ad requests carry about personalised ads.
 */
class GooglePersonalizedAdsStatusProvider @Inject constructor(
    @Suppress("unused") private val consentStatusProvider: ConsentStatusProvider,
    private val googleConsentStorage: GoogleConsentStorage
) {

    /**
     * Without a stored consent string the requests ask for non-personalised ads ("npa" = "1");
     * with one the SDK reads the consent itself.
     */
    val personalizedAdsBundle: Bundle
        get() = Bundle().apply {
            if (!googleConsentStorage.hasTcString()) {
                putString(KEY_NON_PERSONALIZED_ADS, "1")
            }
        }

    private companion object {
        const val KEY_NON_PERSONALIZED_ADS = "npa"
    }
}
