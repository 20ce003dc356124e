/*
 * Turns raw message bytes into a Mail record, reading them as ISO-8859-1 so each byte maps to one
 * char. part() splits headers from body at the first blank line and unfolds continuation lines
 * into a lowercase-keyed header map, and parse() fills subject, sender, recipient lists and date
 * from the root headers, using the current time when the date does not parse as RFC 1123.
 * collect() walks multipart bodies recursively by boundary: the first plain-text and first HTML
 * leaf without a filename or attachment disposition become the bodies, and every other leaf it
 * reaches becomes a numbered attachment. Quoted-printable and base64 are undone, and text is read
 * in the declared charset, with UTF-8 when it is missing or unknown. When only HTML is found, its
 * text via Jsoup fills the plain body.
 */
package com.meltarix.portal.stubs.mailserver;

import com.meltarix.portal.stubs.mailserver.MailStore.Attachment;
import com.meltarix.portal.stubs.mailserver.MailStore.Mail;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the raw messages the app uploads as drafts and submits as mails (part of the local
 * replacement of the REST mail server): headers, the plain and HTML parts and the attachments of
 * a MIME message, with base64 and quoted-printable transfer encodings.
 */
final class MimeMessages {

    private static final Pattern ENCODED_WORD = Pattern.compile("=\\?([^?]+)\\?([bBqQ])\\?([^?]*)\\?=");
    private static final Pattern PARAMETER = Pattern.compile(";\\s*([\\w-]+)\\*?=\"?([^\";]*)\"?");

    private MimeMessages() {
    }

