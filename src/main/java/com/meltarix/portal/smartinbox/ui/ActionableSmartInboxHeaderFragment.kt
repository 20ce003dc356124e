/*
 * Adds an action link to SmartInboxHeaderFragment. onViewCreated fills and wires the link. A click
 * first starts tracking on an IO coroutine and then calls the subclass's onActionLinkClicked.
 * Subclasses choose the link text through the constructor and can override visibility,
 * clickability and the tracking label.
 */
package com.meltarix.portal.smartinbox.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.tracking.MailTrackerSections
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A smart-inbox header with an action link of its own (for example "unsubscribe") below the
 * category label.
 */
abstract class ActionableSmartInboxHeaderFragment(
    pixelSmartCategoryName: String,
    @LayoutRes contentLayoutId: Int,
    @StringRes private val actionText: Int
) : SmartInboxHeaderFragment(pixelSmartCategoryName, contentLayoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips all setup when the layout has no view with this id, so such a layout
        // shows no link.
        view.findViewById<TextView>(R.id.smartViewActionLink)?.apply {
            setText(actionText)
            isVisible = isActionLinkVisible()
            isEnabled = isActionLinkClickable()
            setOnClickListener {
                // isEnabled holds the answer from when the view was created, while this check uses
                // the current answer at click time.
                if (isActionLinkClickable()) {
                    trackActionLinkClicked()
                    onActionLinkClicked()
                }
            }
        }
    }

    private fun trackActionLinkClicked() {
        val label = getLinkClickedTrackingLabel()
        // The label is computed on the main thread before launching. The coroutine belongs to the
        // fragment's lifecycle and is cancelled with it, so a click made just before the fragment
        // is destroyed may not be tracked.
        lifecycleScope.launch(Dispatchers.IO) {
            // The type of a virtual folder is read from the database, which refuses the main thread.
            val folderType = FolderHelper.getFolderType(callingFolder)
            tracker.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_LINK_CLICK, folderType, mailId, accountId, label)
        }
    }

    open fun isActionLinkVisible(): Boolean = true

    open fun isActionLinkClickable(): Boolean = true

    abstract fun onActionLinkClicked()

    /**
     * With pixelSmartCategoryName "newsletter", this gives
     * feature=newsletter&trackingtype=click&contentposition=smartservicenba.
     */
    open fun getLinkClickedTrackingLabel(): String = "feature=$pixelSmartCategoryName&trackingtype=click&contentposition=smartservicenba"
}
