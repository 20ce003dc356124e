/*
 * Turns a domain into the host names of its mail exchangers and their parent domains. query sends
 * a raw MX question through Android's DnsResolver on the active network and blocks the caller on a
 * latch for up to ten seconds. parseMxRecords walks the DNS wire format to pull each record's
 * preference and host. getListOfMxLookupDomains sorts those records and expands each host into its
 * suffixes. The inline executor runs the callback on whichever thread the resolver delivers it.
 */
package com.meltarix.portal.authentication.setup

import android.net.ConnectivityManager
import android.net.DnsResolver
import android.os.Build
import android.os.CancellationSignal
import java.io.IOException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Asks the active network's DNS for a domain's MX records. The result lists each mail exchanger
 * (lowest preference first) followed by its parent domains down to two labels, so that both exact
 * and wildcard provider entries can match it.
 */
class MxLookupExecutor(private val connectivityManager: ConnectivityManager) {

    /**
     * For example, records (20, mx2.mail.example.org.) and (10, mx.example.org) give
     * mx.example.org, example.org, mx2.mail.example.org and mail.example.org. The LinkedHashSet
     * keeps example.org only at its first place.
     */
    @Throws(IOException::class)
    fun getListOfMxLookupDomains(domain: String): List<String> {
        // DnsResolver came with Android 10: before it no MX record is found, and the brand's default provider counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return emptyList()
        }
        // A timeout, a resolver error or a malformed answer throws IOException to the caller
        // instead of returning an empty list.
        val answer = query(domain)
        val domains = LinkedHashSet<String>()
        parseMxRecords(answer).sortedBy { it.first }.forEach { (_, host) ->
            val labels = host.lowercase().trimEnd('.').split('.')
            // The range ends at size - 2 so the shortest entry keeps two labels; for a
            // single-label host the range 0..-1 is empty and nothing is added.
            for (i in 0..labels.size - 2) {
                domains.add(labels.subList(i, labels.size).joinToString("."))
            }
        }
        return domains.toList()
    }

    private fun query(domain: String): ByteArray {
        val latch = CountDownLatch(1)
        // answer and error are written on the callback's thread and read after await. The latch's
        // countDown and await ordering makes those writes visible to this thread.
        var answer: ByteArray? = null
        var error: Exception? = null
        val signal = CancellationSignal()
        DnsResolver.getInstance().rawQuery(
            connectivityManager.activeNetwork, domain, DnsResolver.CLASS_IN, TYPE_MX,
            DnsResolver.FLAG_EMPTY, Executor { it.run() }, signal,
            object : DnsResolver.Callback<ByteArray> {
                // rcode is not checked: an answer carrying an error code is still parsed, and one
                // with no MX records yields an empty list.
                override fun onAnswer(rawAnswer: ByteArray, rcode: Int) {
                    answer = rawAnswer
                    latch.countDown()
                }

                override fun onError(e: DnsResolver.DnsException) {
                    error = e
                    latch.countDown()
                }
            })
        // On timeout the pending query is cancelled through the signal before the IOException is
        // thrown.
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            signal.cancel()
            throw IOException("MX lookup for $domain timed out")
        }
        // answer is null here only after onError, so error then becomes the cause.
        return answer ?: throw IOException("MX lookup for $domain failed", error)
    }

    companion object {
        private const val TYPE_MX = 15
        private const val TIMEOUT_SECONDS = 10L

        /** Preference and exchange of each MX record in a DNS answer (RFC 1035 4.1). */
        @Throws(IOException::class)
        internal fun parseMxRecords(message: ByteArray): List<Pair<Int, String>> {
            try {
                val buffer = ByteBuffer.wrap(message)
                // Skips the 2-byte id and the 2-byte flags. QDCOUNT and ANCOUNT follow, and
                // NSCOUNT and ARCOUNT are passed over by jumping to offset 12, the end of the
                // fixed header.
                buffer.position(4)
                // Masking with 0xffff reads the count as unsigned, so 0x8000 becomes 32768 rather
                // than a negative number.
                val questions = buffer.short.toInt() and 0xffff
                val answers = buffer.short.toInt() and 0xffff
                buffer.position(12)
                repeat(questions) {
                    readName(message, buffer)
                    // Skips QTYPE and QCLASS, two bytes each.
                    buffer.position(buffer.position() + 4)
                }
                val records = ArrayList<Pair<Int, String>>()
                repeat(answers) {
                    readName(message, buffer)
                    val type = buffer.short.toInt() and 0xffff
                    // Skips CLASS (2 bytes) and TTL (4 bytes) to reach RDLENGTH.
                    buffer.position(buffer.position() + 6)
                    val length = buffer.short.toInt() and 0xffff
                    val end = buffer.position() + length
                    if (type == TYPE_MX) {
                        val preference = buffer.short.toInt() and 0xffff
                        records.add(preference to readName(message, buffer))
                    }
                    // Moves to the record's end by RDLENGTH whatever was read, so non-MX records
                    // and any bytes after the MX name are skipped alike.
                    buffer.position(end)
                }
                return records
            } catch (e: RuntimeException) {
                // BufferUnderflowException, IllegalArgumentException: a truncated or broken answer
                throw IOException("Malformed DNS answer", e)
            }
        }

        /**
         * Reads a name that may be compressed. The buffer ends up just past the zero byte if no
         * pointer was followed, or just past the first two-byte pointer otherwise. Labels reached
         * through a jump are read from message directly and do not move the buffer.
         */
        private fun readName(message: ByteArray, buffer: ByteBuffer): String {
            val labels = ArrayList<String>()
            var position = buffer.position()
            var jumped = false
            var jumps = 0
            while (true) {
                val length = message[position].toInt() and 0xff
                when {
                    length == 0 -> {
                        if (!jumped) buffer.position(position + 1)
                        return labels.joinToString(".")
                    }
                    // When the top two bits are set, the byte starts a pointer whose other 14 bits
                    // give an offset into the message; for example, bytes 0xC0 0x0C point to
                    // offset 12, the first question name.
                    length and 0xc0 == 0xc0 -> {
                        // The jump cap ends a pointer loop with an exception, which parseMxRecords
                        // turns into an IOException like any other out-of-range read.
                        if (++jumps > MAX_POINTERS) throw BufferUnderflowException()
                        val pointer = ((length and 0x3f) shl 8) or (message[position + 1].toInt() and 0xff)
                        if (!jumped) buffer.position(position + 2)
                        jumped = true
                        position = pointer
                    }
                    else -> {
                        labels.add(String(message, position + 1, length, Charsets.US_ASCII))
                        position += length + 1
                    }
                }
            }
        }

        private const val MAX_POINTERS = 64
    }
}
