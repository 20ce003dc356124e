package com.meltarix.android.pcl.model

/**
 * A promo card stored locally. The actions are URIs; displayCounter counts how often it was shown.
 * displayFilter is the card's JSON display filter (see the app's PCLDisplayFilter), null for none.
 */
class PCLMessage(
    val id: String,
    val firstAction: String?,
    val secondAction: String?,
    var displayCounter: Int = 0,
    val displayFilter: String? = null
)
