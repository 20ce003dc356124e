package com.meltarix.portal.stubs.mailserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the mail service's storage (part of the local replacement of the REST mail
 * server): accounts with folders, mails, flags, bodies and attachments, kept in memory and
 * seeded from a JSON file (format in stubs/mailserver/README.md). Every change raises the changed mails'
 * revision, so list answers and their ETags change with the state.
 */
public class MailStore {

    static final ObjectMapper JSON = new ObjectMapper();
    static final List<String> SYSTEM_TYPES = List.of("INBOX", "DRAFTS", "SENT", "SPAM", "TRASH", "OUTBOX", "ARCHIV");

    final Map<String, Account> accounts = new LinkedHashMap<>();
    private long revision = 1;
    /** The X-UI-TRAFFIC-HINT header the server adds to its answers (e.g. REDUCE-REQUESTS), null for none. */
    public volatile String trafficHint;
    /** Remote-config documents by bundle id (seed key "cocos"). */
    final Map<String, JsonNode> cocosBundles = new LinkedHashMap<>();

    /** Cloud quotas ({max, used} in bytes) by login name (seed key "cloud"). */
    final Map<String, JsonNode> cloudQuotas = new LinkedHashMap<>();

    // The tracking pixels the app sent.
    final List<String> trackingPixels = new ArrayList<>();

    // ---- inbox ads: the ad server's campaigns (seed key "inboxAds"), served by the smadi endpoint
    final List<ObjectNode> inboxAds = new ArrayList<>();

    public static MailStore load(File seedFile) throws IOException {
        return fromJson(JSON.readTree(seedFile));
    }

