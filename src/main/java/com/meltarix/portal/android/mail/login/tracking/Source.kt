package com.meltarix.portal.android.mail.login.tracking

/**
 * Where the user came from when a login screen was opened; sent with the login tracking.
 */
enum class Source {
    INSTALL,
    SETTINGS,
    SNACKBAR,
}
