package com.meltarix.portal.android.mail.compose.data

/**
 * The places in compose that offer an upgrade.
 */
enum class ComposeIapEntryPoint {
    ATTACHMENT_SIZE,
    STORAGE_FULL
}
