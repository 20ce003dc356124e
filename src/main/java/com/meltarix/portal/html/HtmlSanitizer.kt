package com.meltarix.portal.html

import java.io.File
import java.io.InputStream
import java.nio.charset.Charset

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Entities
import org.jsoup.safety.Cleaner
import org.jsoup.safety.Safelist

// Nodes HeadNodeFilter keeps in a mail's head: styles and harmless metadata.
internal val ALLOWED_TAGS = setOf("title", "style", "meta", "#text", "#comment")

/**
 * Makes mail bodies safe to show in the web view: no scripts, no active content, no head
 * elements that redirect or change the charset.
 */
object HtmlSanitizer {

    // Longer bodies are cut, and the caller is told so.
    private const val MAX_BODY_CHARS = 1_000_000

    private val safelist: Safelist = Safelist.relaxed()
        .addTags("center", "font", "hr", "span", "div", "style")
        .addAttributes(":all", "style", "class", "id", "align", "valign", "dir", "bgcolor", "width", "height", "border")
        .addAttributes("font", "color", "face", "size")
        .addAttributes("table", "cellpadding", "cellspacing", "background")
        .addProtocols("img", "src", "http", "https", "cid", "data")
        .addProtocols("a", "href", "tel", "sms")

    /**
     * Writes the sanitized body as UTF-8 to file; text/plain bodies are turned into HTML first.
     * Returns whether the body was cut at MAX_BODY_CHARS.
     */
    @JvmStatic
    fun sanitizeStreamAndSaveHTMLToFile(inputStream: InputStream, file: File, contentType: String?): Boolean {
        val buffer = CharArray(MAX_BODY_CHARS + 1)
        var length = 0
        inputStream.reader(charsetOf(contentType)).use { reader ->
            while (length < buffer.size) {
                val read = reader.read(buffer, length, buffer.size - length)
                if (read < 0) break
                length += read
            }
        }
        val truncated = length > MAX_BODY_CHARS
        val body = String(buffer, 0, minOf(length, MAX_BODY_CHARS))
        val html = if (contentType?.startsWith("text/plain", ignoreCase = true) == true) htmlify(body) else body
        file.writeText(sanitize(html), Charsets.UTF_8)
        return truncated
    }

    /**
     * Whether the stored body shows images from the network or embedded in the mail (cid:), which load only once
     * the user allows it.
     */
    @JvmStatic
    fun hasImages(file: File): Boolean =
        Jsoup.parse(file, Charsets.UTF_8.name()).select("img[src~=(?i)^(https?|cid):]").isNotEmpty()

    /**
     * Plain text as HTML: special characters escaped, line breaks kept.
     */
    @JvmStatic
    fun htmlify(text: String?): String =
        Entities.escape(text.orEmpty()).replace("\r\n", "\n").replace("\n", "<br>")

    private fun sanitize(html: String): String {
        val dirty = Jsoup.parse(html)
        val clean: Document = Cleaner(safelist).clean(dirty)
        dirty.head().filter(HeadNodeFilter())
        dirty.head().children().forEach { clean.head().appendChild(it.clone()) }
        // Also sets the head's charset to the file's UTF-8, in place of a <meta charset> the mail brought.
        clean.charset(Charsets.UTF_8)
        clean.outputSettings().prettyPrint(false)
        return clean.outerHtml()
    }

    private fun charsetOf(contentType: String?): Charset {
        val name = contentType?.substringAfter("charset=", "")?.trim(' ', '"', '\'', ';')
        return try {
            if (name.isNullOrEmpty()) Charsets.UTF_8 else Charset.forName(name)
        } catch (e: Exception) {
            Charsets.UTF_8
        }
    }
}
