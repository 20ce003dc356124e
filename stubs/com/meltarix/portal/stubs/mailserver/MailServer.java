package com.meltarix.portal.stubs.mailserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.meltarix.portal.stubs.mailserver.MailStore.Account;
import com.meltarix.portal.stubs.mailserver.MailStore.Attachment;
import com.meltarix.portal.stubs.mailserver.MailStore.Folder;
import com.meltarix.portal.stubs.mailserver.MailStore.Mail;
import com.meltarix.portal.stubs.mailserver.MailStore.VirtualFolder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST mail server and its sign-in server: a small local HTTP server that
 * answers the calls the app's Retrofit interfaces make, on state held by a {@link MailStore}.
 * Sign-in lives under /auth (token endpoint, authorization page, mobile context), the legacy
 * token login at /tokenlogin, and every service of the mobile context under
 * /api/&lt;account key&gt;/&lt;service&gt;/. Service URIs are built from the Host the client used,
 * so the server names no host of its own.
 */
public class MailServer {

    private static final String MESSAGES_JSON = "application/vnd.ui.trinity.messages+json";
    private static final String MESSAGE_JSON = "application/vnd.ui.trinity.message+json";
    private static final String BATCH_RESULT_JSON = "application/vnd.ui.trinity.message.batchupdate.result-v2+json";
    private static final String JSON = "application/json";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static final String[][] SERVICES = {
            {"mailServiceBaseUri", "mail", "mailServiceAtHint"},
            {"accountInfoBaseUri", "accountinfo", "accountInfoAtHint"},
            {"interceptionUri", "interceptions", "interceptionAtHint"},
            {"mobsiBaseUri", "mobsi", "mobsiAtHint"},
            {"mailPushBaseUri", "mailpush", "mailPushAtHint"},
            {"newsPushBaseUri", "newspush", "newsPushAtHint"},
            {"newsBaseUri", "news", "newsAtHint"},
            {"securityNotificationBaseUri", "securitypush", "securityNotificationAtHint"},
            {"securityNotificationLoginMetadata", "securitymetadata", null},
            {"securityNotificationAnswersUri", "securityanswers", null},
            {"openOfficeViewerBaseUri", "officeviewer", "openOfficeViewerAtHint"},
            {"permissionServiceUri", "permissions", "permissionServiceAtHint"},
            {"postAviseStatusUri", "postavise", "postAviseAtHint"},
            {"tracoUri", "traco", "tracoAtHint"},
            {"userIdObfuscationBaseUri", "obfuscation", "userIdObfuscationAtHint"},
            {"smAdiBaseUri", "smadi", "smAdiAtHint"},
            {"trackAndTraceV3ServiceUri", "trackandtrace", "trackAndTraceV3AtHint"},
            {"sidContractsUri", "sid", "sidContractsAtHint"},
            // The news tab's token scope (MailCommunicator.getNewsAccessToken).
            {"magazineUri", "magazine", "magazineAtHint"},
            // The PGP service: GET Settings answers whether PGP is on for the account, GET PrivateKeySafe its key safe.
            {"pgpServiceUri", "pgp", "pgpServiceAtHint"},
            // The key directory: GET PublicKey/{email} answers the public key an account published there.
            {"pgpDirectoryBaseUri", "pgpdirectory", "pgpDirectoryAtHint"},
    };

    private final MailStore store;
    private final Map<String, Account> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicReference<Runnable> beforeNextRefusal = new java.util.concurrent.atomic.AtomicReference<>();
    private final Map<String, Account> legacyTokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> authorizationCodes = new ConcurrentHashMap<>();
    private final Map<String, String[]> temporaryUris = new ConcurrentHashMap<>();
    private HttpServer server;

    public MailServer(MailStore store) {
        this.store = store;
    }

    /** Starts on the loopback interface; port 0 picks a free port. */
    public MailServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // --- Compose tests: the next submissions fail as an unavailable server's do ---
    private final java.util.concurrent.atomic.AtomicInteger failingSubmissions = new java.util.concurrent.atomic.AtomicInteger();

    public void failSubmissions(int count) {
        failingSubmissions.set(count);
    }

    // --- and the next submissions are refused for good, as a mail the server will not take is ---
    private final java.util.concurrent.atomic.AtomicInteger refusedSubmissions = new java.util.concurrent.atomic.AtomicInteger();

    public void refuseSubmissions(int count) {
        refusedSubmissions.set(count);
    }

    // --- and the next draft uploads fail the same way ---
    private final java.util.concurrent.atomic.AtomicInteger failingDraftUploads = new java.util.concurrent.atomic.AtomicInteger();

    public void failDraftUploads(int count) {
        failingDraftUploads.set(count);
    }

    public MailStore getStore() {
        return store;
    }

    // ---- accounts group

    /** Revokes every token of the account, as the sign-in server does after a password change elsewhere. */
    public void revokeTokens(String email) {
        Account account = store.account(email);
        accessTokens.values().removeIf(a -> a == account);
        refreshTokens.values().removeIf(a -> a == account);
    }

    /** Runs action while the next refused refresh token is under way, before the refusal is sent. */
    public void beforeNextRefusal(Runnable action) {
        beforeNextRefusal.set(action);
    }

    /** Whether the account holds a refresh token (a new one after signing in again). */
    public boolean hasRefreshToken(String email) {
        return refreshTokens.containsValue(store.account(email));
    }

    /** Arguments: [port] [seed file]; defaults: a free port and stubs/mailserver/seed.json. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File seed = new File(args.length > 1 ? args[1] : "stubs/mailserver/seed.json");
        MailServer mailServer = new MailServer(MailStore.load(seed)).start(port);
        System.out.println("Mail server listening on port " + mailServer.getPort() + " (seed " + seed + ")");
    }

    // ---- request plumbing

    static final class Request {
        final HttpExchange exchange;
        final String method;
        final List<String> path;
        final Map<String, List<String>> query;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            List<String> segments = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty() && !".".equals(segment)) {
                    segments.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            this.path = segments;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.body = exchange.getRequestBody().readAllBytes();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String accept() {
            String accept = header("Accept");
            return accept == null ? "" : accept;
        }

        String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            return query.getOrDefault(name, Collections.emptyList());
        }

        Map<String, List<String>> form() {
            return parseForm(text());
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonNode json() throws IOException {
            return body.length == 0 ? MailStore.JSON.createObjectNode() : MailStore.JSON.readTree(body);
        }

        String baseUrl() {
            String host = header("Host");
            return "http://" + (host != null ? host : "localhost:" + exchange.getLocalAddress().getPort()) + "/";
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return values;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            route(request);
        } catch (BadRequest e) {
            send(exchange, e.status, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static final class BadRequest extends RuntimeException {
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null && body != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        if (body == null || body.length == 0 || status == 204 || status == 304) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void json(Request request, int status, JsonNode node) throws IOException {
        send(request.exchange, status, JSON, MailStore.JSON.writeValueAsBytes(node));
    }

    private static void text(Request request, int status, String contentType, String text) throws IOException {
        send(request.exchange, status, contentType + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void empty(Request request, int status) throws IOException {
        send(request.exchange, status, null, null);
    }

    /** Sends the answer with an ETag of its content, or 304 when the client already has it. */
    private static void tagged(Request request, String contentType, byte[] body) throws IOException {
        String etag = "\"" + hash(body) + "\"";
        request.exchange.getResponseHeaders().set("ETag", etag);
        // The whole If-None-Match header must equal the one tag, so a list of tags or "*" gets a
        // full 200 answer in this stub, unlike HTTP, where any matching tag in the list, or "*",
        // gives 304.
        if (etag.equals(request.header("If-None-Match"))) {
            empty(request, 304);
        } else {
            send(request.exchange, 200, contentType, body);
        }
    }

