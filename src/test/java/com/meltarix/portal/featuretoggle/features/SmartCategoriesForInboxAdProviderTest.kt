/*
 * Checks the smart categories in which SmartCategoriesForInboxAdProvider allows inbox ads. It
 * reads the comma-separated list persisted in AdvertisementConfigBlock, and a string set in the
 * debug drawer preferences replaces that list when present.
 */
package com.meltarix.portal.featuretoggle.features

import android.app.Application
import android.content.Context
import com.meltarix.portal.cocosconfig.network.AdvertisementJson
import com.meltarix.portal.cocosconfig.network.BannerJson
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.InboxAdJson
import com.meltarix.portal.cocosconfig.network.InterstitialJson
import com.meltarix.portal.manager.AdvertisementConfigBlock
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartCategoriesForInboxAdProviderTest {

    private lateinit var context: Context
    private lateinit var configBlock: AdvertisementConfigBlock
    private lateinit var provider: SmartCategoriesForInboxAdProvider

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        configBlock = AdvertisementConfigBlock(context.getSharedPreferences("config", Context.MODE_PRIVATE), context)
        provider = SmartCategoriesForInboxAdProvider(configBlock, context)
    }

    @Test
    fun configCategoriesAreSplitAndTrimmed() {
        // Splitting "social, newsletter,," on commas and trimming gives social and newsletter; the
        // blank pieces left by the trailing commas are dropped.
        configBlock.persist(ConfigDocument(advertisement = advertisement("social, newsletter,,")))

        assertEquals(listOf("social", "newsletter"), provider.getSmartCategoriesAllowedToDisplayAds())
    }

    @Test
    fun debugDrawerCategoriesWinOverTheConfig() {
        configBlock.persist(ConfigDocument(advertisement = advertisement("social")))
        // The debug set is written after persist and after the provider was built, so the provider
        // must read it per call; it wins even though the config names social.
        context.getSharedPreferences("debug_inbox_ads_smart_categories", Context.MODE_PRIVATE).edit()
            .putStringSet("debug_inbox_ads_smart_categories", setOf("shopping")).commit()

        assertEquals(listOf("shopping"), provider.getSmartCategoriesAllowedToDisplayAds())
    }

    /**
     * Only enabledSmartCategories differs from the defaults; the banner and interstitial blocks
     * are empty.
     */
    private fun advertisement(categories: String) =
        AdvertisementJson(InboxAdJson(enabledSmartCategories = categories), BannerJson(), InterstitialJson())

    @Test
    fun noConfigMeansNoCategories() {
        // Nothing has been persisted into these preferences, so the result is an empty list, not a
        // list with one blank entry.
        assertEquals(emptyList<String>(), provider.getSmartCategoriesAllowedToDisplayAds())
    }
}
