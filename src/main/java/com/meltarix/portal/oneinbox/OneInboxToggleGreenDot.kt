package com.meltarix.portal.oneinbox

import com.meltarix.portal.util.MailListTimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Decides whether the One Inbox toggle in the categories header carries a green dot: only while
 * the header is shown, One Inbox is off and was never used, and the dot was not shown within the
 * last week.
 */
class OneInboxToggleGreenDot(private val timeProvider: MailListTimeProvider) {

    private val _displayGreenDot = MutableStateFlow(false)
    val displayGreenDot: Flow<Boolean> = _displayGreenDot

    fun setState(
        isHeaderVisible: Boolean,
        isOneInboxActivated: Boolean,
        hasOneInboxBeenUsed: Boolean,
        greenDotLastShown: Long
    ) {
        _displayGreenDot.value = isHeaderVisible && !isOneInboxActivated && !hasOneInboxBeenUsed &&
            timeProvider.currentTimeMillis - greenDotLastShown >= SHOW_AGAIN_AFTER_MILLIS
    }

    private companion object {
        const val SHOW_AGAIN_AFTER_MILLIS = 7L * 24 * 60 * 60 * 1000
    }
}
