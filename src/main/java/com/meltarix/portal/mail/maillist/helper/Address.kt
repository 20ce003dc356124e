package com.meltarix.portal.mail.maillist.helper

/**
 * One parsed mail address: the address itself and the optional display name.
 */
class Address(val address: String?, val personal: String?) {

    /**
     * The display name when there is one, otherwise the address.
     */
    val friendlyName: String
        get() = if (!personal.isNullOrBlank()) personal else address.orEmpty()
}
