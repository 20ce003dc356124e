package com.meltarix.portal.android.mail.tracking

/**
 * The action tracked on an inbox ad.
 */
enum class TrackerType {
    VIEW,
    CLICK,
    DELETE
}