    private static String hash(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                hex.append(String.format("%02x", digest[i]));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void route(Request request) throws IOException {
        List<String> path = request.path;
        if (path.isEmpty()) {
            throw new BadRequest(404, "Nothing here");
        }
        switch (path.get(0)) {
            case "auth":
                auth(request, path.subList(1, path.size()));
                return;
            case "tokenlogin":
                tokenLogin(request);
                return;
            case "tmp":
                temporaryDownload(request, path);
                return;
            case "cocos":
                cocosLookup(request);
                return;
            case "upp":
                upp(request, path.subList(1, path.size()));
                return;
            // The netID broker's follow request (the mobile context's netIdFollowUri).
            case "netid":
                netIdFollow(request);
                return;
            // A trusted sender's seal, brand logo and pictures (seed trustedSender).
            case "trusted":
                trustedPicture(request, path);
                return;
            case "api":
                if (path.size() < 3) {
                    throw new BadRequest(404, "No service");
                }
                Account account = authorize(request, path.get(1));
                if (store.trafficHint != null) {
                    request.exchange.getResponseHeaders().set("X-UI-TRAFFIC-HINT", store.trafficHint);
                }
                synchronized (store) {
                    service(request, account, path.get(2), path.subList(3, path.size()));
                }
                return;
            // The cloud module's user info (strings_cloud.xml cloud_base_url): GET /smartdrive/<login>/userinfo.
            case "smartdrive":
                cloudUserInfo(request, path);
                return;
            // The tracking pixel endpoint (strings_tracking.xml).
            case "tracking":
                synchronized (store) {
                    store.trackingPixels.add(request.exchange.getRequestURI().toString());
                }
                empty(request, 204);
                return;
            // A newsletter's one-click unsubscribe address (RFC 8058, the seed's newsletterUnsubscribeUri).
            case "newsletter":
                if (!"POST".equals(request.method) || !"One-Click".equals(request.form().getOrDefault("List-Unsubscribe", Collections.emptyList()).stream().findFirst().orElse(null))) {
                    throw new BadRequest(400, "No one-click unsubscription");
                }
                synchronized (store) {
                    store.unsubscriptions.add(request.exchange.getRequestURI().getPath());
                }
                empty(request, 200);
                return;
            default:
                throw new BadRequest(404, "Unknown path");
        }
    }

    /**
     * An account key of the path is served to a bearer token of that account; a session key from
     * the legacy token login carries the account by itself.
     */
    private Account authorize(Request request, String key) {
        Account sessionAccount = legacyTokens.get("session:" + key);
        if (sessionAccount != null) {
            return sessionAccount;
        }
        Account account = store.accountByKey(key);
        String authorization = request.header("Authorization");
        if (account == null || authorization == null) {
            throw new BadRequest(401, "Not signed in");
        }
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
        if (accessTokens.get(token) != account) {
            throw new BadRequest(401, "Token not valid");
        }
        return account;
    }

    // ---- sign-in

    private void auth(Request request, List<String> path) throws IOException {
        String name = path.isEmpty() ? "" : path.get(0);
        switch (name) {
            case "token":
                if ("DELETE".equals(request.method)) {
                    String refresh = request.header("refresh_token");
                    if (refresh != null) {
                        refreshTokens.remove(refresh);
                    }
                    empty(request, 204);
                } else {
                    token(request);
                }
                return;
            case "authorize":
                authorizePage(request);
                return;
            case "context":
                context(request);
                return;
            case "legacy":
                legacyToken(request);
                return;
            default:
                throw new BadRequest(404, "Unknown sign-in call");
        }
    }

    private void token(Request request) throws IOException {
        Map<String, List<String>> form = request.form();
        String grant = first(form, "grant_type");
        Account account;
        if ("password".equals(grant)) {
            account = store.account(first(form, "username"));
            if (account == null || !account.password.equals(first(form, "password"))) {
                tokenError(request, "invalid_grant");
                return;
            }
            if (account.locked) {
                tokenError(request, "account_locked");
                return;
            }
            if (account.needsAuthorizationCode) {
                tokenError(request, "interaction_required");
                return;
            }
        } else if ("authorization_code".equals(grant)) {
            // The code is removed from the map before it is checked, so a wrong verifier or
            // redirect URI still uses it up; no client_id is compared in this stub, unlike RFC
            // 6749, where the server makes sure the code was issued to the client that redeems it.
            String[] code = authorizationCodes.remove(String.valueOf(first(form, "code")));
            // The verifier is always hashed with S256, and the code_challenge_method sent to the
            // authorization page is never stored, so a "plain" challenge never matches in this
            // stub, unlike RFC 7636, where a plain challenge is compared with the verifier as it
            // stands.
            String verifier = first(form, "code_verifier");
            if (code == null || verifier == null || !code[1].equals(s256(verifier))
                    || !code[2].equals(first(form, "redirect_uri"))) {
                tokenError(request, "invalid_grant");
                return;
            }
            account = store.account(code[0]);
        } else if ("refresh_token".equals(grant)) {
            account = refreshTokens.get(String.valueOf(first(form, "refresh_token")));
            if (account == null) {
                Runnable meanwhile = beforeNextRefusal.getAndSet(null);
                if (meanwhile != null) {
                    meanwhile.run();
                }
                tokenError(request, "invalid_grant");
                return;
            }
        } else {
            tokenError(request, "unsupported_grant_type");
            return;
        }
        String accessToken = random();
        accessTokens.put(accessToken, account);
        ObjectNode answer = MailStore.JSON.createObjectNode();
        answer.put("access_token", accessToken);
        answer.put("token_type", "Bearer");
        // The lifetime is announced, but an access token stays valid in this stub until it is
        // revoked, unlike OAuth 2.0, where a token is refused once its expires_in has passed.
        answer.put("expires_in", TOKEN_LIFETIME_SECONDS);
        String scope = first(form, "scope");
        if (scope != null) {
            answer.put("scope", scope);
        }
        if ("refresh_token".equals(grant)) {
            answer.put("refresh_token", first(form, "refresh_token"));
        } else {
            String refreshToken = random();
            refreshTokens.put(refreshToken, account);
            answer.put("refresh_token", refreshToken);
        }
        json(request, 200, answer);
    }

    private static void tokenError(Request request, String error) throws IOException {
        ObjectNode answer = MailStore.JSON.createObjectNode();
        answer.put("error", error);
        json(request, 400, answer);
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * GET shows a password form for the login hint; POST checks it and redirects to the app's
     * redirect URI with a code bound to the PKCE challenge, or with error=access_denied.
     */
    private void authorizePage(Request request) throws IOException {
        if ("GET".equals(request.method)) {
            StringBuilder html = new StringBuilder("<html><body><form method=\"post\">");
            for (String name : List.of("client_id", "redirect_uri", "state", "code_challenge", "code_challenge_method")) {
                html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                        .append(escape(String.valueOf(request.param(name)))).append("\">");
            }
            html.append("<input name=\"username\" value=\"").append(escape(String.valueOf(request.param("login_hint"))))
                    .append("\"><input type=\"password\" name=\"password\"><button>Sign in</button></form></body></html>");
            text(request, 200, "text/html", html.toString());
            return;
        }
        Map<String, List<String>> form = request.form();
        String redirect = first(form, "redirect_uri");
        String state = first(form, "state");
        Account account = store.account(first(form, "username"));
        String location;
        if (account == null || !account.password.equals(first(form, "password")) || account.locked) {
            location = redirect + "?error=access_denied&state=" + URLEncoder.encode(String.valueOf(state), StandardCharsets.UTF_8);
        } else {
            String code = random();
            authorizationCodes.put(code, new String[]{account.email, String.valueOf(first(form, "code_challenge")), redirect});
            location = redirect + "?code=" + code + "&state=" + URLEncoder.encode(String.valueOf(state), StandardCharsets.UTF_8);
        }
        request.exchange.getResponseHeaders().set("Location", location);
        empty(request, 302);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** Answers a netID follow request as the broker does: a redirect to its redirect_uri with a new code and its state. */
    private static void netIdFollow(Request request) throws IOException {
        String redirect = request.param("redirect_uri");
        if (redirect == null) {
            throw new BadRequest(400, "No redirect_uri");
        }
        String state = request.param("state");
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + random()
                + (state == null ? "" : "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8));
        request.exchange.getResponseHeaders().set("Location", location);
        empty(request, 302);
    }

    /** The mobile context of the account the bearer token belongs to. */
    private void context(Request request) throws IOException {
        String authorization = request.header("Authorization");
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
        Account account = accessTokens.get(token);
        if (account == null) {
            throw new BadRequest(401, "Not signed in");
        }
        json(request, 200, mobileContext(request, account.key, true));
    }

    private ObjectNode mobileContext(Request request, String key, boolean withScopes) {
        ObjectNode context = MailStore.JSON.createObjectNode();
        ObjectNode scopes = MailStore.JSON.createObjectNode();
        String base = request.baseUrl() + "api/" + key + "/";
        for (String[] service : SERVICES) {
            context.put(service[0], base + service[1] + "/");
            if (service[2] != null) {
                context.put(service[2], service[1]);
                scopes.put(service[1], service[1] + "_rest");
            }
        }
        // The consent layer's page and its token scope (MailCommunicator.getPPPLandingUri, getPPPAccessToken).
        context.put("permissionPlayOutUri", request.baseUrl() + "upp/index_android.html");
        context.put("permissionPlayOutAtHint", "permissionplayout");
        scopes.put("permissionplayout", "permissionplayout_rest");
        context.put("netIdFollowUri", request.baseUrl() + "netid/follow");
        context.put("securityNotificationPasswordChangeServiceId", "password_change");
        context.put("securityNotificationPasswordChangeUri", request.baseUrl() + "auth/authorize");
        Account owner = store.accountByKey(key);
        context.put("trackAndTraceV3IsActive", String.valueOf(owner == null || owner.trackAndTrace));
        context.put("ordersIsActive", "true");
        context.put("newslettersIsActive", "true");
        context.put("socialMediaIsActive", "true");
        // A free account (not pay mail) is shown ads.
        context.put("showAdvertising", "true");
        context.put("payMail", "false");
        if (withScopes) {
            context.set("scopes", scopes);
        }
        return context;
    }

    /** Stand-in for the legacy token service: e-mail and password give a mobile token. */
    private void legacyToken(Request request) throws IOException {
        Map<String, List<String>> form = request.form();
        Account account = store.account(first(form, "email"));
        if (account == null || !account.password.equals(first(form, "password"))) {
            empty(request, 401);
            return;
        }
        String token = random();
        legacyTokens.put(token, account);
        text(request, 200, "text/plain", "urn:password:mobiletoken:" + token);
    }

    /** UAS token login: login name, token and service id give a session's mobile context. */
    private void tokenLogin(Request request) throws IOException {
        Map<String, List<String>> form = request.form();
        Account account = legacyTokens.get(String.valueOf(first(form, "token")));
        if (account == null || !account.email.equalsIgnoreCase(String.valueOf(first(form, "loginName")))) {
            empty(request, 401);
            return;
        }
        if (account.locked) {
            empty(request, 403);
            return;
        }
        String session = random();
        legacyTokens.put("session:" + session, account);
        json(request, 200, mobileContext(request, session, false));
    }

    private void temporaryDownload(Request request, List<String> path) throws IOException {
        String[] target = path.size() < 2 ? null : temporaryUris.get(path.get(1));
        Account account = target == null ? null : store.account(target[0]);
        Mail mail = account == null ? null : account.mails.get(target[1]);
        Attachment attachment = mail == null ? null : attachment(mail, target[2]);
        if (attachment == null) {
            throw new BadRequest(404, "No such attachment");
        }
        send(request.exchange, 200, attachment.contentType, attachment.data);
    }

    // ---- cloud (online storage)

    /** The account's cloud quota from the seed's "cloud" entry, as {"quotas": {"CONTENT_SIZE": {max, used}}}; 404 for no cloud. */
    private void cloudUserInfo(Request request, List<String> path) throws IOException {
        JsonNode quota = path.size() == 3 && "userinfo".equals(path.get(2))
                ? store.cloudQuotas.get(path.get(1).toLowerCase(Locale.ROOT)) : null;
        if (quota == null) {
            throw new BadRequest(404, "No cloud");
        }
        ObjectNode userInfo = MailStore.JSON.createObjectNode();
        userInfo.putObject("quotas").set("CONTENT_SIZE", quota);
        json(request, 200, userInfo);
    }

    // ---- remote config (CoCoS lookup)

    /** POST {bundleId, configurationType, context}: the seed's config document of the bundle, 404 for another. */
    private void cocosLookup(Request request) throws IOException {
        JsonNode document = store.cocosBundles.get(request.json().path("bundleId").asText());
        if (document == null) {
            throw new BadRequest(404, "Unknown bundle");
        }
        json(request, 200, document);
    }

    // ---- services

    private void service(Request request, Account account, String service, List<String> path) throws IOException {
        switch (service) {
            case "mail":
                mail(request, account, path);
                return;
            case "accountinfo":
                accountInfo(request, account, path);
                return;
            case "mailpush":
            case "newspush":
            case "securitypush":
                push(request, account, service, path);
                return;
            case "news":
                if (path.size() == 2 && "Subscriptions".equals(path.get(0))) {
                    String subscription = path.get(1) + ":" + request.param("type");
                    if ("PUT".equals(request.method)) {
                        account.newsSubscriptions.add(subscription);
                    } else {
                        account.newsSubscriptions.remove(subscription);
                    }
                    empty(request, 204);
                    return;
                }
                break;
            case "securitymetadata":
                securityMetadata(request, account);
                return;
            case "securityanswers": {
                JsonNode payload = request.json();
                account.answers.put(payload.path("confirmationId").asText(), payload.path("answers").asText());
                json(request, 200, MailStore.JSON.createObjectNode());
                return;
            }
            case "trackandtrace":
                trackAndTrace(request, account, path);
                return;
            case "sid":
                if (path.size() == 2 && "smartactions".equals(path.get(0))) {
                    JsonNode actions = account.smartActions.get(MailStore.mailId(path.get(1)));
                    if (actions == null) {
                        ObjectNode none = MailStore.JSON.createObjectNode();
                        none.putArray("content");
                        actions = none;
                    }
                    json(request, 200, actions);
                    return;
                }
                break;
            case "interceptions":
                json(request, 200, MailStore.JSON.createArrayNode());
                return;
            case "pgp":
                if (path.size() == 1 && "Settings".equals(path.get(0))) {
                    json(request, 200, MailStore.JSON.createObjectNode().put("enabled", account.pgpEnabled));
                    return;
                }
                if (path.size() == 1 && "PrivateKeySafe".equals(path.get(0)) && account.pgpKeySafe != null) {
                    text(request, 200, "application/octet-stream", account.pgpKeySafe);
                    return;
                }
                break;
            case "pgpdirectory": {
                Account owner = path.size() == 2 && "PublicKey".equals(path.get(0)) ? store.account(path.get(1)) : null;
                if (owner == null || owner.pgpPublicKey == null) {
                    throw new BadRequest(404, "No public key");
                }
                text(request, 200, "application/pgp-keys", owner.pgpPublicKey);
                return;
            }
            case "permissions":
                if ("PUT".equals(request.method)) {
                    account.permissions = request.json();
                    empty(request, 204);
                } else {
                    json(request, 200, account.permissions);
                }
                return;
            case "traco":
                traco(request, account, path);
                return;
            case "mobsi":
            case "postavise":
            case "officeviewer":
                json(request, 200, MailStore.JSON.createObjectNode());
                return;
            case "obfuscation": {
                ObjectNode obfuscation = MailStore.JSON.createObjectNode();
                obfuscation.put("obfuscatedUserId", Integer.toHexString(account.email.hashCode()));
                json(request, 200, obfuscation);
                return;
            }
            case "smadi": {
                ObjectNode ads = MailStore.JSON.createObjectNode();
                com.fasterxml.jackson.databind.node.ArrayNode list = ads.putArray("inboxAds");
                for (ObjectNode ad : store.inboxAds) {
                    for (JsonNode target : ad.path("accounts")) {
                        if (target.asText().equalsIgnoreCase(account.email)) {
                            list.add(inboxAd(request, ad));
                        }
                    }
                }
                json(request, 200, ads);
                return;
            }
            default:
                break;
        }
        throw new BadRequest(404, "Unknown call " + request.method + " " + service + "/" + String.join("/", path));
    }

    // ---- inbox ads (SmAdi): a campaign of the store as the ad server hands it out

    /** The campaign with its links and its fallback's on this server (seed paths are relative) and an expiry a day ahead unless it has one. */
    private static ObjectNode inboxAd(Request request, ObjectNode campaign) {
        ObjectNode ad = campaign.deepCopy();
        ad.remove("accounts");
        absoluteLinks(request, ad);
        if (ad.get("fallback") instanceof ObjectNode) {
            absoluteLinks(request, (ObjectNode) ad.get("fallback"));
        }
        if (!ad.has("expiresAt")) {
            ad.put("expiresAt", System.currentTimeMillis() + 24L * 60 * 60 * 1000);
        }
        return ad;
    }

    private static void absoluteLinks(Request request, ObjectNode ad) {
        // a lead-gen ad's contentUrl names its consent layer
        if (ad.hasNonNull("contentUrl") && !"leadGen".equals(ad.path("type").asText())) {
            ad.put("contentUrl", absolute(request, ad.get("contentUrl").asText()));
        }
        ad.path("measurePoints").fields().forEachRemaining(urls -> {
            for (int i = 0; i < urls.getValue().size(); i++) {
                ((com.fasterxml.jackson.databind.node.ArrayNode) urls.getValue()).set(i, absolute(request, urls.getValue().get(i).asText()));
            }
        });
    }

    private static String absolute(Request request, String url) {
        return url.contains("://") ? url : request.baseUrl() + url;
    }

    private void accountInfo(Request request, Account account, List<String> path) throws IOException {
        String name = path.isEmpty() ? "" : path.get(0);
        if ("Quota".equals(name)) {
            long size = 0;
            for (Mail mail : account.mails.values()) {
                size += mail.text.length() + (mail.html == null ? 0 : mail.html.length());
                for (Attachment attachment : mail.attachments) {
                    size += attachment.data.length;
                }
            }
            ObjectNode quota = MailStore.JSON.createObjectNode();
            quota.putObject("send").put("maxMailSizeBytes", 20L * 1024 * 1024);
            ObjectNode mailBox = quota.putObject("mailBox");
            mailBox.putObject("mail").put("currentMailCount", account.mails.size()).put("maxMailCount", 100000);
            mailBox.putObject("size").put("currentSizeBytes", size).put("maxSizeBytes", account.mailboxLimit);
            json(request, 200, quota);
        } else if ("SpamSetting".equals(name)) {
            ObjectNode spam = MailStore.JSON.createObjectNode();
            spam.put("mode", account.spamMode);
            json(request, 200, spam);
        } else if ("Identities".equals(name)) {
            ObjectNode identities = MailStore.JSON.createObjectNode();
            ArrayNode list = identities.putArray("identities");
            list.addObject().put("email", account.email);
            account.aliases.forEach(alias -> list.addObject().put("email", alias));
            json(request, 200, identities);
        } else {
            throw new BadRequest(404, "Unknown account info");
        }
    }

    /** Subscriptions of the mail, news and security pushes: PUT/POST adds a receiver, DELETE removes it. */
    private void push(Request request, Account account, String service, List<String> path) throws IOException {
        java.util.Set<String> receivers = account.pushReceivers.computeIfAbsent(service, k -> new java.util.LinkedHashSet<>());
        if ("DELETE".equals(request.method)) {
            if (path.isEmpty()) {
                throw new BadRequest(404, "No receiver");
            }
            boolean removed = receivers.remove(path.get(path.size() - 1));
            empty(request, removed ? 204 : 404);
            return;
        }
        JsonNode body = request.json();
        String receiver = body.hasNonNull("pushReceiverURN") ? body.get("pushReceiverURN").asText()
                : body.hasNonNull("pushToken") ? body.get("pushToken").asText() : null;
        if (receiver == null) {
            receiver = body.path("pushReceiverUrn").asText(null);
        }
        if (receiver == null) {
            throw new BadRequest(400, "No push receiver");
        }
        receivers.add(receiver);
        empty(request, 201);
    }

    private void securityMetadata(Request request, Account account) throws IOException {
        String confirmation = request.json().path("confirmationUuid").asText();
        ObjectNode metadata = MailStore.JSON.createObjectNode();
        metadata.put("active", !account.answers.containsKey(confirmation));
        metadata.put("loginTime", java.time.format.DateTimeFormatter.ISO_INSTANT.format(java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES)));
        metadata.put("loginInfo", "Android device");
        metadata.put("localizedLoginLocation", "Local network");
        json(request, 200, metadata);
    }

    private void trackAndTrace(Request request, Account account, List<String> path) throws IOException {
        if (path.size() == 1 && "genericOrders".equals(path.get(0))) {
            String mailUuid = request.param("mailUUID");
            List<JsonNode> orders = new ArrayList<>();
            for (JsonNode order : account.orders) {
                List<String> mailIds = new ArrayList<>();
                order.path("mailUUIDs").forEach(id -> mailIds.add(MailStore.mailId(id.asText())));
                if (mailUuid != null && !mailIds.contains(MailStore.mailId(mailUuid))) {
                    continue;
                }
                boolean unread = mailIds.stream().map(account.mails::get).anyMatch(m -> m != null && !m.read);
                boolean attachments = mailIds.stream().map(account.mails::get).anyMatch(m -> m != null && !m.attachments.isEmpty());
                if ("unread".equals(request.param("unread")) && !unread) {
                    continue;
                }
                if ("attachment".equals(request.param("attachments")) && !attachments) {
                    continue;
                }
                ObjectNode copy = order.deepCopy();
                copy.put("unreadMailCount", mailIds.stream().map(account.mails::get).filter(m -> m != null && !m.read).count());
                orders.add(copy);
            }
            // Newest first (the later of creation and change), as the app pages them.
            orders.sort(Comparator.comparingLong((JsonNode order) -> order.has("sortKey") ? order.get("sortKey").asLong()
                    : Math.max(order.path("creationTime").asLong(), order.path("modificationTime").asLong())).reversed());
            int offset = intParam(request, "offset", 0);
            int limit = intParam(request, "limit", orders.size());
            ObjectNode answer = MailStore.JSON.createObjectNode();
            ArrayNode list = answer.putArray("genericOrders");
            orders.stream().skip(offset).limit(limit).forEach(list::add);
            json(request, 200, answer);
            return;
        }
        if (path.size() == 3 && "shipments".equals(path.get(0)) && "trackingHistory".equals(path.get(2))) {
            JsonNode history = account.trackingHistory.get(path.get(1));
            if (history == null) {
                throw new BadRequest(404, "No such shipment");
            }
            ObjectNode answer = MailStore.JSON.createObjectNode();
            answer.set("trackingHistory", history);
            json(request, 200, answer);
            return;
        }
        throw new BadRequest(404, "Unknown track and trace call");
    }

    private static int intParam(Request request, String name, int fallback) {
        String value = request.param(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new BadRequest(400, "Bad " + name);
        }
    }

    // ---- mail service

    private void mail(Request request, Account account, List<String> path) throws IOException {
        // The app's test header asks for the server's traffic-control answers.
        String trafficControl = request.header("X-UI-TRAFFIC-CONTROL");
        if ("block".equals(trafficControl)) {
            request.exchange.getResponseHeaders().set("Retry-After", "30");
            empty(request, 429);
            return;
        } else if ("warn".equals(trafficControl)) {
            request.exchange.getResponseHeaders().set("X-UI-TRAFFIC-HINT", "REDUCE-REQUESTS");
        }
        String method = request.method;
        String head = path.isEmpty() ? "" : path.get(0);
        int size = path.size();
        switch (head) {
            case "folders":
                tagged(request, "application/vnd.ui.trinity.folders-v3+json", MailStore.JSON.writeValueAsBytes(foldersV3(account)));
                return;
            case "Folder":
                if (size == 1 && "GET".equals(method)) {
                    tagged(request, "application/vnd.ui.trinity.folders+json", MailStore.JSON.writeValueAsBytes(legacyFolders(account)));
                } else if (size == 1 && "POST".equals(method)) {
                    createFolder(request, account);
                } else if (size == 2 && "POST".equals(method)) {
                    renameFolder(request, account, path.get(1));
                } else if (size == 2 && "DELETE".equals(method)) {
                    deleteFolder(request, account, path.get(1));
                } else if (size == 3 && "Mail".equals(path.get(2))) {
                    if (path.get(1).contains("/")) {
                        // The segment names one folder; an encoded path in it names none.
                        throw new BadRequest(404, "Folder not found");
                    }
                    Folder folder = existingFolder(account, path.get(1));
                    if ("GET".equals(method)) {
                        list(request, account, account.mailsIn(folder), "../../Mail/");
                    } else if ("DELETE".equals(method)) {
                        emptyFolder(request, account, folder);
                    } else if ("POST".equals(method)) {
                        if (failingDraftUploads.getAndDecrement() > 0) {
                            throw new BadRequest(503, "Service unavailable");
                        }
                        Mail mail = MimeMessages.parse(request.body, account.newId("M"), folder.id);
                        account.mails.put(mail.id, mail);
                        store.touch(mail);
                        request.exchange.getResponseHeaders().set("Location", mail.uri());
                        json(request, 201, metaInfo(mail));
                    } else {
                        break;
                    }
                } else {
                    break;
                }
                return;
            case "VirtualFolder":
                if (size == 2 && "GET".equals(method)) {
                    VirtualFolder folder = account.virtualFolders.get(path.get(1));
                    if (folder == null) {
                        throw new BadRequest(404, "No such virtual folder");
                    }
                    list(request, account, account.mailsIn(folder), "../Mail/");
                    return;
                }
                break;
            case "Mail":
                if (size == 2 && "Query".equals(path.get(1)) && "POST".equals(method)) {
                    search(request, account);
                    return;
                }
                if (size >= 2) {
                    mailItem(request, account, path);
                    return;
                }
                break;
            case "MailBatchUpdate":
                batchUpdate(request, account);
                return;
            case "MailBatchDelete":
                batchDelete(request, account);
                return;
            case "MarkAsSpam":
                markAsSpam(request, account);
                return;
            case "MailSubmission":
                submit(request, account);
                return;
            case "Settings":
                if (size == 2) {
                    settings(request, account, path.get(1));
                    return;
                }
                break;
            default:
                break;
        }
        throw new BadRequest(404, "Unknown mail call " + method + " " + String.join("/", path));
    }

    private static Folder existingFolder(Account account, String ref) {
        Folder folder = MailStore.folder(account, ref);
        if (folder == null) {
            BadRequest notFound = new BadRequest(404, "Folder not found");
            throw notFound;
        }
        return folder;
    }

    private ObjectNode foldersV3(Account account) {
        ObjectNode answer = MailStore.JSON.createObjectNode();
        ArrayNode list = answer.putArray("folders");
        for (Folder folder : account.children(null)) {
            list.add(folderV3(account, folder));
        }
        for (VirtualFolder folder : account.virtualFolders.values()) {
            ObjectNode node = MailStore.JSON.createObjectNode();
            node.putNull("folderIdentifier");
            node.put("virtualFolderIdentifier", folder.id);
            quota(node.putObject("quota"), account.mailsIn(folder));
            node.putObject("attribute").put("folderName", folder.name).put("folderType", folder.type).put("virtual", true);
            node.putObject("_links").putObject("mails").put("href", "VirtualFolder/" + folder.id);
            node.putArray("folders");
            list.add(node);
        }
        return answer;
    }

    private ObjectNode folderV3(Account account, Folder folder) {
        ObjectNode node = MailStore.JSON.createObjectNode();
        node.put("folderIdentifier", folder.id);
        node.putNull("virtualFolderIdentifier");
        quota(node.putObject("quota"), account.mailsIn(folder));
        node.putObject("attribute").put("folderName", folder.name).put("folderType", folder.type).put("virtual", false)
                .put("expireDays", folder.expireDays);
        node.putObject("_links").putObject("mails").put("href", "Folder/" + folder.id + "/Mail");
        ArrayNode children = node.putArray("folders");
        for (Folder child : account.children(folder.id)) {
            children.add(folderV3(account, child));
        }
        return node;
    }

    private static void quota(ObjectNode quota, List<Mail> mails) {
        quota.put("unreadMessages", mails.stream().filter(m -> !m.read).count());
        quota.put("totalMessages", mails.size());
    }

    private ObjectNode legacyFolders(Account account) {
        ObjectNode answer = MailStore.JSON.createObjectNode();
        ArrayNode list = answer.putArray("folder");
        for (Folder folder : account.children(null)) {
            list.add(legacyFolder(account, folder, folder.name));
        }
        return answer;
    }

    private ObjectNode legacyFolder(Account account, Folder folder, String fullName) {
        ObjectNode node = MailStore.JSON.createObjectNode();
        node.put("folderIdentifier", folder.id);
        quota(node.putObject("quota"), account.mailsIn(folder));
        node.putObject("attribute").put("folderName", folder.name).put("folderFullname", fullName)
                .put("folderType", folder.type).put("systemFolder", MailStore.SYSTEM_TYPES.contains(folder.type))
                .put("expireDays", folder.expireDays);
        ArrayNode children = node.putObject("folders").putArray("folder");
        for (Folder child : account.children(folder.id)) {
            children.add(legacyFolder(account, child, fullName + "/" + child.name));
        }
        return node;
    }

    private void createFolder(Request request, Account account) throws IOException {
        JsonNode body = request.json();
        String name = body.path("folderName").asText(body.path("name").asText(""));
        if (name.isEmpty()) {
            throw new BadRequest(400, "No folder name");
        }
        String parentRef = body.hasNonNull("parentFolderIdentifier") ? body.get("parentFolderIdentifier").asText()
                : body.hasNonNull("parentFolderURI") ? body.get("parentFolderURI").asText() : null;
        Folder parent = parentRef == null ? null : existingFolder(account, parentRef);
        for (Folder sibling : account.children(parent == null ? null : parent.id)) {
            if (sibling.name.equalsIgnoreCase(name)) {
                throw new BadRequest(409, "Folder exists");
            }
        }
        Folder folder = new Folder();
        folder.id = account.newId("F");
        folder.name = name;
        folder.type = "USER";
        folder.parentId = parent == null ? null : parent.id;
        account.folders.put(folder.id, folder);
        store.nextRevision();
        request.exchange.getResponseHeaders().set("Location", "Folder/" + folder.id);
        json(request, 201, folderV3(account, folder));
    }

    /** Folder update: a new name (folderName), days after which mails expire (expireDays, 0 never), or both. */
    private void renameFolder(Request request, Account account, String ref) throws IOException {
        Folder folder = existingFolder(account, ref);
        JsonNode body = request.json();
        String name = body.path("folderName").asText("");
        if (name.isEmpty() && !body.has("expireDays")) {
            throw new BadRequest(400, "No folder name");
        }
        if (body.has("expireDays")) {
            if (body.get("expireDays").asInt(-1) < 0) {
                throw new BadRequest(400, "Bad expireDays");
            }
            folder.expireDays = body.get("expireDays").asInt();
        }
        if (!name.isEmpty()) {
            folder.name = name;
        }
        store.nextRevision();
        json(request, 200, folderV3(account, folder));
    }

    /** Deletes the folder, its subfolders and their mails; system folders stay. */
    private void deleteFolder(Request request, Account account, String ref) throws IOException {
        Folder folder = existingFolder(account, ref);
        if (MailStore.SYSTEM_TYPES.contains(folder.type)) {
            throw new BadRequest(403, "System folder");
        }
        for (Folder gone : account.subtree(folder)) {
            account.mails.values().removeIf(m -> m.folderId.equals(gone.id));
            account.folders.remove(gone.id);
        }
        store.nextRevision();
        empty(request, 204);
    }

    /** DELETE Folder/x/Mail: moveToTrash=false (the app's only call) deletes every mail of the folder. */
    private void emptyFolder(Request request, Account account, Folder folder) throws IOException {
        boolean toTrash = "true".equals(request.param("moveToTrash")) && !"TRASH".equals(folder.type);
        Folder trash = account.folderOfType("TRASH");
        for (Mail mail : account.mailsIn(folder)) {
            if (toTrash) {
                mail.folderId = trash.id;
                store.touch(mail);
            } else {
                account.mails.remove(mail.id);
            }
        }
        store.nextRevision();
        empty(request, 204);
    }

    /**
     * A folder's mails, newest first, as messages+json or (Accept text/uri-list) as one URI per
     * line. Conditions: mail.internaldate.after/before:&lt;ms&gt;, mail.revision.min:&lt;n&gt;;
     * amount limits the answer. 304 on an unchanged ETag.
     */
    private void list(Request request, Account account, List<Mail> mails, String uriPrefix) throws IOException {
        List<String> conditions = new ArrayList<>(request.params("condition"));
        Predicate<Mail> filter = conditionFilter(conditions);
        List<Mail> matching = new ArrayList<>();
        for (Mail mail : mails) {
            if (filter.test(mail)) {
                matching.add(mail);
            }
        }
        if (request.accept().startsWith("text/uri-list")) {
            StringBuilder uris = new StringBuilder();
            for (Mail mail : matching) {
                uris.append(uriPrefix).append(mail.id).append("\r\n");
            }
            tagged(request, "text/uri-list; charset=utf-8", uris.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        int amount = intParam(request, "amount", matching.size());
        ObjectNode answer = MailStore.JSON.createObjectNode();
        ArrayNode list = answer.putArray("mails");
        matching.stream().limit(amount).forEach(m -> list.add(mailJson(request, account, m)));
        answer.put("totalCount", mails.size());
        answer.put("unreadCount", mails.stream().filter(m -> !m.read).count());
        tagged(request, MESSAGES_JSON, MailStore.JSON.writeValueAsBytes(answer));
    }

    private static Predicate<Mail> conditionFilter(List<String> conditions) {
        Predicate<Mail> filter = m -> true;
        for (String condition : conditions) {
            int colon = condition.lastIndexOf(':');
            if (colon < 0) {
                throw new BadRequest(400, "Bad condition " + condition);
            }
            String name = condition.substring(0, colon);
            long value;
            try {
                value = Long.parseLong(condition.substring(colon + 1).trim());
            } catch (NumberFormatException e) {
                throw new BadRequest(400, "Bad condition " + condition);
            }
            switch (name) {
                case "mail.internaldate.after":
                    // From the given date on: the app passes its oldest synced mail's date and keeps that mail.
                    filter = filter.and(m -> m.internalDate >= value);
                    break;
                case "mail.internaldate.before":
                    filter = filter.and(m -> m.internalDate < value);
                    break;
                case "mail.revision.min":
                    filter = filter.and(m -> m.revision >= value);
                    break;
                default:
                    throw new BadRequest(400, "Unknown condition " + name);
            }
        }
        return filter;
    }

    private static ObjectNode mailJson(Request request, Account account, Mail mail) {
        ObjectNode node = MailStore.JSON.createObjectNode();
        node.put("mailURI", mail.uri());
        node.put("mailBodyURI", mail.uri() + "/Body");
        if (mail.mdnRequested) {
            node.put("dispositionNotificationSubmissionUri", mail.uri() + "/mdnSubmissions");
            node.put("denyDispositionNotificationSubmissionUri", mail.uri() + "/denyMdnSubmissions");
        }
        ObjectNode header = node.putObject("mailHeader");
        header.put("subject", mail.subject);
        header.put("date", mail.date);
        header.put("from", mail.from);
        strings(header.putArray("to"), mail.to);
        strings(header.putArray("cc"), mail.cc);
        strings(header.putArray("bcc"), mail.bcc);
        if (!mail.replyTo.isEmpty()) {
            // The app's reader takes replyTo as one string.
            header.put("replyTo", String.join(", ", mail.replyTo));
        }
        header.put("priority", mail.priority);
        Folder folder = account.folders.get(mail.folderId);
        ObjectNode attribute = node.putObject("attribute");
        attribute.put("read", mail.read);
        attribute.put("spam", folder != null && "SPAM".equals(folder.type));
        attribute.put("forwarded", mail.forwarded);
        attribute.put("replied", mail.replied);
        attribute.put("flagged", mail.flagged);
        attribute.put("hasDisplayParts", true);
        attribute.put("hasHtmlDisplayPart", mail.html != null);
        attribute.put("folderIdentifier", mail.folderId);
        attribute.put("internalDate", mail.internalDate);
        strings(attribute.putArray("virtualFolderIdentifiers"),
                folder != null && "INBOX".equals(folder.type) ? mail.virtualFolders : Collections.emptyList());
        strings(attribute.putArray("tags"), mail.tags);
        if (mail.newsletterUnsubscribeUri != null) {
            attribute.put("newsletter", true);
            attribute.put("newsletterUnsubscribeUri", mail.newsletterUnsubscribeUri);
            attribute.put("isOneClickNewsletterUnsubscription", mail.oneClickUnsubscribe);
        }
        if (mail.pgpType != null) {
            attribute.putObject("pgpType").put("value", mail.pgpType);
        }
        if (mail.trustedSender != null) {
            trustedSender(request, node, attribute, mail.trustedSender);
        }
        ArrayNode attachments = node.putObject("attachments").putArray("attachment");
        for (Attachment attachment : mail.attachments) {
            ObjectNode part = attachments.addObject();
            part.put("contentType", attachment.contentType);
            part.put("estimatedSize", attachment.data.length);
            part.put("filename", attachment.filename);
            part.put("attachmentURI", mail.uri() + "/Attachment/" + attachment.id);
            part.put("temporaryURIfactoryURI", mail.uri() + "/Attachment/" + attachment.id);
            part.put("inline", attachment.inline);
            if (attachment.contentId != null) {
                part.put("contentId", attachment.contentId);
            }
        }
        return node;
    }

    /** A trusted sender's security block and its pictures as promotion cards, all served under /trusted/ on this host. */
    private static void trustedSender(Request request, ObjectNode node, ObjectNode attribute, JsonNode trusted) {
        String pictures = request.baseUrl() + "trusted/";
        ObjectNode security = node.putObject("security");
        security.put("senderTrusted", true);
        security.put("trustedSenderOpenMailSealURI", pictures + trusted.path("seal").asText());
        security.put("trustedSenderInboxMailSealURI", pictures + trusted.path("seal").asText());
        security.put("brandLogo", trusted.hasNonNull("brand"));
        if (trusted.hasNonNull("brand")) {
            security.put("trustedSenderOpenMailBrandURI", pictures + trusted.get("brand").asText());
            security.put("trustedSenderInboxMailBrandURI", pictures + trusted.get("brand").asText());
        }
        security.put("logoId", trusted.path("logoId").asText());
        security.put("checkId", trusted.path("checkId").asText());
        if (trusted.path("images").size() > 0) {
            ArrayNode cards = MailStore.JSON.createArrayNode();
            trusted.get("images").forEach(image -> cards.addObject().put("@type", "PromotionCard").put("image", pictures + image.asText()));
            attribute.putObject("properties").put("@SI-PROMOTION-DATA", cards.toString());
        }
    }

    /** GET /trusted/<name>: a trusted sender's picture, a small square in a colour of its name. */
    private static void trustedPicture(Request request, List<String> path) throws IOException {
        if (path.size() != 2 || !"GET".equals(request.method)) {
            throw new BadRequest(404, "No such picture");
        }
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(path.get(1).hashCode() & 0xFFFFFF));
        graphics.fillRect(0, 0, 32, 32);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(request.exchange, 200, "image/png", out.toByteArray());
    }

    private static void strings(ArrayNode array, List<String> values) {
        values.forEach(array::add);
    }

    private static ObjectNode metaInfo(Mail mail) {
        ObjectNode node = MailStore.JSON.createObjectNode();
        node.put("mailURI", mail.uri());
        node.put("mailBodyURI", mail.uri() + "/Body");
        return node;
    }

    private void mailItem(Request request, Account account, List<String> path) throws IOException {
        Mail mail = account.mails.get(MailStore.mailId(path.get(1)));
        if (mail == null) {
            throw new BadRequest(404, "Mail not found");
        }
        String method = request.method;
        String part = path.size() > 2 ? path.get(2) : "";
        if (path.size() == 2 && "GET".equals(method)) {
            json(request, 200, mailJson(request, account, mail));
        } else if (path.size() == 2 && "PUT".equals(method)) {
            Mail replacement = MimeMessages.parse(request.body, mail.id, mail.folderId);
            account.mails.put(mail.id, replacement);
            store.touch(replacement);
            send(request.exchange, 200, MESSAGE_JSON, MailStore.JSON.writeValueAsBytes(metaInfo(replacement)));
        } else if ("Body".equals(part) && "GET".equals(method)) {
            if (request.accept().startsWith("text/plain")) {
                text(request, 200, "text/plain", mail.text);
            } else if (mail.html != null) {
                text(request, 200, "text/html", mail.html);
            } else {
                text(request, 200, "text/html", "<html><body><pre>" + escape(mail.text) + "</pre></body></html>");
            }
        } else if ("Header".equals(part) && "GET".equals(method)) {
            text(request, 200, "text/plain", mail.rfcHeader());
        } else if ("Attachment".equals(part) && path.size() == 4 && "GET".equals(method)) {
            attachmentDownload(request, account, mail, path.get(3));
        } else if ("mdnSubmissions".equals(part) && "POST".equals(method)) {
            mdn(request, mail, "sent");
        } else if ("denyMdnSubmissions".equals(part) && "POST".equals(method)) {
            mdn(request, mail, "denied");
        } else {
            throw new BadRequest(404, "Unknown mail call");
        }
    }

    /** A receipt is sent or denied once; a second answer is a conflict (409). */
    private void mdn(Request request, Mail mail, String answer) throws IOException {
        if (!mail.mdnRequested) {
            empty(request, 409);
            return;
        }
        mail.mdnRequested = false;
        mail.receiptAnswer = answer;
        store.touch(mail);
        empty(request, 204);
    }

    private static Attachment attachment(Mail mail, String ref) {
        for (Attachment attachment : mail.attachments) {
            if (attachment.id.equals(ref) || ref.equals(attachment.contentId)) {
                return attachment;
            }
        }
        return null;
    }

    private void attachmentDownload(Request request, Account account, Mail mail, String ref) throws IOException {
        Attachment attachment = attachment(mail, ref);
        if (attachment == null) {
            throw new BadRequest(404, "Attachment not found");
        }
        String accept = request.accept();
        if (accept.startsWith("text/vnd.ui.trinity.fetchuri+plain")) {
            String token = random();
            temporaryUris.put(token, new String[]{account.email, mail.id, attachment.id});
            text(request, 200, "text/plain", request.baseUrl() + "tmp/" + token + "/" + URLEncoder.encode(attachment.filename, StandardCharsets.UTF_8));
        } else if (accept.startsWith("image/vnd.ui.trinity.thumbnail+jpg")) {
            byte[] thumbnail = thumbnail(attachment, dimension(accept, "width"), dimension(accept, "height"));
            if (thumbnail == null) {
                throw new BadRequest(404, "No thumbnail");
            }
            send(request.exchange, 200, "image/jpeg", thumbnail);
        } else {
            request.exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + attachment.filename + "\"");
            send(request.exchange, 200, attachment.contentType, attachment.data);
        }
    }

    private static int dimension(String accept, String name) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile(name + "=\"?(\\d+)").matcher(accept);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 100;
    }

    private static byte[] thumbnail(Attachment attachment, int width, int height) throws IOException {
        if (!attachment.contentType.startsWith("image/")) {
            return null;
        }
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(attachment.data));
        if (source == null) {
            return null;
        }
        double scale = Math.min(1.0, Math.min(width / (double) source.getWidth(), height / (double) source.getHeight()));
        int w = Math.max(1, (int) (source.getWidth() * scale));
        int h = Math.max(1, (int) (source.getHeight() * scale));
        BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = scaled.createGraphics();
        graphics.drawImage(source, 0, 0, w, h, null);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(scaled, "jpg", out);
        return out.toByteArray();
    }

    /**
     * MailBatchUpdate: "folderURI" or "folderType" moves, the flag keys set flags, on the mails of
     * "mailURIs". The answer lists the mails per status (200 done, 404 unknown); a target folder
     * that does not exist is a 404 with X-UI-Enhanced-Status FLD_NOT_FOUND.
     */
    private void batchUpdate(Request request, Account account) throws IOException {
        JsonNode body = request.json();
        Folder target = null;
        if (body.hasNonNull("folderURI") || body.hasNonNull("folderType")) {
            target = MailStore.folder(account, body.hasNonNull("folderURI") ? body.get("folderURI").asText() : body.get("folderType").asText());
            if (target == null) {
                request.exchange.getResponseHeaders().set("X-UI-Enhanced-Status", "FLD_NOT_FOUND");
                empty(request, 404);
                return;
            }
        }
        Map<Integer, List<String>> results = new LinkedHashMap<>();
        for (JsonNode uri : body.path("mailURIs")) {
            Mail mail = account.mails.get(MailStore.mailId(uri.asText()));
            if (mail == null) {
                results.computeIfAbsent(404, k -> new ArrayList<>()).add(uri.asText());
                continue;
            }
            if (target != null) {
                mail.folderId = target.id;
            }
            if (body.has("read")) {
                mail.read = body.get("read").asBoolean();
            }
            if (body.has("flagged")) {
                mail.flagged = body.get("flagged").asBoolean();
            }
            if (body.has("replied")) {
                mail.replied = body.get("replied").asBoolean();
            }
            if (body.has("forwarded")) {
                mail.forwarded = body.get("forwarded").asBoolean();
            }
            if (body.has("reported")) {
                mail.reported = body.get("reported").asBoolean();
            }
            store.touch(mail);
            results.computeIfAbsent(200, k -> new ArrayList<>()).add(uri.asText());
        }
        send(request.exchange, 200, BATCH_RESULT_JSON, MailStore.JSON.writeValueAsBytes(batchResults(results)));
    }

    private static ObjectNode batchResults(Map<Integer, List<String>> results) {
        ObjectNode answer = MailStore.JSON.createObjectNode();
        ArrayNode list = answer.putArray("results");
        results.forEach((status, uris) -> {
            ObjectNode entry = list.addObject();
            entry.put("statusCode", status);
            strings(entry.putArray("mailURIs"), uris);
        });
        return answer;
    }

    /** Form mailURI (repeated) and moveToTrash: to the trash, or deleted for good. */
    private void batchDelete(Request request, Account account) throws IOException {
        Map<String, List<String>> form = request.form();
        boolean toTrash = Boolean.parseBoolean(first(form, "moveToTrash"));
        Folder trash = account.folderOfType("TRASH");
        Map<Integer, List<String>> results = new LinkedHashMap<>();
        for (String uri : form.getOrDefault("mailURI", Collections.emptyList())) {
            Mail mail = account.mails.get(MailStore.mailId(uri));
            if (mail == null) {
                results.computeIfAbsent(404, k -> new ArrayList<>()).add(uri);
                continue;
            }
            if (toTrash && !trash.id.equals(mail.folderId)) {
                mail.folderId = trash.id;
                store.touch(mail);
            } else {
                account.mails.remove(mail.id);
                store.nextRevision();
            }
            results.computeIfAbsent(200, k -> new ArrayList<>()).add(uri);
        }
        json(request, 200, batchResults(results));
    }

    /** Moves the mails to the spam folder and answers them as they are now. */
    private void markAsSpam(Request request, Account account) throws IOException {
        Folder spam = account.folderOfType("SPAM");
        ObjectNode answer = MailStore.JSON.createObjectNode();
        ArrayNode list = answer.putArray("mails");
        for (String uri : request.form().getOrDefault("mailURI", Collections.emptyList())) {
            Mail mail = account.mails.get(MailStore.mailId(uri));
            if (mail != null) {
                mail.folderId = spam.id;
                mail.reported = true;
                store.touch(mail);
                list.add(mailJson(request, account, mail));
            }
        }
        answer.put("totalCount", list.size());
        answer.put("unreadCount", account.mailsIn(spam).stream().filter(m -> !m.read).count());
        send(request.exchange, 200, "application/vnd.ui.trinity.basicmessages+json", MailStore.JSON.writeValueAsBytes(answer));
    }

    /**
     * Mail/Query: each query's conditions must all match ("mail.header:&lt;fields&gt;:&lt;text&gt;",
     * case-insensitive; "mail.id.in:&lt;ids&gt;"; "mail.body:&lt;text&gt;"); a mail matching any
     * query is found. folderIdentifiers, virtualFolderIdentifiers ("favorites": the flagged mails),
     * excludedFolderTypes, internalDateAfter/Before, offset and amount narrow the answer.
     */
    private void search(Request request, Account account) throws IOException {
        JsonNode query = request.json();
        List<String> folderIds = new ArrayList<>();
        query.path("folderIdentifiers").forEach(f -> {
            Folder folder = MailStore.folder(account, f.asText());
            if (folder != null) {
                folderIds.add(folder.id);
            }
        });
        List<String> virtual = new ArrayList<>();
        query.path("virtualFolderIdentifiers").forEach(v -> virtual.add(v.asText()));
        List<String> excluded = new ArrayList<>();
        query.path("excludedFolderTypes").forEach(t -> excluded.add(t.asText().toUpperCase(Locale.ROOT)));
        List<Predicate<Mail>> alternatives = new ArrayList<>();
        for (JsonNode single : query.path("queries")) {
            Predicate<Mail> all = m -> true;
            for (JsonNode condition : single.path("conditions")) {
                all = all.and(searchCondition(condition.asText()));
            }
            alternatives.add(all);
        }
        Predicate<Mail> any = m -> alternatives.isEmpty() || alternatives.stream().anyMatch(p -> p.test(m));
        long after = query.path("internalDateAfter").asLong(Long.MIN_VALUE);
        long before = query.path("internalDateBefore").asLong(Long.MAX_VALUE);
        List<Mail> found = account.mails(m -> {
            Folder folder = account.folders.get(m.folderId);
            return (folderIds.isEmpty() || folderIds.contains(m.folderId))
                    && !excluded.contains(folder.type)
                    && m.internalDate > after && m.internalDate < before
                    && virtual.stream().allMatch(v -> "favorites".equals(v) ? m.flagged : m.virtualFolders.contains(v))
                    && any.test(m);
        });
        int offset = query.path("offset").asInt(0);
        int amount = query.hasNonNull("amount") ? query.get("amount").asInt() : found.size();
        ObjectNode answer = MailStore.JSON.createObjectNode();
        ArrayNode list = answer.putArray("mails");
        found.stream().skip(offset).limit(amount).forEach(m -> list.add(mailJson(request, account, m)));
        answer.put("totalCount", found.size());
        answer.put("unreadCount", found.stream().filter(m -> !m.read).count());
        send(request.exchange, 200, MESSAGES_JSON, MailStore.JSON.writeValueAsBytes(answer));
    }

    private static Predicate<Mail> searchCondition(String condition) {
        if (condition.startsWith("mail.id.in:")) {
            List<String> ids = new ArrayList<>();
            for (String id : condition.substring("mail.id.in:".length()).split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(MailStore.mailId(id));
                }
            }
            return m -> ids.contains(m.id);
        }
        if (condition.startsWith("mail.header:")) {
            String rest = condition.substring("mail.header:".length());
            int colon = rest.indexOf(':');
            List<String> fields = Arrays.asList(rest.substring(0, Math.max(colon, 0)).split(","));
            String text = rest.substring(colon + 1).toLowerCase(Locale.ROOT);
            return m -> {
                for (String field : fields) {
                    for (String value : headerValues(m, field.trim())) {
                        if (value.toLowerCase(Locale.ROOT).contains(text)) {
                            return true;
                        }
                    }
                }
                return false;
            };
        }
        if (condition.startsWith("mail.body:")) {
            String text = condition.substring("mail.body:".length()).toLowerCase(Locale.ROOT);
            return m -> m.text.toLowerCase(Locale.ROOT).contains(text);
        }
        throw new BadRequest(400, "Unknown search condition " + condition);
    }

