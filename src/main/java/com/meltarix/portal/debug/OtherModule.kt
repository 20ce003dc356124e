/*
 * Builds a debug drawer view that shows the crash manager's device identifier. It also has a
 * button that submits a handled IllegalStateException and confirms the report with a toast. The
 * identifier is read once, when the view is created.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.meltarix.portal.trackingcrashes.CrashManager
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Debug drawer module for the crash reporting: shows this installation's device identifier and
 * reports a handled test crash.
 */
class OtherModule(
    private val context: Context,
    private val crashManager: CrashManager
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val root = inflater.inflate(R.layout.debug_module_other, parent, false)
        root.requireViewById<TextView>(R.id.debug_device_identifier).text =
            "Device identifier: ${crashManager.getDeviceIdentifier()}"
        root.requireViewById<View>(R.id.debug_submit_handled_crash).setOnClickListener {
            // The exception is only created and reported, never thrown, so the app keeps running;
            // each click reports a new one.
            crashManager.submitHandledCrash(IllegalStateException("Debug drawer test crash"), "Test crash from the debug drawer")
            Toast.makeText(context, "Handled test crash reported", Toast.LENGTH_SHORT).show()
        }
        return root
    }
}
