/*
 * Builds the smart inbox settings menu at runtime by adding tappable rows to one LinearLayout. The
 * account provider decides which accounts get a row. currentAccount picks, from the drawer
 * selection and the default account, the one whose account-specific pages are linked. Each row's
 * click starts a settings activity through BaseSmartInboxSettingsActivity.getIntent with that
 * row's account UUID, or opens the privacy page, which takes no account.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Lists the accounts that have the smart inbox, each leading to its smart inbox settings, and,
 * for the account selected in the drawer (else the default one), the package tracking and smart
 * ad pages and the privacy notice.
 */
class SmartInboxSettingsOverviewActivity : AppCompatActivity() {

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    @Inject
    lateinit var smartInboxAccountProvider: SmartInboxAccountProvider

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, because smartInboxAccountProvider, preferences
        // and navigationDrawerManager are read below.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_inbox_settings_overview)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.settings_smart_inbox)

        val entries = checkNotNull(findViewById<LinearLayout>(R.id.smart_inbox_overview_entries))
        val accounts = smartInboxAccountProvider.getSmartInboxAccounts()
        accounts.forEach { account ->
            addEntry(entries, account.email) {
                startActivity(BaseSmartInboxSettingsActivity.getIntent(this, SmartInboxSettingsActivity::class.java, account.uuid))
            }
        }
        // With no smart inbox accounts the UUID list is empty, so this is null and the page holds
        // only the privacy row.
        val current = currentAccount(accounts)
        if (current != null) {
            // The package tracking row depends on the feature toggle, while the smart ad row is
            // added whenever a current account exists.
            if (smartInboxAccountProvider.isPackageTrackingAvailable()) {
                addEntry(entries, getString(R.string.package_tracking_settings_title)) {
                    startActivity(BaseSmartInboxSettingsActivity.getIntent(this, PackageTrackingSettingsActivity::class.java, current.uuid))
                }
            }
            addEntry(entries, getString(R.string.smart_ad_settings_title)) {
                startActivity(BaseSmartInboxSettingsActivity.getIntent(this, SmartAdSettingsActivity::class.java, current.uuid))
            }
        }
        addEntry(entries, getString(R.string.smart_inbox_privacy_title)) {
            startActivity(Intent(this, SmartInboxPrivacyActivity::class.java))
        }
    }

    /**
     * The drawer's account when it has the smart inbox, else the default account if it has it.
     */
    private fun currentAccount(accounts: List<Account>): Account? {
        val uuids = accounts.map { it.uuid }
        // The drawer's choice comes first and the default account second, with nulls dropped. For
        // example, if accounts A and B qualify, the drawer shows C and the default is B, then C
        // fails the UUID check and B is returned.
        return listOfNotNull(navigationDrawerManager.selectedAccount, preferences.defaultAccount)
            .firstOrNull { it.uuid in uuids }
    }

    private fun addEntry(entries: LinearLayout, text: String, onClick: () -> Unit) {
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // below. The cast relies on the platform layout's root being a TextView.
        val entry = LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_1, entries, false) as TextView
        entry.text = text
        val background = TypedValue()
        // Resolves the theme's selectable background so rows show touch feedback; the third
        // argument follows references to the actual resource ID.
        theme.resolveAttribute(android.R.attr.selectableItemBackground, background, true)
        entry.setBackgroundResource(background.resourceId)
        entry.setOnClickListener { onClick() }
        entries.addView(entry)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
