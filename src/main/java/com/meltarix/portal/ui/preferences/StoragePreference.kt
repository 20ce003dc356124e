/*
 * Shows a mail account's quota as total and free space labels plus a progress bar tinted by how
 * full the storage is. On its first bind the preference asks its listener to load data, and the
 * listener then pushes values in through calculateStorage and showUpgradeOptions. Both values are
 * cached, so later binds restore them on the new views. The status set while tinting the bar is
 * what the listener receives when upgrade options are shown or the upgrade button is clicked.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.util.FileSizeFormatter

import de.web.mobile.android.mail.R

class StoragePreference : Preference {
    /**
     * Must be set before the first bind, because the load callback is sent only once.
     */
    private var listener: Listener? = null
    private var totalSpaceLabel: TextView? = null
    private var spaceAvailableLabel: TextView? = null
    private var upgradeGroup: View? = null
    private var storageProgress: ProgressBar? = null
    /**
     * Set on the first bind even when no listener is present, so onUpgradePreferenceLoaded fires
     * at most once per instance.
     */
    private var loaded = false
    private var quota: MailAccountQuota? = null
    /**
     * Null means showUpgradeOptions was never called, so a rebind leaves the group at its layout
     * default visibility.
     */
    private var upgradeShown: Boolean? = null
    /**
     * Stays GREEN until calculateStorage runs, so calling showUpgradeOptions first reports GREEN.
     */
    private var status = Status.GREEN

    constructor(context: Context) : super(context) {
        layoutResource = R.layout.account_settings_storage_view
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutResource = R.layout.account_settings_storage_view
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutResource = R.layout.account_settings_storage_view
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        layoutResource = R.layout.account_settings_storage_view
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // Views are looked up again on every bind. Until the first bind they are null, so the
        // updates in calculateStorage and showUpgradeOptions are skipped; a later bind shows them again.
        totalSpaceLabel = holder.findViewById(R.id.account_settings_storage_view_total_space) as TextView?
        spaceAvailableLabel = holder.findViewById(R.id.account_settings_storage_view_space_available) as TextView?
        storageProgress = holder.findViewById(R.id.account_settings_storage_view_progress) as ProgressBar?
        upgradeGroup = holder.findViewById(R.id.account_settings_storage_view_upgrade_group)

        val upgradeButton = holder.findViewById(R.id.account_settings_storage_view_upgrade_button)
        // The status is read when the click happens, so the listener gets the level from the most
        // recent quota.
        upgradeButton?.setOnClickListener(View.OnClickListener { listener?.onUpgradeClicked(status) })

        if (!loaded) {
            listener?.onUpgradePreferenceLoaded(this)
            loaded = true
        } else {
            // Replays the cached state onto the views found in this bind.
            quota?.let { calculateStorage(it) }
            upgradeShown?.let { upgradeGroup?.visibility = if (it) View.VISIBLE else View.GONE }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun showUpgradeOptions(show: Boolean) {
        upgradeShown = show
        upgradeGroup?.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // Reports the status computed by the last calculateStorage call.
            listener?.onUpgradeOptionsShown(status)
        }
    }

    @Suppress("MagicNumber")
    fun calculateStorage(quota: MailAccountQuota) {
        // Cached so a later bind can show it again.
        this.quota = quota
        totalSpaceLabel?.text =
            context.getString(R.string.account_settings_storage_total_space, FileSizeFormatter.formatSize(quota.maxSize.toFloat(), true))
        // Free space is maxSize minus currentSize: maxSize 1000 with currentSize 250 formats 750.
        spaceAvailableLabel?.text = context.getString(
            R.string.account_settings_storage_space_available,
            FileSizeFormatter.formatSize((quota.maxSize - quota.currentSize).toFloat(), true),
        )
        // A missing percentage counts as 0, which gives an empty bar and GREEN.
        val mailStorageFullPercentageFormatted: Float = quota.mailStorageFullPercentageFormatted ?: 0f
        // toInt truncates, so 97.6 fills the bar to 97 while the tint below is already RED.
        storageProgress?.progress = mailStorageFullPercentageFormatted.toInt()
        storageProgress?.progressTintList = getProgressDrawableByPercentage(mailStorageFullPercentageFormatted)
    }

    /**
     * Besides returning the tint, this sets status, which the listener callbacks report.
     */
    private fun getProgressDrawableByPercentage(percentage: Float): ColorStateList? {
        val color: Int
        // Up to 90 gives GREEN, above 90 up to 97 gives YELLOW, and above 97 gives RED: 95 yields
        // YELLOW with the warning color.
        if (percentage <= 90f) {
            status = Status.GREEN
            color = R.color.success
        } else if (percentage <= 97f) {
            status = Status.YELLOW
            color = R.color.warning
        } else {
            status = Status.RED
            color = R.color.error
        }
        return ContextCompat.getColorStateList(context, color)
    }

    enum class Status {
        GREEN,
        YELLOW,
        RED,
    }

    interface Listener {
        fun onUpgradePreferenceLoaded(preference: StoragePreference?)
        fun onUpgradeOptionsShown(status: Status?)
        fun onUpgradeClicked(status: Status?)
    }
}
