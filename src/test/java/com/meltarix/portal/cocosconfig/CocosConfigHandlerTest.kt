/*
 * Exercises CoCoS config persistence. CocosConfigHandler hands one parsed ConfigDocument to each
 * registered ConfigBlock and stores values that a new ConfigHandler reads back.
 * AdvertisementConfigBlock keeps the inbox-ad settings in the preferences it is given. The tests
 * read results only through ConfigHandler and the block's getters, so they check what later
 * readers of the config would see.
 */
package com.meltarix.portal.cocosconfig

import android.app.Application
import android.content.Context

import com.meltarix.portal.cocosconfig.network.AdvertisementJson
import com.meltarix.portal.cocosconfig.network.BannerJson
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.CriteInboxAdJson
import com.meltarix.portal.cocosconfig.network.InboxAdJson
import com.meltarix.portal.cocosconfig.network.InterceptionJson
import com.meltarix.portal.cocosconfig.network.InterstitialJson
import com.meltarix.portal.cocosconfig.network.RegistrationJson
import com.meltarix.portal.cocosconfig.network.defaultInboxAdRefreshTimeout
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.ConfigHandler

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CocosConfigHandlerTest {

    private lateinit var context: Context
    /**
     * A getter, so every use asks the current context for the same named preferences file; it must
     * not be read before setUp assigns the lateinit context.
     */
    private val preferences
        get() = context.getSharedPreferences("config-handler-test", Context.MODE_PRIVATE)

    private val document = ConfigDocument(
        advertisement = AdvertisementJson(
            inboxAd = InboxAdJson(
                enabled = true,
                refreshTimeout = 1234L,
                maxNumberOfMultiTrackingUrls = 3,
                criteoInboxAdJson = CriteInboxAdJson("publisher")
            ),
            banner = BannerJson(),
            interstitial = InterstitialJson(enabled = true)
        ),
        interceptions = InterceptionJson(enabled = true),
        registration = RegistrationJson(url = "https://registration.invalid/")
    )

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun persistReachesEveryBlockEvenWhenOneFails() {
        val received = mutableListOf<ConfigDocument>()
        val failing = object : ConfigBlock<ConfigDocument> {
            // Throws on persist. The handler is expected to catch the exception and carry on,
            // because recording comes after it in the insertion-ordered set and must still receive
            // the document.
            override fun persist(configDocument: ConfigDocument) = throw IllegalStateException("broken block")
        }
        val recording = object : ConfigBlock<ConfigDocument> {
            override fun persist(configDocument: ConfigDocument) {
                received.add(configDocument)
            }
        }
        // Taken before persisting, so a next check time computed during persist must lie strictly
        // after it.
        val before = System.currentTimeMillis()

        CocosConfigHandler(linkedSetOf(failing, recording), preferences).persistCocosConfig(document)

        assertEquals(listOf(document), received)
        // Constructed with no arguments after persisting, so these values can only come from what
        // persistCocosConfig left for it to read.
        val configHandler = ConfigHandler()
        assertTrue(ConfigHandler.isInterceptionEnabled())
        assertTrue(configHandler.isInterstitialEnabled)
        assertEquals("https://registration.invalid/", configHandler.getRegistrationUrl(context))
        assertTrue(configHandler.nextConfigCheckTime > before)
    }

    @Test
    fun advertisementBlockKeepsInboxAdSettingsAndResetsWithoutBlock() {
        val block = AdvertisementConfigBlock(preferences, context)

        block.persist(document)
        assertTrue(block.isInboxAdEnabled)
        assertEquals(1234L, block.inboxAdTimeout)
        assertEquals(3, block.maxNumberOfMultiTrackingUrls)
        assertEquals("publisher", block.criteoInboxAdPublisherId)

        // Persisting a document without an advertisement block must overwrite the earlier values
        // with the defaults, not leave 1234, 3 and the publisher id in place.
        block.persist(ConfigDocument())
        assertFalse(block.isInboxAdEnabled)
        assertEquals(defaultInboxAdRefreshTimeout, block.inboxAdTimeout)
        assertEquals("", block.criteoInboxAdPublisherId)
    }

    @Test
    fun debugInboxAdTimeoutWins() {
        val block = AdvertisementConfigBlock(preferences, context)
        block.persist(document)

        // The iba_debug_timeout value in the separate debug.advertisement preferences takes
        // precedence over the persisted 1234. It is written after persist, so the getter must read
        // it at call time.
        context.getSharedPreferences("debug.advertisement", Context.MODE_PRIVATE).edit()
            .putLong("iba_debug_timeout", 42L)
            .commit()

        assertEquals(42L, block.inboxAdTimeout)
    }
}
