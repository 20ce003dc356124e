// Stand-in for the in-app purchase library (com.meltarix.portal.android.inapppurchase) outside this slice: only what the app calls.
package com.meltarix.portal.android.inapppurchase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/** The purchase banner, drawn as its title in a plain row; its parent fragment, an [OnBannerClickListener], gets the clicks. */
class AdBannerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = requireArguments().getString("title")
            setPadding(48, 32, 48, 32)
            setOnClickListener { (parentFragment as? OnBannerClickListener)?.onBannerClicked() }
        }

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
