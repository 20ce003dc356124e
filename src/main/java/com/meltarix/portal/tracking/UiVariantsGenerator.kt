package com.meltarix.portal.tracking

import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase
import com.meltarix.portal.ui.utils.DayAndNightModeHelper

import javax.inject.Inject

/**
 * The sources of the UI variants (features, day/night mode, widgets) that the index pixel reports.
 */
class UiVariantsGenerator @Inject constructor(
    private val featureManager: FeatureManager,
    private val dayAndNightModeHelper: DayAndNightModeHelper,
    private val appWidgetDatabase: AppWidgetDatabase
)