    static MailStore fromJson(JsonNode root) {
        MailStore store = new MailStore();
        for (JsonNode a : root.path("accounts")) {
            Account account = new Account();
            account.email = a.path("email").asText();
            account.password = a.path("password").asText();
            account.name = a.path("name").asText(account.email);
            account.locked = a.path("locked").asBoolean(false);
            account.needsAuthorizationCode = a.path("requiresAuthorizationCode").asBoolean(false);
            account.trackAndTrace = a.path("trackAndTrace").asBoolean(true);
            account.key = "acc-" + UUID.randomUUID();
            account.spamMode = a.path("spamMode").asText("TWO_WAY");
            account.pgpEnabled = a.path("pgpEnabled").asBoolean(false);
            account.pgpKeySafe = a.hasNonNull("pgpKeySafe") ? a.get("pgpKeySafe").asText() : null;
            account.pgpPublicKey = a.hasNonNull("pgpPublicKey") ? a.get("pgpPublicKey").asText() : null;
            a.path("aliases").forEach(alias -> account.aliases.add(alias.asText()));
            for (JsonNode f : a.path("folders")) {
                Folder folder = new Folder();
                folder.type = f.path("type").asText("USER").toUpperCase(Locale.ROOT);
                folder.id = f.path("id").asText(SYSTEM_TYPES.contains(folder.type) ? folder.type : "F" + (++account.sequence));
                folder.name = f.path("name").asText(folder.id);
                folder.parentId = f.hasNonNull("parent") ? f.get("parent").asText() : null;
                folder.expireDays = f.path("expireDays").asInt(0);
                account.folders.put(folder.id, folder);
            }
            for (JsonNode v : a.path("virtualFolders")) {
                VirtualFolder folder = new VirtualFolder();
                folder.id = v.path("id").asText();
                folder.name = v.path("name").asText(folder.id);
                folder.type = v.path("type").asText(folder.id);
                account.virtualFolders.put(folder.id, folder);
            }
            for (JsonNode m : a.path("mails")) {
                Mail mail = new Mail();
                mail.id = m.path("id").asText("M" + (++account.sequence));
                mail.folderId = m.path("folder").asText("INBOX");
                mail.subject = m.path("subject").asText("");
                mail.from = m.path("from").asText("");
                mail.to = strings(m.path("to"));
                mail.cc = strings(m.path("cc"));
                mail.bcc = strings(m.path("bcc"));
                mail.replyTo = strings(m.path("replyTo"));
                mail.date = date(m.path("date"));
                mail.internalDate = m.has("internalDate") ? date(m.path("internalDate")) : mail.date;
                mail.priority = m.path("priority").asInt(3);
                mail.read = m.path("read").asBoolean(false);
                mail.flagged = m.path("flagged").asBoolean(false);
                mail.replied = m.path("replied").asBoolean(false);
                mail.forwarded = m.path("forwarded").asBoolean(false);
                mail.text = m.path("text").asText("");
                mail.html = m.hasNonNull("html") ? m.get("html").asText() : null;
                mail.tags = strings(m.path("tags"));
                mail.virtualFolders = strings(m.path("virtualFolders"));
                mail.mdnRequested = m.path("dispositionNotificationRequested").asBoolean(false);
                mail.pgpType = m.hasNonNull("pgpType") ? m.get("pgpType").asText() : null;
                mail.trustedSender = m.hasNonNull("trustedSender") ? m.get("trustedSender") : null;
                for (JsonNode at : m.path("attachments")) {
                    Attachment attachment = new Attachment();
                    attachment.id = at.path("id").asText("A" + (mail.attachments.size() + 1));
                    attachment.filename = at.path("filename").asText(attachment.id);
                    attachment.contentType = at.path("contentType").asText("application/octet-stream");
                    attachment.inline = at.path("inline").asBoolean(false);
                    attachment.contentId = at.hasNonNull("contentId") ? at.get("contentId").asText() : null;
                    attachment.data = at.has("base64")
                            ? Base64.getMimeDecoder().decode(at.get("base64").asText())
                            : at.path("text").asText("").getBytes(StandardCharsets.UTF_8);
                    mail.attachments.add(attachment);
                }
                mail.revision = store.revision;
                account.mails.put(mail.id, mail);
            }
            account.settings.putAll(JSON.convertValue(a.path("settings").isObject() ? a.get("settings") : JSON.createObjectNode(), Map.class));
            account.orders = a.path("orders").isArray() ? (ArrayNode) a.get("orders") : JSON.createArrayNode();
            account.trackingHistory = a.path("trackingHistory").isObject() ? (ObjectNode) a.get("trackingHistory") : JSON.createObjectNode();
            account.smartActions = a.path("smartActions").isObject() ? (ObjectNode) a.get("smartActions") : JSON.createObjectNode();
            for (String type : SYSTEM_TYPES) {
                if (!"OUTBOX".equals(type) && !"ARCHIV".equals(type) && account.folderOfType(type) == null) {
                    Folder folder = new Folder();
                    folder.id = type;
                    folder.type = type;
                    folder.name = type.charAt(0) + type.substring(1).toLowerCase(Locale.ROOT);
                    account.folders.put(folder.id, folder);
                }
            }
            store.accounts.put(account.email.toLowerCase(Locale.ROOT), account);
        }
        // remote config: the seed's "cocos" maps a bundle id to the config document served for it
        root.path("cocos").fields().forEachRemaining(bundle -> store.cocosBundles.put(bundle.getKey(), bundle.getValue()));
        root.path("cloud").fields().forEachRemaining(quota -> store.cloudQuotas.put(quota.getKey().toLowerCase(Locale.ROOT), quota.getValue()));
        root.path("inboxAds").forEach(ad -> store.inboxAds.add((ObjectNode) ad));
        return store;
    }

    private static List<String> strings(JsonNode node) {
        List<String> list = new ArrayList<>();
        if (node.isArray()) {
            node.forEach(n -> list.add(n.asText()));
        } else if (node.isTextual()) {
            list.add(node.asText());
        }
        return list;
    }

