package com.meltarix.portal.ui.maildetails.viewitem

import androidx.annotation.StringRes

/** loadingViewText is a string resource, or 0 for no text. */
data class LoadingViewItem(val showLoading: Boolean, @StringRes val loadingViewText: Int)
