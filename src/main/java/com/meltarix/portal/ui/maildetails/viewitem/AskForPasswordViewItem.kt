package com.meltarix.portal.ui.maildetails.viewitem

/** showError: the last password entered was wrong. */
data class AskForPasswordViewItem(val showError: Boolean)
