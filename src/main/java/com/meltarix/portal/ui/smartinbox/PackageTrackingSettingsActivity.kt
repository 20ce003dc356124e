/*
 * Fills the shared settings page with the package tracking title and description, and leaves the
 * one-inbox switch hidden.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

class PackageTrackingSettingsActivity : BaseSmartInboxSettingsActivity() {

    override val titleId = R.string.package_tracking_settings_title

    override val descriptionId = R.string.package_tracking_settings_description

    /**
     * Sets the injected fields declared in the base class.
     */
    override fun injectMembers() = ComponentProvider.getApplicationComponent().inject(this)
}
