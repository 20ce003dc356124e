/*
 * Checks what HtmlSanitizer.sanitizeStreamAndSaveHTMLToFile writes to a file and whether it
 * reports truncation. For HTML, layout, styles, cid images and tel links survive, while scripts,
 * handlers, javascript links, refresh redirects and the source charset are removed. For plain
 * text, markup is escaped and line breaks become br tags.
 */
package com.meltarix.portal.html

import java.io.File

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class HtmlSanitizerTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun savedBodyKeepsLayoutButLosesScriptsHandlersAndRedirects() {
        // Input with one case of each kind: an ISO-8859-1 charset meta, a refresh redirect, a
        // style block, two scripts, an onclick handler, a javascript: link, a cid image and a tel
        // link.
        val html = """<html><head><meta charset="iso-8859-1"><meta http-equiv="refresh" content="0;url=http://evil.example">
            <style>p { color: red; }</style><script>alert(1)</script></head>
            <body><p style="margin:0" onclick="steal()">Grüße</p><script>alert(2)</script>
            <a href="javascript:alert(3)">x</a><img src="cid:logo"><a href="tel:+4930123456">Call</a></body></html>"""
        val file = File(folder.root, "body.html")

        // The content type's charset is used to decode the stream. Since the bytes are ISO-8859-1,
        // the umlauts only survive if it is honoured.
        val truncated = HtmlSanitizer.sanitizeStreamAndSaveHTMLToFile(
            html.byteInputStream(Charsets.ISO_8859_1), file, "text/html; charset=iso-8859-1")

        // readText decodes as UTF-8, so finding "Grüße" shows the text was re-encoded from
        // ISO-8859-1.
        val saved = file.readText()
        assertFalse(truncated)
        assertTrue(saved.contains("Grüße"))
        assertTrue(saved.contains("style=\"margin:0\""))
        assertTrue(saved.contains("p { color: red; }"))
        assertTrue(saved.contains("src=\"cid:logo\""))
        // Phone links stay: the mail view calls or texts through them.
        assertTrue(saved.contains("href=\"tel:+4930123456\""))
        // No "script" anywhere means both script elements are gone with their contents, not only
        // their tags.
        assertFalse(saved.contains("script"))
        assertFalse(saved.contains("onclick"))
        assertFalse(saved.contains("javascript:"))
        assertFalse(saved.contains("refresh"))
        // The file is UTF-8 and says so: the mail's own charset would garble it in the web view.
        assertFalse(saved.contains("iso-8859-1"))
    }

    @Test
    fun plainTextIsEscapedAndLongBodiesAreCut() {
        val file = File(folder.root, "text.html")
        // The body runs past a million characters after the markup line, which makes the call
        // report truncation.
        val text = "<b>1 < 2</b>\n" + "x".repeat(1_000_001)

        val truncated = HtmlSanitizer.sanitizeStreamAndSaveHTMLToFile(text.byteInputStream(), file, "text/plain")

        val saved = file.readText()
        assertTrue(truncated)
        // Both tags and the lone "<" are escaped, and the newline becomes a br tag.
        assertTrue(saved.contains("&lt;b&gt;1 &lt; 2&lt;/b&gt;<br>"))
        assertFalse(saved.contains("<b>"))
    }
}
