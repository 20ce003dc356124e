/*
 * Formats java.util.logging records as one line with a timestamp, the level name and the message
 * with email addresses scrambled. When a throwable is attached, its stack trace follows.
 */
package com.meltarix.portal.util.logging

import com.meltarix.portal.android.lib.util.Io
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.logging.Formatter
import java.util.logging.LogRecord

class LogFormatter : Formatter() {

    /**
     * A single Date is reused for each record by resetting its time instead of allocating a new
     * one.
     */
    private val dat = Date()

    override fun format(record: LogRecord): String {
        dat.time = record.millis
        val scrambledMessage = EmailAddressScrambler.scrambleEmailAddresses(formatMessage(record))
        // printout the throwable if present
        var throwable = ""
        if (record.thrown != null) {
            var pw: PrintWriter? = null
            try {
                val sw = StringWriter()
                pw = PrintWriter(sw)
                // The leading newline starts the stack trace on its own line after the message.
                pw.println()
                record.thrown.printStackTrace(pw)
                throwable = sw.toString()
            } finally {
                Io.closeQuietly(pw)
            }
        }
        return String.format("%s %s/%s %s\n", dat, record.level.name, scrambledMessage, throwable)
    }
}
