/*
 * Builds a debug drawer view with one switch bound to OneInboxPreferences.isOneInboxForced. The
 * switch starts at the stored value and writes each change back at once. FeatureProvider honours
 * that flag for ONE_INBOX only in debuggable builds.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.meltarix.portal.oneinbox.OneInboxPreferences
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Debug drawer module that offers one inbox to every account, whatever the config says.
 */
class OneInboxModule(
    private val oneInboxPreferences: OneInboxPreferences
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val root = inflater.inflate(R.layout.debug_module_one_inbox, parent, false)
        val forceSwitch = root.requireViewById<CompoundButton>(R.id.debug_force_one_inbox)
        // Set before the listener is attached, so restoring the stored value does not write it
        // back.
        forceSwitch.isChecked = oneInboxPreferences.isOneInboxForced
        forceSwitch.setOnCheckedChangeListener { _, isChecked -> oneInboxPreferences.isOneInboxForced = isChecked }
        return root
    }
}
