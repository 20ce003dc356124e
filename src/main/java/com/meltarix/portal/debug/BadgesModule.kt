/*
 * Debug drawer module with one button that clears the record of dismissed attention messages and
 * confirms it with a short toast.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Debug drawer module that brings back the attention messages the user dismissed.
 */
class BadgesModule(
    private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot false returns the layout's own root rather than parent, and that root is
        // what this method returns.
        val root = inflater.inflate(R.layout.debug_module_badges, parent, false)
        // requireViewById throws if the layout lacks the reset button.
        root.requireViewById<View>(R.id.debug_reset_attention_messages).setOnClickListener {
            attentionMessageSharedPreferences.resetDismissedAttentionMessages()
            Toast.makeText(it.context, "Dismissed attention messages show again", Toast.LENGTH_SHORT).show()
        }
        return root
    }
}
