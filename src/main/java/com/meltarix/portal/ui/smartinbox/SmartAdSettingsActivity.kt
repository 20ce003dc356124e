/*
 * Fills the shared settings page with the smart ad title and description, and keeps the one-inbox
 * switch hidden.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

class SmartAdSettingsActivity : BaseSmartInboxSettingsActivity() {

    override val titleId = R.string.smart_ad_settings_title

    override val descriptionId = R.string.smart_ad_settings_description

    override fun injectMembers() = ComponentProvider.getApplicationComponent().inject(this)
}
