package com.meltarix.portal.android.mail.login.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * The login screen's pixels; each is sent with the screen's [Source] as label.
 */
object LoginTrackerSections {
    @JvmField
    val PI_LOGIN_SCREEN_IS_SHOWN = TrackerSection("pi.login.screen")

    @JvmField
    val REGISTRATION_THIRD_PARTY_LANDING_PAGE = TrackerSection("event.login.registration.third_party")

    @JvmField
    val PI_LOGIN_WIZARD_IS_SHOWN = TrackerSection("pi.login.wizard")

    @JvmField
    val CLICK_FORGOT_PASSWORD = TrackerSection("event.login.click.forgot_password")
}