    private static long date(JsonNode node) {
        if (node.isNumber()) {
            return node.asLong();
        }
        if (node.isTextual()) {
            return Instant.parse(node.asText()).toEpochMilli();
        }
        return System.currentTimeMillis();
    }

    /** The ad server targets its inbox-ad campaigns (seed "inboxAds") at the account too. */
    public synchronized void targetInboxAds(String email) {
        for (ObjectNode ad : inboxAds) {
            ad.withArray("accounts").add(email);
        }
    }

    /** The ad server targets one campaign (seed "inboxAds", by campaignId) at the account. */
    public synchronized void targetInboxAd(String email, String campaignId) {
        for (ObjectNode ad : inboxAds) {
            if (campaignId.equals(ad.path("campaignId").asText())) {
                ad.withArray("accounts").add(email);
            }
        }
    }

    /** The ad server's campaigns expire at that time (ms). */
    public synchronized void expireInboxAdsAt(long time) {
        for (ObjectNode ad : inboxAds) {
            ad.put("expiresAt", time);
        }
    }

    /** The tracking pixel URLs (path and query) received so far. */
    public synchronized List<String> trackingPixels() {
        return new ArrayList<>(trackingPixels);
    }

    // ---- newsletters: the one-click unsubscriptions the app sent (paths of POST /newsletter/...)
    final List<String> unsubscriptions = new ArrayList<>();

    public synchronized List<String> unsubscriptions() {
        return new ArrayList<>(unsubscriptions);
    }

    /** Makes a mail a newsletter: its HTML body and its unsubscribe address (one-click: a POST to the address). */
    public synchronized void makeNewsletter(String email, String mailId, String html, String unsubscribeUri, boolean oneClick) {
        Mail mail = account(email).mails.get(mailId);
        mail.html = html;
        mail.newsletterUnsubscribeUri = unsubscribeUri;
        mail.oneClickUnsubscribe = oneClick;
        touch(mail);
    }

    /** Gives a mail an inline image: an attachment its HTML body shows by content id ("cid:"). */
    public synchronized void addInlineImage(String email, String mailId, String contentId, byte[] data) {
        Account account = account(email);
        Mail mail = account.mails.get(mailId);
        Attachment attachment = new Attachment();
        attachment.id = account.newId("A");
        attachment.filename = contentId + ".png";
        attachment.contentType = "image/png";
        attachment.contentId = contentId;
        attachment.inline = true;
        attachment.data = data;
        mail.attachments.add(attachment);
        touch(mail);
    }

    synchronized Account account(String email) {
        return email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
    }

    synchronized Account accountByKey(String key) {
        for (Account account : accounts.values()) {
            if (account.key.equals(key)) {
                return account;
            }
        }
        return null;
    }

    // ---- what the sign-in and security jobs leave on the server

    /** The answers given to the account's suspicious-login confirmations (confirmation id to answer). */
    public synchronized Map<String, String> securityAnswers(String email) {
        return new LinkedHashMap<>(account(email).answers);
    }

    synchronized long nextRevision() {
        return ++revision;
    }

    synchronized void touch(Mail mail) {
        mail.revision = ++revision;
    }

    /** The last path segment of a mail URI in any of the app's forms ("m1", "../../Mail/m1", "/Mail/m1"). */
    static String mailId(String mailRef) {
        String ref = mailRef.trim();
        if (ref.endsWith("/Body")) {
            ref = ref.substring(0, ref.length() - 5);
        }
        return ref.substring(ref.lastIndexOf('/') + 1);
    }

    /** Folder by id or by type, from "abc", "/Folder/abc" or "Folder/abc". */
    static Folder folder(Account account, String folderRef) {
        if (folderRef == null) {
            return null;
        }
        String ref = folderRef.trim();
        ref = ref.substring(ref.lastIndexOf('/') + 1);
        Folder folder = account.folders.get(ref);
        return folder != null ? folder : account.folderOfType(ref);
    }

    // ---- push and remote config: what tests change and read on the server

