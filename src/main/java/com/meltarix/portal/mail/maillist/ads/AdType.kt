package com.meltarix.portal.mail.maillist.ads

/**
 * The message type of a programmatic ad row (Criteo or Google), as stored in the mail table.
 */
@JvmInline
value class AdType(val type: String)
