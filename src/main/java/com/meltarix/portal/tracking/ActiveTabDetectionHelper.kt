package com.meltarix.portal.tracking

import android.app.Activity

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi

import java.util.Locale

object ActiveTabDetectionHelper {

    /**
     * In the host, the class of the selected tab's main fragment, otherwise the activity's class,
     * in lower case: "mainfragment", "mailviewactivity".
     */
    fun getActiveTabLabel(activity: Activity): String {
        val screen: Any = (activity as? HostActivityApi)?.getCurrentMainFragment() ?: activity
        return screen.javaClass.simpleName.lowercase(Locale.ROOT)
    }
}