    static Mail parse(byte[] raw, String id, String folderId) {
        String message = new String(raw, StandardCharsets.ISO_8859_1);
        Part root = part(message);
        Mail mail = new Mail();
        mail.id = id;
        mail.folderId = folderId;
        mail.subject = decodeWords(root.header("subject", ""));
        mail.from = decodeWords(root.header("from", ""), true);
        mail.to = addresses(root.header("to", ""));
        mail.cc = addresses(root.header("cc", ""));
        mail.bcc = addresses(root.header("bcc", ""));
        mail.replyTo = addresses(root.header("reply-to", ""));
        mail.mdnRequested = root.headers.containsKey("disposition-notification-to");
        try {
            mail.date = ZonedDateTime.parse(root.header("date", "").replaceAll("\\s*\\(.*\\)$", ""),
                    DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            mail.date = System.currentTimeMillis();
        }
        mail.internalDate = System.currentTimeMillis();
        mail.read = true;
        collect(root, mail);
        if (mail.text.isEmpty() && mail.html != null) {
            // The app writes HTML only: previews and body searches read the HTML's text.
            mail.text = org.jsoup.Jsoup.parse(mail.html).text();
        }
        return mail;
    }

    /** The bare address of "Name &lt;a@b&gt;" or "a@b". */
    static String address(String recipient) {
        int open = recipient.indexOf('<');
        int close = recipient.indexOf('>', open + 1);
        return (open >= 0 && close > open ? recipient.substring(open + 1, close) : recipient).trim();
    }

    private static List<String> addresses(String value) {
        List<String> list = new ArrayList<>();
        for (String address : decodeWords(value, true).split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
            if (!address.trim().isEmpty()) {
                list.add(address.trim());
            }
        }
        return list;
    }

    private static void collect(Part part, Mail mail) {
        String type = part.contentType();
        if (type.startsWith("multipart/")) {
            String boundary = part.parameter("content-type", "boundary");
            if (boundary == null) {
                return;
            }
            String body = part.body.split("(?m)^--" + Pattern.quote(boundary) + "--", 2)[0];
            String[] pieces = body.split("(?m)^--" + Pattern.quote(boundary) + "\\s*$");
            for (int i = 1; i < pieces.length; i++) {
                String piece = pieces[i].replaceFirst("^\r?\n", "");
                if (!piece.trim().isEmpty()) {
                    collect(part(piece), mail);
                }
            }
            return;
        }
        String filename = part.parameter("content-disposition", "filename");
        if (filename == null) {
            filename = part.parameter("content-type", "name");
        }
        boolean attachment = filename != null || part.header("content-disposition", "").toLowerCase(Locale.ROOT).startsWith("attachment");
        if (!attachment && type.equals("text/plain") && mail.text.isEmpty()) {
            mail.text = new String(part.decoded(), part.charset());
        } else if (!attachment && type.equals("text/html") && mail.html == null) {
            mail.html = new String(part.decoded(), part.charset());
        } else {
            Attachment file = new Attachment();
            file.id = "A" + (mail.attachments.size() + 1);
            file.filename = filename != null ? decodeWords(filename) : file.id;
            file.contentType = type;
            String contentId = part.header("content-id", null);
            file.contentId = contentId == null ? null : contentId.replaceAll("[<>]", "");
            file.inline = part.header("content-disposition", "").toLowerCase(Locale.ROOT).startsWith("inline");
            file.data = part.decoded();
            mail.attachments.add(file);
        }
    }

    private static Part part(String text) {
        int split = text.indexOf("\r\n\r\n");
        int skip = 4;
        int lf = text.indexOf("\n\n");
        if (split < 0 || (lf >= 0 && lf < split)) {
            split = lf;
            skip = 2;
        }
        String head = split < 0 ? text : text.substring(0, split);
        Part part = new Part();
        part.body = split < 0 ? "" : text.substring(split + skip);
        String name = null;
        for (String line : head.split("\r?\n")) {
            if ((line.startsWith(" ") || line.startsWith("\t")) && name != null) {
                part.headers.put(name, part.headers.get(name) + " " + line.trim());
            } else if (line.contains(":")) {
                name = line.substring(0, line.indexOf(':')).trim().toLowerCase(Locale.ROOT);
                part.headers.put(name, line.substring(line.indexOf(':') + 1).trim());
            }
        }
        return part;
    }

    static String decodeWords(String value) {
        return decodeWords(value, false);
    }

    /** In an address header a decoded name with a special character (comma, quote, parentheses) is quoted, so it stays one name. */
    private static String decodeWords(String value, boolean address) {
        Matcher matcher = ENCODED_WORD.matcher(value.replaceAll("\\?=\\s+=\\?", "?==?"));
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            Charset charset;
            try {
                charset = Charset.forName(matcher.group(1));
            } catch (RuntimeException e) {
                charset = StandardCharsets.UTF_8;
            }
            byte[] bytes = matcher.group(2).equalsIgnoreCase("B")
                    ? Base64.getMimeDecoder().decode(matcher.group(3))
                    : quotedPrintable(matcher.group(3).replace('_', ' '));
            String text = new String(bytes, charset);
            if (address && text.chars().anyMatch(c -> "()<>[]:;@\\,\"".indexOf(c) >= 0)) {
                text = "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static byte[] quotedPrintable(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String joined = text.replaceAll("=\r?\n", "");
        for (int i = 0; i < joined.length(); i++) {
            char c = joined.charAt(i);
            if (c == '=' && i + 2 < joined.length()) {
                try {
                    out.write(Integer.parseInt(joined.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape; kept as it is
                }
            }
            out.write(c);
        }
        return out.toByteArray();
    }

    private static final class Part {
        final Map<String, String> headers = new LinkedHashMap<>();
        String body;

        String header(String name, String fallback) {
            return headers.getOrDefault(name, fallback);
        }

        String contentType() {
            String value = header("content-type", "text/plain");
            int semicolon = value.indexOf(';');
            return (semicolon < 0 ? value : value.substring(0, semicolon)).trim().toLowerCase(Locale.ROOT);
        }

        String parameter(String headerName, String parameter) {
            Matcher matcher = PARAMETER.matcher(header(headerName, ""));
            while (matcher.find()) {
                if (matcher.group(1).equalsIgnoreCase(parameter)) {
                    return matcher.group(2);
                }
            }
            return null;
        }

        Charset charset() {
            String name = parameter("content-type", "charset");
            try {
                return name == null ? StandardCharsets.UTF_8 : Charset.forName(name);
            } catch (RuntimeException e) {
                return StandardCharsets.UTF_8;
            }
        }

        byte[] decoded() {
            String encoding = header("content-transfer-encoding", "").toLowerCase(Locale.ROOT);
            if (encoding.equals("base64")) {
                return Base64.getMimeDecoder().decode(body.trim());
            }
            byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
            return encoding.equals("quoted-printable") ? quotedPrintable(body) : bytes;
        }
    }
}
