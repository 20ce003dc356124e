// Stand-in for the in-app purchase library (com.meltarix.portal.android.inapppurchase) outside this slice: only what the app calls.
package com.meltarix.portal.android.inapppurchase.ui

interface OnBannerClickListener {
    fun onBannerClicked()
}
