package com.meltarix.portal.event.stream

/**
 * The screen that shows an app message.
 */
enum class AppMessageLocation {
    MAIL_LIST
}