    /** A new unread mail in the account's folder of that type (and its general smart folders), dated now; its id. */
    public synchronized String deliver(String email, String folderType, String from, String subject, String text) {
        Account account = account(email);
        Mail mail = new Mail();
        mail.id = account.newId("M");
        mail.folderId = account.folderOfType(folderType).id;
        mail.from = from;
        mail.to.add(email);
        mail.subject = subject;
        mail.text = text;
        mail.date = System.currentTimeMillis();
        mail.internalDate = mail.date;
        for (VirtualFolder folder : account.virtualFolders.values()) {
            if ("general".equals(folder.type)) {
                mail.virtualFolders.add(folder.id);
            }
        }
        touch(mail);
        account.mails.put(mail.id, mail);
        return mail.id;
    }

    // Load-more tests: mails older than the first page.

    /** As {@link #deliver(String, String, String, String, String)}, dated at the given time; its id. */
    public synchronized String deliver(String email, String folderType, String from, String subject, String text, long date) {
        Mail mail = account(email).mails.get(deliver(email, folderType, from, subject, text));
        mail.date = date;
        mail.internalDate = date;
        return mail.id;
    }

    /** The push receivers the account registered for a push service (mailpush, newspush, securitypush). */
    public synchronized Set<String> pushReceivers(String email, String service) {
        return new LinkedHashSet<>(account(email).pushReceivers.getOrDefault(service, Set.of()));
    }

    /** The account's news subscriptions, each as application id:type (notification, badge). */
    public synchronized Set<String> newsSubscriptions(String email) {
        return new LinkedHashSet<>(account(email).newsSubscriptions);
    }

    // Read and changed by the mail action tests: a mail's place and flags as the server keeps them.

    /** The id of the folder the mail is in; null once it is deleted for good. */
    public synchronized String folderOfMail(String email, String mailId) {
        Mail mail = account(email).mails.get(mailId);
        return mail == null ? null : mail.folderId;
    }

    public synchronized boolean isMailRead(String email, String mailId) {
        return account(email).mails.get(mailId).read;
    }

    /** Sets the account's mailbox size limit (bytes), which the quota answer reports. */
    public synchronized void setMailboxLimit(String email, long bytes) {
        account(email).mailboxLimit = bytes;
    }

    public synchronized String receiptAnswer(String email, String mailId) {
        return account(email).mails.get(mailId).receiptAnswer;
    }

    public synchronized boolean isMailFlagged(String email, String mailId) {
        return account(email).mails.get(mailId).flagged;
    }

    public synchronized int mailCount(String email, String folderId) {
        return account(email).mailsIn(account(email).folders.get(folderId)).size();
    }

    public synchronized Object setting(String email, String key) {
        return account(email).settings.get(key);
    }

    /** Sets a mail setting as the user does on the web, e.g. oneInboxActive (One-Inbox chosen). */
    public synchronized void putSetting(String email, String key, Object value) {
        account(email).settings.put(key, value);
    }

    /** Drops a folder and its mails, as when it is deleted elsewhere. */
    public synchronized void removeFolder(String email, String folderId) {
        Account account = account(email);
        account.folders.remove(folderId);
        account.mails.values().removeIf(m -> m.folderId.equals(folderId));
        nextRevision();
    }

    /** Adds a top-level folder to the account, as another client creates one; returns its id. */
    public synchronized String addFolder(String email, String name) {
        Account account = account(email);
        Folder folder = new Folder();
        folder.id = account.newId("F");
        folder.type = "USER";
        folder.name = name;
        account.folders.put(folder.id, folder);
        nextRevision();
        return folder.id;
    }

