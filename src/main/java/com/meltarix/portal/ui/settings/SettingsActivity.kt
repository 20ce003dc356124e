/*
 * Hosts the settings overview and its sub-pages in one container, swapping fragments on a back
 * stack and keeping the toolbar title in step with the page shown. A preference with a fragment
 * name opens that fragment here, and the others carry intents to separate activities. The nested
 * fragment gets its data from a SettingsViewModel scoped to this activity and built from the
 * injected factory.
 */
package com.meltarix.portal.ui.settings

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModel
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The settings overview the navigation drawer opens: one entry per account, the general, lock,
 * smart inbox, help and about pages. Lock and about open as sub-pages of this screen.
 */
class SettingsActivity : AppCompatActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    @Inject
    lateinit var settingsViewModelFactory: SettingsViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var pinLockManager: PinLockManager

    @Inject
    lateinit var inAppUpdateSnackbarHelper: InAppUpdateSnackbarHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, which may recreate SettingsFragment from saved
        // state, and that fragment reads settingsViewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_container)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.settings_title)
        // A nonempty back stack after recreation means a sub-page is showing, so its saved title
        // replaces the overview title set just above.
        if (supportFragmentManager.backStackEntryCount > 0) {
            savedInstanceState?.getCharSequence(KEY_TITLE)?.let { title = it }
        }
        // Back from a sub-page, by the toolbar or the system, shows the overview's title again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                setTitle(R.string.settings_title)
            }
        }
        // Only a first start adds the root fragment. After recreation the fragment manager has
        // already restored whichever page was shown.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_container, SettingsFragment())
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        pinLockManager.showPinLockIfNeeded(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(KEY_TITLE, title)
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // A preference without a fragment name is left unhandled by returning false.
        val fragmentName = pref.fragment ?: return false
        val fragment: Fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
        // Replacing the overview and adding to the back stack lets Up or system Back return to it,
        // and the listener then resets the title.
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings_container, fragment)
            .addToBackStack(null)
            .commit()
        // The sub-page takes the preference's title. onSaveInstanceState saves it, and onCreate
        // restores it on recreation.
        title = pref.title
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up pops one sub-page while any is open, and closes the screen only from the overview.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        return true
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        private lateinit var viewModel: SettingsViewModel

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.settings, rootKey)
            val activity = requireActivity() as SettingsActivity
            // Scoped to the activity, so the same ViewModel outlives fragment swaps and
            // configuration changes.
            viewModel = ViewModelProvider(activity, activity.settingsViewModelFactory)[SettingsViewModel::class.java]

            // Each !! needs its key to be present in R.xml.settings. A missing key throws at this
            // point.
            findPreference<Preference>(KEY_GENERAL)!!.intent = Intent(requireContext(), GeneralSettingsActivity::class.java)
            findPreference<Preference>(KEY_SMART_INBOX)!!.intent =
                Intent(requireContext(), SmartInboxSettingsOverviewActivity::class.java)
            findPreference<Preference>(KEY_HELP)!!.intent = HelpAndFeedbackActivity.getIntent(requireContext())

            val update = findPreference<Preference>(KEY_UPDATE)!!
            // Observed with the fragment as owner, so updates stop once the fragment is destroyed.
            // The entry is visible only while the flag is true.
            viewModel.updateAvailable.observe(this) { update.isVisible = it }
            viewModel.refreshQuotas()
        }

        override fun onResume() {
            super.onResume()
            // Built on each return, so that a name changed in an account's settings shows here.
            val accountsCategory = findPreference<PreferenceCategory>(KEY_ACCOUNTS)!!
            // Cleared first, so each return rebuilds the list without duplicate entries.
            accountsCategory.removeAll()
            viewModel.accounts.forEach { account ->
                accountsCategory.addPreference(Preference(requireContext()).apply {
                    title = account.name
                    summary = account.email
                    // Not persistent, so these built entries store no values in shared
                    // preferences.
                    isPersistent = false
                    intent = Intent(requireContext(), AccountSettingsActivity::class.java)
                        .putExtra(AccountSettingsActivity.EXTRA_ACCOUNT_UUID, account.uuid)
                })
            }
        }
    }

    private companion object {
        const val KEY_ACCOUNTS = "settings_accounts"
        const val KEY_GENERAL = "settings_general"
        const val KEY_SMART_INBOX = "settings_smart_inbox"
        const val KEY_HELP = "settings_help"
        const val KEY_UPDATE = "settings_update_available"
        /**
         * Key for the current page title in the saved instance state bundle.
         */
        const val KEY_TITLE = "settings_activity_title"
    }
}
