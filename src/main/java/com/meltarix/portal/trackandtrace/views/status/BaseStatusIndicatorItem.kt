package com.meltarix.portal.trackandtrace.views.status

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.utils.DayAndNightModeHelper
import javax.inject.Inject

/**
 * Base of the items of a shipment's status indicator; they pick their colours for day or night
 * mode.
 */
abstract class BaseStatusIndicatorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @Inject
    lateinit var dayAndNightModeHelper: DayAndNightModeHelper

    init {
        if (!isInEditMode) {
            ComponentProvider.getApplicationComponent().inject(this)
        }
    }
}