    static class Account {
        String email;
        String password;
        String name;
        String key;
        boolean locked;
        boolean needsAuthorizationCode;
        /** Whether the sign-in context names track & trace active (seed "trackAndTrace", default true). */
        boolean trackAndTrace = true;
        String spamMode;
        int sequence;
        final Map<String, Folder> folders = new LinkedHashMap<>();
        final Map<String, VirtualFolder> virtualFolders = new LinkedHashMap<>();
        final Map<String, Mail> mails = new LinkedHashMap<>();
        final Map<String, Object> settings = new LinkedHashMap<>();
        /** Push receiver URNs per push service (mailpush, newspush, securitypush). */
        final Map<String, Set<String>> pushReceivers = new LinkedHashMap<>();
        final Set<String> newsSubscriptions = new LinkedHashSet<>();
        final Map<String, String> answers = new LinkedHashMap<>();
        ArrayNode orders;
        ObjectNode trackingHistory;
        ObjectNode smartActions;
        JsonNode permissions = JsonNodeFactory.instance.objectNode().set("permissions", JsonNodeFactory.instance.arrayNode());
        /** TraCo: the consent layer to force next ("nextForcedLayer"), the given "consents" (flag to opt-in) and "tcString". */
        final ObjectNode traco = JsonNodeFactory.instance.objectNode();
        /** The mailbox's size limit in bytes. */
        long mailboxLimit = 1024L * 1024 * 1024;
        /** What the PGP service answers: PGP is switched on for the account. */
        boolean pgpEnabled;
        /** The PGP service's private key safe: an armoured secret key ring, its set-up code the passphrase; null for none. */
        String pgpKeySafe;
        /** The armoured public key ring the key directory answers for the account's address; null for none. */
        String pgpPublicKey;
        /** Further sender addresses of the account, listed after its own among its identities. */
        final List<String> aliases = new ArrayList<>();

        Folder folderOfType(String type) {
            for (Folder folder : folders.values()) {
                if (folder.type.equalsIgnoreCase(type)) {
                    return folder;
                }
            }
            return null;
        }

        String newId(String prefix) {
            String id;
            do {
                id = prefix + (++sequence);
            } while (mails.containsKey(id) || folders.containsKey(id));
            return id;
        }

        /** Mails matching the filter, newest first. */
        List<Mail> mails(Predicate<Mail> filter) {
            return mails.values().stream()
                    .filter(filter)
                    .sorted(Comparator.comparingLong((Mail m) -> m.internalDate).reversed().thenComparing(m -> m.id))
                    .collect(Collectors.toList());
        }

        List<Mail> mailsIn(Folder folder) {
            return mails(m -> m.folderId.equals(folder.id));
        }

        List<Mail> mailsIn(VirtualFolder folder) {
            return mails(m -> m.virtualFolders.contains(folder.id) && "INBOX".equals(folders.get(m.folderId).type));
        }

        List<Folder> children(String parentId) {
            List<Folder> children = new ArrayList<>();
            for (Folder folder : folders.values()) {
                if ((parentId == null && folder.parentId == null) || (parentId != null && parentId.equals(folder.parentId))) {
                    children.add(folder);
                }
            }
            return children;
        }

        /** The folder and all its subfolders. */
        Collection<Folder> subtree(Folder root) {
            List<Folder> result = new ArrayList<>();
            result.add(root);
            for (int i = 0; i < result.size(); i++) {
                result.addAll(children(result.get(i).id));
            }
            return result;
        }
    }

    static class Folder {
        String id;
        String name;
        String type;
        String parentId;
        int expireDays;
    }

    static class VirtualFolder {
        String id;
        String name;
        String type;
    }

