package com.meltarix.portal.smartinbox.ui

/** What the action line of a smart-inbox header shows. */
sealed class HeaderState {
    object Loading : HeaderState()
    object Empty : HeaderState()
    data class LinkText(
        val onClick: (Any?) -> Unit,
        val text: String,
        val iconUrl: String?,
        val suppressTinting: Boolean
    ) : HeaderState()
}
