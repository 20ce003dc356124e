package com.meltarix.portal.ui.permissionPlayOut

import android.os.Bundle
import android.webkit.WebView

/**
 * The layer's own tracking data, as the page reported it, ready to append to a tracking string.
 */
val WebView.layerNameTag: String
    get() = (tag as? String).getActivityLabelToAdd()

fun WebView.putLayerTrackingDataTag(layerTrackingData: String) {
    tag = layerTrackingData
}

/**
 * "&layer=<data>", or nothing when the page sent no tracking data.
 */
fun String?.getActivityLabelToAdd(): String = if (isNullOrEmpty()) "" else "&layer=$this"

fun getLongWithDefaultIfNull(bundle: Bundle?, key: String, default: Long): Long =
    if (bundle != null && bundle.containsKey(key)) bundle.getLong(key) else default
