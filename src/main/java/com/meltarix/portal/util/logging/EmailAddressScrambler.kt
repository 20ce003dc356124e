package com.meltarix.portal.util.logging

/**
 * Hides e-mail addresses in log text: the local part keeps its first character, the rest becomes
 * '*'; the domain stays readable.
 */
object EmailAddressScrambler {

    private val EMAIL_ADDRESS = Regex("([A-Za-z0-9._%+-])([A-Za-z0-9._%+-]*)@([A-Za-z0-9.-]+\\.[A-Za-z]{2,})")

    fun scrambleEmailAddresses(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        return EMAIL_ADDRESS.replace(text) { match ->
            val (first, rest, domain) = match.destructured
            first + "*".repeat(rest.length) + "@" + domain
        }
    }
}