    private static List<String> headerValues(Mail mail, String field) {
        switch (field) {
            case "from":
                return List.of(mail.from);
            case "subject":
                return mail.subject == null ? List.of() : List.of(mail.subject);
            case "to":
                return mail.to;
            case "cc":
                return mail.cc;
            case "bcc":
                return mail.bcc;
            case "replyTo":
                return mail.replyTo;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * MailSubmission: the raw message lands in Sent when saveInSent is true, and in the inbox of
     * each recipient that is an account of this server (without its Bcc); the replied or forwarded mail gets its flag.
     */
    private void submit(Request request, Account account) throws IOException {
        if (failingSubmissions.getAndDecrement() > 0) {
            throw new BadRequest(503, "Mail submission unavailable");
        }
        if (refusedSubmissions.getAndDecrement() > 0) {
            throw new BadRequest(422, "Mail refused");
        }
        Mail parsed = MimeMessages.parse(request.body, account.newId("M"), account.folderOfType("SENT").id);
        parsed.read = true;
        if (Boolean.parseBoolean(request.param("saveInSent"))) {
            account.mails.put(parsed.id, parsed);
            store.touch(parsed);
        }
        markOriginal(account, request.param("repliedMailId"), true);
        markOriginal(account, request.param("forwardedMailId"), false);
        List<String> recipients = new ArrayList<>(parsed.to);
        recipients.addAll(parsed.cc);
        recipients.addAll(parsed.bcc);
        for (String recipient : recipients) {
            Account receiver = store.account(MimeMessages.address(recipient));
            if (receiver != null) {
                Mail delivered = MimeMessages.parse(request.body, receiver.newId("M"), receiver.folderOfType("INBOX").id);
                // Delivered copies carry no Bcc; the sender's Sent copy keeps it.
                delivered.bcc.clear();
                // It arrives as new mail does: unread and in the general categories.
                delivered.read = false;
                receiver.virtualFolders.values().stream().filter(folder -> "general".equals(folder.type))
                        .forEach(folder -> delivered.virtualFolders.add(folder.id));
                receiver.mails.put(delivered.id, delivered);
                store.touch(delivered);
            }
        }
        request.exchange.getResponseHeaders().set("Location", parsed.uri());
        empty(request, 202);
    }

    private void markOriginal(Account account, String ref, boolean replied) {
        Mail original = ref == null ? null : account.mails.get(MailStore.mailId(ref));
        if (original != null) {
            if (replied) {
                original.replied = true;
            } else {
                original.forwarded = true;
            }
            store.touch(original);
        }
    }

    /** Settings/{key}: a text/plain boolean; an unset key reads as 404. */
    private void settings(Request request, Account account, String key) throws IOException {
        switch (request.method) {
            case "GET":
                Object value = account.settings.get(key);
                if (value == null) {
                    empty(request, 404);
                } else {
                    text(request, 200, "text/plain", String.valueOf(value));
                }
                return;
            case "POST":
            case "PUT":
                account.settings.put(key, Boolean.parseBoolean(request.text().trim().replace("\"", "")));
                empty(request, 204);
                return;
            case "DELETE":
                empty(request, account.settings.remove(key) != null ? 204 : 404);
                return;
            default:
                throw new BadRequest(405, "Method not allowed");
        }
    }

    // ---- consent layer: TraCo and the consent (UPP) page

    /** TraCo: GET the account's consents; GET NextForcedLayer the layer to force next (empty: none). */
    private void traco(Request request, Account account, List<String> path) throws IOException {
        ObjectNode answer = MailStore.JSON.createObjectNode();
        if (path.size() == 1 && "NextForcedLayer".equals(path.get(0))) {
            answer.put("layer", account.traco.path("nextForcedLayer").asText(""));
        } else if (path.isEmpty()) {
            answer.set("consents", account.traco.path("consents").deepCopy());
            answer.put("tcString", account.traco.path("tcString").asText(""));
        } else {
            throw new BadRequest(404, "Unknown TraCo call");
        }
        json(request, 200, answer);
    }

    /**
     * The consent page the app's layer loads (index_android.html): it asks through the app's bridge
     * (MaM_Mail_App) to be shown, and PUTs the user's answer to "consent" with the bridge's access
     * token: {consents: {flag: opt-in}, tcString, permissions: [{name, state}]}. The answer is stored
     * as the account's TraCo consents and permissions, and no layer is forced any more.
     */
    private void upp(Request request, List<String> path) throws IOException {
        String name = path.isEmpty() ? "" : path.get(0);
        if ("index_android.html".equals(name) && "GET".equals(request.method)) {
            text(request, 200, "text/html", UPP_PAGE);
            return;
        }
        if (!"consent".equals(name) || !"PUT".equals(request.method)) {
            throw new BadRequest(404, "Unknown consent page call");
        }
        String authorization = String.valueOf(request.header("Authorization"));
        Account account = accessTokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (account == null) {
            throw new BadRequest(401, "Token not valid");
        }
        JsonNode answer = request.json();
        synchronized (store) {
            ObjectNode consents = account.traco.has("consents") ? (ObjectNode) account.traco.get("consents") : account.traco.putObject("consents");
            answer.path("consents").fields().forEachRemaining(e -> consents.put(e.getKey(), e.getValue().asBoolean()));
            if (answer.hasNonNull("tcString")) {
                account.traco.put("tcString", answer.get("tcString").asText());
            }
            ArrayNode permissions = ((ObjectNode) account.permissions).withArray("permissions");
            for (JsonNode permission : answer.path("permissions")) {
                for (int i = permissions.size() - 1; i >= 0; i--) {
                    if (permissions.get(i).path("name").equals(permission.path("name"))) {
                        permissions.remove(i);
                    }
                }
                permissions.add(permission);
            }
            account.traco.put("nextForcedLayer", "");
        }
        empty(request, 204);
    }

    private static final String UPP_PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
            + "<h3>Your privacy choices</h3><p id=\"layer\"></p>"
            + "<button onclick=\"answer(true)\">Agree</button> <button onclick=\"answer(false)\">Decline</button><script>"
            + "var app = window.MaM_Mail_App, layer = app.getForcePermissionLayer();"
            + "window.PermissionClientConnector = {_layerDisplayed: function () {}};"
            + "document.getElementById('layer').textContent = layer;"
            + "app.permissionClientReady(); app.showWebView(layer);"
            + "function answer(yes) {"
            + " var r = new XMLHttpRequest(); r.open('PUT', 'consent');"
            + " r.setRequestHeader('Authorization', 'Bearer ' + app.getAccessToken());"
            + " r.setRequestHeader('Content-Type', 'application/json');"
            + " r.onloadend = function () { app.closeWebView(layer); };"
            + " r.send(JSON.stringify({consents: {analytics: yes, personalisation: yes},"
            + " permissions: [{name: 'SI_SMART_INBOX', state: yes ? 'VALID' : 'INVALID'}]}));"
            + "}</script></body></html>";
}
