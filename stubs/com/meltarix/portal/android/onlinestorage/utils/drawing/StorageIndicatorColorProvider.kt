// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.utils.drawing

import android.content.Context
import android.graphics.Color

object StorageIndicatorColorProvider {
    /** Green up to 80 % used, orange up to 95 %, red above. */
    @JvmStatic
    fun provideStorageUsageColor(context: Context, percent: Int): Int = when {
        percent <= 80 -> Color.rgb(0x3C, 0xA0, 0x3C)
        percent <= 95 -> Color.rgb(0xF0, 0x96, 0x00)
        else -> Color.rgb(0xD2, 0x28, 0x28)
    }
}
