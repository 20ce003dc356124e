package com.meltarix.portal.android.mail.mailsync.exception

/**
 * A request of the mail sync was answered with an unexpected HTTP status. The message is
 * "<command>_<code>", so failures are tracked per command and code.
 */
class ResponseCodeException(commandName: String, val responseCode: Int) : Exception("${commandName}_$responseCode")
