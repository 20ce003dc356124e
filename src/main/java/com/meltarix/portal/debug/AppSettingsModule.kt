/*
 * Shows a debug drawer panel for reading and editing stored app settings: tracking, strict mode
 * and IAP switches in the injected Preferences, plus traffic control, bucket, ad category, trusted
 * dialog image and notification delay values. onCreateView inflates the layout, attaches every
 * listener and watcher, and then fills the fields. Fields backed by SharedPreferences are filled
 * at once. Data store values are read in coroutines on backgroundDispatcher and set on the main
 * thread. Each watcher writes the edited text back to the store it was read from, and onOpened
 * refreshes the switches each time the drawer opens.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.databinding.DebugModuleContentAioBinding
import com.meltarix.portal.manager.NotificationDelayDataStoreManager
import com.meltarix.portal.manager.TrustedDialogDataStoreManager
import dagger.Lazy
import io.palaima.debugdrawer.base.DebugModuleAdapter
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils
import timber.log.Timber

class AppSettingsModule(
    private val preferences: Preferences,
    private val trustedDialogDataStoreManager: dagger.Lazy<TrustedDialogDataStoreManager>,
    private val notificationDelayDataStoreManager: NotificationDelayDataStoreManager,
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DebugModuleAdapter() {

    /**
     * Assigned only in onCreateView. onOpened and every watcher read it, so they must not run
     * before the view is created.
     */
    private lateinit var binding: DebugModuleContentAioBinding

    /**
     * Every data store read and write runs here on backgroundDispatcher, which defaults to IO.
     * Code that touches views switches to Dispatchers.Main first.
     */
    private val scope = CoroutineScope(backgroundDispatcher)

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = DebugModuleContentAioBinding.inflate(inflater, parent, false)

        val preferences = binding.debugTrafficControlMode.context
            .getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE)

        binding.debugTrafficControlMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the spinner position as an int, not the item text, so reordering the
                // spinner entries changes which mode a stored value selects.
                preferences.edit().putInt("TrafficControlSelectedMode", position).apply()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit
        }
        // Restores the stored position, falling back to 0, the first entry. The listener is
        // already attached, so this selection can write the same value back.
        binding.debugTrafficControlMode.setSelection(preferences.getInt("TrafficControlSelectedMode", 0))
        // Switch states are not set here; onOpened loads them from the same keys these handlers
        // write.
        binding.debugTrackingToastSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugTrackingToggled(isChecked) }
        binding.debugTrackingToastStageSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugTrackingStageToggled(isChecked) }
        binding.debugIapEnabledSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugIapToggled(isChecked) }
        binding.debugDisableStrictModeSwitch.setOnCheckedChangeListener { _, isChecked -> onDebugStrictModeSwitchToggled(isChecked) }
        binding.debugTrackfreeOverrideSwitch.setOnCheckedChangeListener { _, isChecked -> onIapTrackFreeOverrideSwitchToggled(isChecked) }
        // Watchers are attached before the setText calls below, so filling a field also triggers
        // its watcher. That watcher writes the parsed value back, e.g. "-1.0" is stored again as
        // -1f.
        binding.debugCocosBucketSetting.addTextChangedListener(CocosBucketTextWatcher())
        binding.debugCocosNotificationDelay.addTextChangedListener(NotificationDelayTextWatcher())
        binding.debugXUiAppHeader.addTextChangedListener(TrafficControlTextWatcher())
        binding.debugInboxAdsSmartCategories.addTextChangedListener(InboxAdsSmartCategoriesTextWatcher())
        binding.debugFoldersWithTrustedDialogImages.addTextChangedListener(FoldersWithTrustedDialogImagesTextWatcher())
        binding.debugMinDistanceTrustedDialogWithImage.addTextChangedListener(MinDistanceTrustedDialogImagesTextWatcher())
        binding.debugMaxAgeInDaysTrustedDialogWithImage.addTextChangedListener(MaxAgeInDaysTrustedDialogImagesTextWatcher())
        binding.exportAllDbPrefs.setOnClickListener { clickExport() }

        // -1f is the value when nothing is stored, so the field shows "-1.0". The watcher's
        // fallback for unparseable text is the same -1f.
        val cocosBucket = binding.debugCocosBucketSetting.context.getSharedPreferences("CocosBucketPreferences", Context.MODE_PRIVATE)
            .getFloat("CocosBucket", -1f)
        binding.debugCocosBucketSetting.setText(cocosBucket.toString())

        val xUiAppHeader = binding.debugXUiAppHeader.context.getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE)
            .getString("PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER", "")
        binding.debugXUiAppHeader.setText(xUiAppHeader)

        run {
            val enabledCategories = binding.debugInboxAdsSmartCategories.context.getSharedPreferences(
                PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES,
                Context.MODE_PRIVATE,
            ).getStringSet(
                PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES,
                emptySet(),
            )

            // Joins with "," to match the watcher's split, e.g. {"a","b"} shows as "a,b". An empty
            // set shows as an empty field.
            binding.debugInboxAdsSmartCategories.setText(enabledCategories?.joinToString(","))
        }

        scope.launch {
            // The Lazy is resolved here, on backgroundDispatcher, so any work it does to create
            // the manager stays off the main thread.
            val trustedDialogDataStore = trustedDialogDataStoreManager.get()

            // first() takes only the current value, so later changes to the flows do not refresh
            // these fields. An empty set becomes null, and setText(null) then leaves the field
            // empty.
            val trustedDialogFolders = trustedDialogDataStore.getDebugDrawerFoldersWithImagesFlow().first()
                .takeIf(Set<String>::isNotEmpty)

            val minDistance = trustedDialogDataStore.getMinDistance().first().toString()
            val maxAgeInDays = trustedDialogDataStore.getMaxAgeInDays().first().toString()

            // Views may only be changed on the main thread, so all three fields are set here after
            // the reads.
            withContext(Dispatchers.Main) {
                binding.debugFoldersWithTrustedDialogImages.setText(trustedDialogFolders?.joinToString(","))

                binding.debugMinDistanceTrustedDialogWithImage.setText(
                    minDistance,
                )

                binding.debugMaxAgeInDaysTrustedDialogWithImage.setText(
                    maxAgeInDays,
                )
            }
        }

        scope.launch {
            // Reads a single current value and converts it to text. The watcher accepts the value
            // back only if it parses as a Long.
            val notificationDelay =
                notificationDelayDataStoreManager.getDebugDrawerNotificationDelayFlow().first().toString()
            withContext(Dispatchers.Main) { binding.debugCocosNotificationDelay.setText(notificationDelay) }
        }

        return binding.root
    }

    private fun clickExport() {
        try {
            // The parent of filesDir is the app's data directory, which holds the databases and
            // shared_prefs folders copied below.
            val applicationPath = ComponentProvider.getApplicationComponent().getApplication().filesDir.parent
            val storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val targetPath = File(storagePath, "mail_dump")

            val databasesPath = "$applicationPath/databases"
            // Both folders are copied into the same mail_dump target, so their files sit side by
            // side. A file with the same name in both folders would be overwritten by the second
            // copy.
            FileUtils.copyDirectory(File(databasesPath), targetPath)

            val sharedPrefsPath = "$applicationPath/shared_prefs"
            FileUtils.copyDirectory(File(sharedPrefsPath), targetPath)
        } catch (e: IOException) {
            Timber.d(e, "Failed to copy stuff")
        }
    }

    private fun onDebugTrackingToggled(isChecked: Boolean) {
        // Writes the same key and store that onOpened reads, so the switch shows this value again
        // the next time the drawer opens.
        preferences.preferences.edit().putBoolean(PREF_DEBUG_TRACKING_TOASTS, isChecked).apply()
    }

    @Suppress("unused")
    private fun onDebugTrackingStageToggled(isChecked: Boolean) {
        Timber.d("switch is working %s", isChecked)
        preferences.preferences.edit().putBoolean(PREF_DEBUG_TRACKING_PRELIVE, isChecked).apply()
    }

    @Suppress("unused")
    private fun onDebugIapToggled(isChecked: Boolean) {
        preferences.preferences.edit().putBoolean(PREF_DEBUG_IAP_UPSELLING, isChecked).apply()
    }

    private fun onDebugStrictModeSwitchToggled(isChecked: Boolean) {
        preferences.preferences.edit().putBoolean(PREF_DEBUG_STRICT_MODE_NO_DEATH, isChecked).apply()
    }

    private fun onIapTrackFreeOverrideSwitchToggled(isChecked: Boolean) {
        preferences.preferences.edit().putBoolean(PREF_DEBUG_IAP_TRACKFREE_OVERRIDE, isChecked).apply()
    }

    /**
     * Runs on every drawer open, so changes made to these keys elsewhere are shown. The prelive
     * switch defaults to true and the other four switches default to false.
     */
    override fun onOpened() {
        with(binding) {
            debugTrackingToastSwitch.isChecked = preferences.preferences.getBoolean(
                PREF_DEBUG_TRACKING_TOASTS,
                false,
            )
            debugTrackingToastStageSwitch.isChecked = preferences.preferences.getBoolean(
                PREF_DEBUG_TRACKING_PRELIVE,
                true,
            )
            debugDisableStrictModeSwitch.isChecked = preferences.preferences.getBoolean(
                PREF_DEBUG_STRICT_MODE_NO_DEATH,
                false,
            )
            debugIapEnabledSwitch.isChecked = preferences.preferences.getBoolean(
                PREF_DEBUG_IAP_UPSELLING,
                false,
            )
            debugTrackfreeOverrideSwitch.isChecked = preferences.preferences.getBoolean(
                PREF_DEBUG_IAP_TRACKFREE_OVERRIDE,
                false,
            )
        }
    }

    /**
     * Ignores the before-change and on-change callbacks and runs the callback once per finished
     * edit. This includes text set from code.
     */
    private open class AfterTextChangedWatcher(
        private val afterTextChangedCallback: () -> Unit,
    ) : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun afterTextChanged(p0: android.text.Editable?) {
            afterTextChangedCallback.invoke()
        }
    }

    @Suppress("unused")
    private inner class CocosBucketTextWatcher : AfterTextChangedWatcher({
        /**
         * Empty or non-numeric text is stored as -1f, the same value used when nothing is stored.
         */
        val cocosBucket = binding.debugCocosBucketSetting.text.toString().toFloatOrNull() ?: -1f
        binding.debugCocosBucketSetting.context.getSharedPreferences("CocosBucketPreferences", Context.MODE_PRIVATE)
            .edit().putFloat("CocosBucket", cocosBucket).apply()
    })

    /**
     * Turns the field into a set by splitting on commas, trimming and dropping blanks, e.g. " a,
     * ,b,a" becomes {"a","b"}.
     */
    @Suppress("unused")
    private inner class FoldersWithTrustedDialogImagesTextWatcher : AfterTextChangedWatcher({
        // comma separated folder list, blanks dropped
        val folders = binding.debugFoldersWithTrustedDialogImages.text.toString()
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
        // Each edit launches its own write, so typing produces one data store write per keystroke.
        scope.launch { trustedDialogDataStoreManager.get().setDebugDrawerFoldersWithImages(folders) }
    })

    @Suppress("unused")
    private inner class InboxAdsSmartCategoriesTextWatcher : AfterTextChangedWatcher({
        // comma separated category list, blanks dropped
        val categories = binding.debugInboxAdsSmartCategories.text.toString()
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
        binding.debugInboxAdsSmartCategories.context
            .getSharedPreferences(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, Context.MODE_PRIVATE)
            .edit().putStringSet(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, categories).apply()
    })

    @Suppress("unused")
    private inner class TrafficControlTextWatcher : AfterTextChangedWatcher({
        binding.debugXUiAppHeader.context.getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE)
            .edit()
            .putString("PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER", binding.debugXUiAppHeader.text.toString())
            .apply()
    })

    @Suppress("unused")
    private inner class MinDistanceTrustedDialogImagesTextWatcher : AfterTextChangedWatcher({
        // Empty or non-numeric text is written as 0. The max-age watcher below handles bad input
        // the same way.
        val minDistance = binding.debugMinDistanceTrustedDialogWithImage.text.toString().toIntOrNull() ?: 0
        scope.launch { trustedDialogDataStoreManager.get().setMinDistanceBetweenImageTrustedMails(minDistance) }
    })

    @Suppress("unused")
    private inner class MaxAgeInDaysTrustedDialogImagesTextWatcher : AfterTextChangedWatcher({
        val maxAgeInDays = binding.debugMaxAgeInDaysTrustedDialogWithImage.text.toString().toIntOrNull() ?: 0
        scope.launch { trustedDialogDataStoreManager.get().setMaxAgeInDaysImageTrustedMails(maxAgeInDays) }
    })

    @Suppress("unused")
    private inner class NotificationDelayTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // nothing to do
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // nothing to do
        }

        // Unlike the other watchers, bad input writes nothing: empty or non-numeric text such as
        // "abc" returns early and keeps the last stored delay.
        override fun afterTextChanged(s: android.text.Editable?) {
            scope.launch {
                val notificationDelay = s?.toString()?.toLongOrNull() ?: return@launch
                notificationDelayDataStoreManager.setDebugDrawerNotificationDelay(notificationDelay)
            }
        }
    }

    /**
     * Keys in the injected Preferences store, plus the file name and key used for the inbox ad
     * category set.
     */
    companion object {
        internal const val PREF_DEBUG_TRACKING_TOASTS = "debug_tracking_toasts"
        internal const val PREF_DEBUG_TRACKING_PRELIVE = "debug_tracking_stage_prelive"
        internal const val PREF_DEBUG_IAP_UPSELLING = "debug_iap_enabled"
        internal const val PREF_DEBUG_STRICT_MODE_NO_DEATH = "debug_strict_mode_no_death"
        internal const val PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES = "debug_inbox_ads_smart_categories"

        @Suppress("SpellCheckingInspection")
        const val PREF_DEBUG_IAP_TRACKFREE_OVERRIDE = "debug_iap_trackfree_override"
    }
}
