package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.manager.RatingTypeConfigBlock
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Debug drawer module for the rating dialog: shows whether the config turns it on, and lets the
 * in-app review flow be asked for again at once.
 */
class RatingTypeModule(
    private val ratingTypeConfigBlock: RatingTypeConfigBlock
) : DebugModuleAdapter() {

    private var configView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val root = inflater.inflate(R.layout.debug_module_rating_type, parent, false)
        configView = root.findViewById(R.id.debug_rating_type_config)
        root.requireViewById<View>(R.id.debug_reset_in_app_review_request).setOnClickListener {
            ratingTypeConfigBlock.lastInAppReviewRequest = 0L
            showConfig()
        }
        showConfig()
        return root
    }

    override fun onOpened() {
        showConfig()
    }

    private fun showConfig() {
        configView?.text = "Rating dialog enabled: ${ratingTypeConfigBlock.isRatingDialogEnabled}\n" +
            "Last in-app review request: ${ratingTypeConfigBlock.lastInAppReviewRequest}"
    }
}
