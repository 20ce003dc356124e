package com.meltarix.portal.mail.maillist.helper

import android.content.Context
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import kotlinx.coroutines.runBlocking
import java.util.Locale
import javax.inject.Inject

/**
 * The texts of the one inbox spotlight and the values the one inbox toggle is tracked with. The
 * configured texts are read from the config block and wait for it.
 */
class OneInboxTextProvider @Inject constructor(
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val context: Context
) {

    fun getOneInboxIconSpotLightText(): String = context.getString(R.string.one_inbox_icon_spotlight_text)

    fun getOneInboxToggleSpotLightText(): String = runBlocking { mailListModuleAdapter.getOneInboxSpotLightText() }

    /**
     * "on" or "off" for the configured toggle texts; any other text in lower case without
     * spaces.
     */
    fun getOneInboxTrackingText(text: String): String = runBlocking {
        when (text) {
            mailListModuleAdapter.getOneInboxOnText() -> TRACKING_ON
            mailListModuleAdapter.getOneInboxOffText() -> TRACKING_OFF
            else -> text.lowercase(Locale.ROOT).replace(" ", "")
        }
    }

    private companion object {
        const val TRACKING_ON = "on"
        const val TRACKING_OFF = "off"
    }
}