    static class Mail {
        String id;
        String folderId;
        String subject;
        String from;
        List<String> to = new ArrayList<>();
        List<String> cc = new ArrayList<>();
        List<String> bcc = new ArrayList<>();
        List<String> replyTo = new ArrayList<>();
        long date;
        long internalDate;
        int priority = 3;
        boolean read;
        boolean flagged;
        boolean replied;
        boolean forwarded;
        boolean reported;
        String text = "";
        String html;
        List<String> tags = new ArrayList<>();
        List<String> virtualFolders = new ArrayList<>();
        boolean mdnRequested;
        /** A newsletter's unsubscribe address, and whether it takes a one-click POST. */
        String newsletterUnsubscribeUri;
        boolean oneClickUnsubscribe;
        /** The PGP type the server names (e.g. "encrypted"), null for a plain mail. */
        String pgpType;
        /** A trusted sender's seal, brand logo, pictures and ids (seed "trustedSender"), null for another. */
        JsonNode trustedSender;
        /** The app's answer to the read receipt request: "sent" or "denied". */
        String receiptAnswer;
        long revision;
        final List<Attachment> attachments = new ArrayList<>();

        String uri() {
            return "../../Mail/" + id;
        }

        String rfcHeader() {
            StringBuilder header = new StringBuilder();
            header.append("Message-ID: <").append(id).append("@localhost>\r\n");
            header.append("Date: ").append(java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
                    .format(Instant.ofEpochMilli(date).atZone(java.time.ZoneOffset.UTC))).append("\r\n");
            header.append("From: ").append(from).append("\r\n");
            if (!to.isEmpty()) {
                header.append("To: ").append(String.join(", ", to)).append("\r\n");
            }
            if (!cc.isEmpty()) {
                header.append("Cc: ").append(String.join(", ", cc)).append("\r\n");
            }
            header.append("Subject: ").append(subject).append("\r\n");
            header.append("MIME-Version: 1.0\r\n");
            header.append("X-Priority: ").append(priority).append("\r\n");
            if (mdnRequested) {
                header.append("Disposition-Notification-To: ").append(from).append("\r\n");
            }
            return header.toString();
        }
    }

    static class Attachment {
        String id;
        String filename;
        String contentType;
        String contentId;
        boolean inline;
        byte[] data;
    }

    // --- Compose tests: what the app sent, kept as a draft or flagged ---

    /**
     * One line per mail of the account in the folder of the type: subject, to, cc and HTML or text
     * body, with the Bcc where it has one and "replied" or "forwarded" where the flag is set.
     */
    public synchronized List<String> mailLines(String email, String folderType) {
        Account account = account(email);
        String folderId = account.folderOfType(folderType).id;
        List<String> lines = new ArrayList<>();
        for (Mail mail : account.mails.values()) {
            if (folderId.equals(mail.folderId)) {
                lines.add(mail.subject + " | to " + String.join(", ", mail.to) + " | cc " + String.join(", ", mail.cc)
                        + " | " + (mail.html != null ? mail.html : mail.text)
                        + (mail.bcc.isEmpty() ? "" : " | bcc " + String.join(", ", mail.bcc))
                        + (mail.replied ? " | replied" : "") + (mail.forwarded ? " | forwarded" : ""));
            }
        }
        return lines;
    }

    // --- Consent layer tests: the remote config and TraCo state they set, the consents the page left ---

    /** Sets a block of a remote-config document (seed "cocos"); the app reads it with its next download. */
    public synchronized void putConfig(String bundleId, String block, String json) throws IOException {
        ((ObjectNode) cocosBundles.get(bundleId)).set(block, JSON.readTree(json));
    }

    /** The consent layer TraCo tells the app to show the account next; empty for none. */
    public synchronized void forceLayer(String email, String layer) {
        account(email).traco.put("nextForcedLayer", layer);
    }

    /** TraCo holds the account's opt-in to the consent flag (e.g. analytics), as given on an earlier consent page. */
    public synchronized void giveConsent(String email, String flag) {
        ObjectNode traco = account(email).traco;
        (traco.has("consents") ? (ObjectNode) traco.get("consents") : traco.putObject("consents")).put(flag, true);
    }

    /** The consents the account gave on the consent page (flag to opt-in). */
    public synchronized Map<String, Boolean> consents(String email) {
        Map<String, Boolean> consents = new LinkedHashMap<>();
        account(email).traco.path("consents").fields().forEachRemaining(e -> consents.put(e.getKey(), e.getValue().asBoolean()));
        return consents;
    }

