package com.meltarix.portal.network.modulecommunicators

/**
 * Account settings kept on the mail service, by their key there.
 */
enum class Setting(val key: String) {
    OneInboxActive("oneInboxActive")
}
