package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.newsletter.ui.NewsletterWebViewPreferences
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Debug drawer module of the newsletter web view; its library keeps no settings to show yet.
 */
class NewsletterModule(
    private val newsletterWebViewPreferences: NewsletterWebViewPreferences
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        TextView(parent.context).apply { text = "Newsletter web view" }
}
