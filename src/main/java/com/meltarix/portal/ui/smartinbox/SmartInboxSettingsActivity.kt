/*
 * Fills the shared settings page for the smart inbox and, unlike the package tracking and smart ad
 * pages, asks for the one-inbox switch.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

class SmartInboxSettingsActivity : BaseSmartInboxSettingsActivity() {

    override val titleId = R.string.smart_inbox_settings_title

    override val descriptionId = R.string.smart_inbox_settings_description

    override val showsOneInboxChoice = true

    override fun injectMembers() = ComponentProvider.getApplicationComponent().inject(this)
}
