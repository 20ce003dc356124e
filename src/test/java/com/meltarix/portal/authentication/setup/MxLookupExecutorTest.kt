/*
 * Builds a raw DNS response by hand in wire format and checks that MxLookupExecutor.parseMxRecords
 * reads MX records from it, including names compressed with pointers. The helpers write 16-bit
 * big-endian fields and length-prefixed label names. The expected list keeps the answers' order,
 * preference 20 before 10, so the parser is expected not to sort by preference.
 */
package com.meltarix.portal.authentication.setup

import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class MxLookupExecutorTest {

    /**
     * Writes each dot-separated label as a length byte followed by its bytes, then a zero byte
     * that ends the name; out.write keeps only the low 8 bits of the length.
     */
    private fun name(out: ByteArrayOutputStream, name: String) {
        name.split('.').forEach { out.write(it.length); out.write(it.toByteArray()) }
        out.write(0)
    }

    private fun short(out: ByteArrayOutputStream, value: Int) {
        // Big-endian 16-bit value: 0x8180 is written as 0x81 then 0x80.
        out.write(value shr 8); out.write(value and 0xff)
    }

    @Test
    fun readsPreferenceAndExchangeThroughCompressedNames() {
        val out = ByteArrayOutputStream()
        // DNS header of 12 bytes: id, flags, one question, two answers, and no authority or
        // additional records.
        short(out, 0x1234); short(out, 0x8180); short(out, 1); short(out, 2); short(out, 0); short(out, 0)
        // Question for example.org with type 15 (MX) and class 1 (IN); its name starts at offset
        // 12, right after the header.
        name(out, "example.org"); short(out, 15); short(out, 1)
        // answer 1: name is a pointer to the question (offset 12), exchange mx2.example.org
        val exchange = ByteArrayOutputStream()
        // RDATA is preference 20, then the label "mx2" followed by pointer 0xC0 0x0C to offset 12,
        // so the name reads mx2.example.org.
        short(exchange, 20); exchange.write(3); exchange.write("mx2".toByteArray()); exchange.write(0xc0); exchange.write(12)
        // The owner name 0xC00C points back to the question name, and the TTL of 300 is a 32-bit
        // field, hence the 0 and 300 written as two shorts.
        short(out, 0xc00c); short(out, 15); short(out, 1); short(out, 0); short(out, 300)
        // The RDATA length is taken from the buffer, so it matches the bytes written.
        short(out, exchange.size()); out.write(exchange.toByteArray())
        // answer 2: full exchange name mail.other.net with preference 10
        val second = ByteArrayOutputStream()
        short(second, 10); name(second, "mail.other.net")
        short(out, 0xc00c); short(out, 15); short(out, 1); short(out, 0); short(out, 300)
        short(out, second.size()); out.write(second.toByteArray())

        assertEquals(
            listOf(20 to "mx2.example.org", 10 to "mail.other.net"),
            MxLookupExecutor.parseMxRecords(out.toByteArray())
        )
    }
}
