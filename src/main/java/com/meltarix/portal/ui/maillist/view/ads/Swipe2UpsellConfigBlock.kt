package com.meltarix.portal.ui.maillist.view.ads

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellInterface
import javax.inject.Inject

/**
 * The swipe-to-upsell block of the CoCoS config. The block keeps no values yet, so a new document
 * changes nothing.
 */
class Swipe2UpsellConfigBlock @Inject constructor(
    @Suppress("unused") private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument>, Swipe2UpsellInterface {

    override fun persist(configDocument: ConfigDocument) = Unit
}
