package com.meltarix.android.pcl.model

/**
 * A promo card stored locally. The actions are URIs; displayCounter counts how often it was shown.
 */
class PCLMessage(
    val id: String,
    val firstAction: String?,
    val secondAction: String?,
    var displayCounter: Int = 0
)