    // ---- Orders tests: a shopping mail the orders list shows on its own

    /**
     * A new unread shopping mail in the inbox's orders category, with a text attachment, and the orders
     * entry of type "mail" that lists it; its id.
     */
    public synchronized String deliverShoppingMail(String email, String subject, String attachmentName) {
        Account account = account(email);
        Mail mail = account.mails.get(deliver(email, "INBOX", "Shop <orders@shop.example.com>", subject, "Thank you for your purchase."));
        mail.tags.add("SHOPPING");
        mail.virtualFolders.clear();
        account.virtualFolders.values().stream().filter(f -> "orders".equals(f.type)).forEach(f -> mail.virtualFolders.add(f.id));
        Attachment attachment = new Attachment();
        attachment.id = account.newId("A");
        attachment.filename = attachmentName;
        attachment.contentType = "text/plain";
        attachment.data = "Receipt".getBytes(StandardCharsets.UTF_8);
        mail.attachments.add(attachment);
        ObjectNode order = account.orders.addObject();
        order.put("genericOrderId", "O-" + mail.id).put("type", "mail").put("referenceId", mail.id)
                .put("source", "shop.example.com").put("creationTime", mail.date).put("modificationTime", mail.date);
        order.putArray("mailUUIDs").add(mail.uri());
        order.putArray("shipments");
        return mail.id;
    }

    /** Adds an entry (seed "orders" JSON) to the account's orders list. */
    public synchronized void addOrder(String email, String json) throws IOException {
        account(email).orders.add(JSON.readTree(json));
    }

    // ---- Outbox folder test

    /** Adds a folder of a system type the seed leaves out (OUTBOX, ARCHIV); its id. */
    public synchronized String addFolder(String email, String name, String type) {
        String id = addFolder(email, name);
        account(email).folders.get(id).type = type;
        return id;
    }

    // ---- MFA: the account turns on a second factor; password sign-in then asks for the authorization code.

    public synchronized void requireAuthorizationCode(String email) {
        account(email).needsAuthorizationCode = true;
    }

    // ---- Folder management test

    /** The name the server keeps for the account's folder, null if it has none. */
    public synchronized String folderName(String email, String folderId) {
        Folder folder = account(email).folders.get(folderId);
        return folder != null ? folder.name : null;
    }

    /** The id of the account's folder of the name (its parent's id after a slash for a subfolder), null if it has none. */
    public synchronized String folderId(String email, String name) {
        return account(email).folders.values().stream().filter(f -> f.name.equals(name))
                .map(f -> f.parentId == null ? f.id : f.id + "/" + f.parentId).findFirst().orElse(null);
    }

    /** After how many days the server deletes the mails of the account's folder (0: never). */
    public synchronized int folderExpireDays(String email, String folderId) {
        return account(email).folders.get(folderId).expireDays;
    }

    // ---- Smart actions test: a contract mail and the smart-inbox permission

    /** Puts the mail into the account's "contracts" smart folder (made if missing); the sid service answers the smart actions for it. */
    public synchronized void makeContract(String email, String mailId, String smartActionsJson) throws IOException {
        Account account = account(email);
        Mail mail = account.mails.get(mailId);
        mail.virtualFolders = new ArrayList<>(java.util.Collections.singletonList(category(account, "contracts", "Vertr\u00e4ge").id));
        account.smartActions.set(mailId, JSON.readTree(smartActionsJson));
        touch(mail);
    }

    /** Sets one of the account's permissions (such as SI_SMART_INBOX) to a state (VALID, INVALID). */
    public synchronized void setPermission(String email, String name, String state) {
        ArrayNode permissions = ((ObjectNode) account(email).permissions).withArray("permissions");
        permissions.addObject().put("name", name).put("state", state);
    }

