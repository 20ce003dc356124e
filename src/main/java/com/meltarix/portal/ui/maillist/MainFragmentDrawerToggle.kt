/*
 * Drawer toggle of the mail tab. After the base class handles an opened drawer, it reports a view
 * of the smart inbox teaser for the current account when that teaser is visible.
 */
package com.meltarix.portal.ui.maillist

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.tracking.MailTrackerSections
import de.web.mobile.android.mail.R

/**
 * The drawer toggle of the mail tab. Opening the drawer counts a view of the smart inbox teaser
 * when the drawer shows it, for the account of the current list.
 */
class MainFragmentDrawerToggle(
    activity: AppCompatActivity,
    drawerLayout: DrawerLayout,
    toolbar: Toolbar,
    @StringRes openDrawerContentDescRes: Int,
    @StringRes closeDrawerContentDescRes: Int,
    private val tracker: MailModuleTracker,
    @Suppress("unused") private val featureManager: FeatureManager,
) : ModuleActionBarDrawerToggle(
    activity,
    drawerLayout,
    toolbar,
    openDrawerContentDescRes,
    closeDrawerContentDescRes
) {

    /**
     * Starts at -333L, which onDrawerOpened treats as not set. It must be assigned before any
     * drawer opening is tracked.
     */
    var accountId: Long = -333L

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        // findViewById yields null when the drawer layout lacks the teaser. The safe call then
        // compares null to VISIBLE, and tracking is skipped.
        val teaser = drawerView.findViewById<View>(R.id.smartInboxTeaserTextView)
        if (accountId != -333L && teaser?.visibility == View.VISIBLE) {
            tracker.callTracker(
                accountId,
                MailTrackerSections.SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW,
                "campaign=onboarding_navdrawer"
            )
        }
    }
}
