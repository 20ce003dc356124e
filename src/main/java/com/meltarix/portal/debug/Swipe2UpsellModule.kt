/*
 * Builds a debug drawer view with one switch bound to
 * Swipe2UpsellDebugPreferences.isForceUpsellEnabled. FeatureProvider's SWIPE_2_UPSELL feature
 * reads that flag, in debuggable builds only, as an alternative to the config. The switch starts
 * at the stored value, and every change is saved at once and confirmed with a toast.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Debug drawer module that shows the swipe-to-upsell on every swipe, whatever the config says.
 */
class Swipe2UpsellModule(
    private val context: Context,
    private val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val root = inflater.inflate(R.layout.debug_module_swipe2upsell, parent, false)
        val forceSwitch = root.requireViewById<CompoundButton>(R.id.debug_force_swipe2upsell)
        // Assigned before the listener exists, so showing the initial state raises no toast.
        forceSwitch.isChecked = swipe2UpsellDebugPreferences.isForceUpsellEnabled
        forceSwitch.setOnCheckedChangeListener { _, isChecked ->
            swipe2UpsellDebugPreferences.isForceUpsellEnabled = isChecked
            Toast.makeText(context, if (isChecked) "Upsell on every swipe" else "Upsell as configured", Toast.LENGTH_SHORT).show()
        }
        return root
    }
}
