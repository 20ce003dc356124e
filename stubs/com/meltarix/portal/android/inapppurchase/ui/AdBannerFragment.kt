// Stand-in for the in-app purchase library (com.meltarix.portal.android.inapppurchase) outside this slice: only what the app calls.
package com.meltarix.portal.android.inapppurchase.ui

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/** The purchase banner; its parent fragment, an [OnBannerClickListener], gets the clicks. */
class AdBannerFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(@DrawableRes icon: Int, title: String, detail: String, footer: String): AdBannerFragment =
            AdBannerFragment().apply {
                arguments = Bundle().apply {
                    putInt("icon", icon)
                    putString("title", title)
                    putString("detail", detail)
                    putString("footer", footer)
                }
            }
    }
}
