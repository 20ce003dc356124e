/*
 * Builds the ad configuration and targeting for one account, identified by its uuid. The
 * initializer injects the dependencies from the application component during construction, so the
 * component must already exist and the instance is usable as soon as it is created.
 * createAdConfiguration pairs a placement with targeting from getAdTargeting, which reads the
 * account, its personalisation consent and two feature flags on each call.
 */
package com.meltarix.portal.helper

import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdNetworkFactory
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AdTargeting
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject

/**
 * Ad configuration and targeting of one account.
 */
class AdvertisementHelper(private val accountUuid: String) {

    @Inject
    lateinit var adNetworkFactory: AdNetworkFactory

    @Inject
    lateinit var accountPreferences: Preferences

    @Inject
    lateinit var mailApplication: MailApplication

    @Inject
    lateinit var applicationHelper: ApplicationHelper

    @Inject
    lateinit var consentStatusProvider: ConsentStatusProvider

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var featureManager: FeatureManager

    init {
        // Until this returns, the lateinit fields are unset and reading any of them throws.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    fun createAdConfiguration(activity: FragmentActivity, adPlacement: AdPlacement): AdConfiguration =
        AdConfiguration(
            adPlacement,
            getAdTargeting(activity.javaClass.simpleName, adPlacement.location.name, CATEGORY_TYPE_STANDARD)
        )

    /**
     * Without the personalisation consent the targeting is marked as opted out (1).
     */
    fun getAdTargeting(section: String, tagId: String, categoryType: String): AdTargeting {
        // getAccount may return null for this uuid. Then country, hashed id and brand are passed
        // as null, the test group becomes "", and both feature checks receive a null account.
        val account = accountPreferences.getAccount(accountUuid)
        val personalised = consentStatusProvider.areAllFlagsOptedIn(
            accountUuid,
            TracoUserConsentStorage.FLAG_PERSONALISATION
        )
        return AdTargeting(
            section,
            tagId,
            categoryType,
            account?.countryCodeIso,
            null,
            AdTargeting.Gender.UNKNOWN,
            null,
            if (personalised) 0 else 1,
            account?.hashedAccountId,
            mailApplication.advertisingId.orEmpty(),
            account?.euebrand,
            account?.testgroupString.orEmpty(),
            featureManager.isFeatureActivatedForAccount(account, FeatureEnum.GOOGLE_INBOX_AD),
            featureManager.isFeatureActivatedForAccount(account, FeatureEnum.CRITEO_INBOX_AD)
        )
    }

    private companion object {
        const val CATEGORY_TYPE_STANDARD = "standard"
    }
}