    // ---- Smart header tests: a mail of a smart category (virtual folder type newsletter, social, contracts)

    /** Delivers an inbox mail that belongs to the category of the given type only, adding its folder if missing; its id. */
    public synchronized String deliverInCategory(String email, String type, String name, String from, String subject) {
        Mail mail = account(email).mails.get(deliver(email, "INBOX", from, subject, subject));
        mail.virtualFolders.clear();
        mail.virtualFolders.add(category(account(email), type, name).id);
        return mail.id;
    }

    /** As {@link #deliverInCategory(String, String, String, String, String)}, with its own body text and date; its id. */
    public synchronized String deliverInCategory(String email, String type, String name, String from, String subject, String text, long date) {
        Mail mail = account(email).mails.get(deliverInCategory(email, type, name, from, subject));
        mail.text = text;
        mail.date = date;
        mail.internalDate = date;
        return mail.id;
    }

    /** The account's smart category of the given type, added when missing. */
    private static VirtualFolder category(Account account, String type, String name) {
        VirtualFolder category = account.virtualFolders.values().stream().filter(f -> type.equals(f.type)).findFirst().orElse(null);
        if (category == null) {
            category = new VirtualFolder();
            category.id = "V-" + type;
            category.name = name;
            category.type = type;
            account.virtualFolders.put(category.id, category);
        }
        return category;
    }

    // ---- PGP tests: the PGP service's answer, a mail with a public key, an encrypted mail

    /** The account's PGP service answers that PGP is switched on. */
    public synchronized void enablePgp(String email) {
        account(email).pgpEnabled = true;
    }

    /** A new inbox mail with one text attachment (e.g. an armoured public key as key.asc); its id. */
    public synchronized String deliverWithAttachment(String email, String from, String subject, String filename, String contentType, String text) {
        Account account = account(email);
        Mail mail = account.mails.get(deliver(email, "INBOX", from, subject, subject));
        Attachment attachment = new Attachment();
        attachment.id = account.newId("A");
        attachment.filename = filename;
        attachment.contentType = contentType;
        attachment.data = text.getBytes(StandardCharsets.UTF_8);
        mail.attachments.add(attachment);
        return mail.id;
    }

    /** Adds a file to the account's mail. */
    public synchronized void addAttachment(String email, String mailId, String filename, String contentType, String text) {
        Account account = account(email);
        Attachment attachment = new Attachment();
        attachment.id = account.newId("A");
        attachment.filename = filename;
        attachment.contentType = contentType;
        attachment.data = text.getBytes(StandardCharsets.UTF_8);
        account.mails.get(mailId).attachments.add(attachment);
        nextRevision();
    }

    /** The file names of the account's mails with the subject in the folder of the type. */
    public synchronized List<String> attachmentNames(String email, String folderType, String subject) {
        Account account = account(email);
        String folderId = account.folderOfType(folderType).id;
        List<String> names = new ArrayList<>();
        account.mails.values().stream().filter(m -> folderId.equals(m.folderId) && subject.equals(m.subject))
                .forEach(m -> m.attachments.forEach(a -> names.add(a.filename)));
        return names;
    }

    /** The From of the account's mail with the subject in the folder of the type, null without one. */
    public synchronized String mailFrom(String email, String folderType, String subject) {
        Account account = account(email);
        String folderId = account.folderOfType(folderType).id;
        return account.mails.values().stream().filter(m -> folderId.equals(m.folderId) && subject.equals(m.subject))
                .map(m -> m.from).findFirst().orElse(null);
    }

    /** A new inbox mail whose body is the armoured PGP message; the server names its PGP type "encrypted"; its id. */
    public synchronized String deliverEncrypted(String email, String from, String subject, String armour) {
        Mail mail = account(email).mails.get(deliver(email, "INBOX", from, subject, armour));
        mail.pgpType = "encrypted";
        return mail.id;
    }
}
