/*
 * Holds one mail account's settings in memory and maps them to and from a shared SharedPreferences
 * file under keys of the form uuid plus "." plus the field name: the reading constructor loads
 * them, save writes them back, and delete removes every key with that prefix together with the
 * matching Android account. Setters only change fields, so a change lasts only after a later save.
 * Brand-dependent answers such as capabilities, country and authentication method derive from
 * euebrand. The Android account, sync and content URI need a context, which comes by injection,
 * through setContext or from the reading constructor; without one getContext throws.
 */
package com.meltarix.portal.account;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.mail.account.data.AccountBrand;
import com.meltarix.portal.android.mail.account.data.AccountCapabilities;
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod;
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.restmail.MailAccountQuota;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A mail account. Its settings are kept in the SharedPreferences of {@link Preferences}, each key
 * prefixed with the account's uuid.
 */
public class Account implements AccountInterfaceJava, HostAccount {

    /**
     * Names that initCapabilities adds for a DACH brand, beside Capability.CLOUD.
     */
    public static final String CAPABILITY_TRACO = "traco";
    public static final String CAPABILITY_SECURITY_VERIFICATION = "securityVerification";

    /**
     * One day, 86,400,000 ms, the window that hasRecentlyUpselled measures against.
     */
    private static final long RECENT_UPSELL_PERIOD = TimeUnit.DAYS.toMillis(1);

    /**
     * Set by injection, setContext or the reading constructor; while null, getContext throws and
     * getStorage has no file to fall back to.
     */
    @Inject
    Context context;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    MailApplication application;

    @Inject
    TracoUserConsentStorage tracoUserConsentStorage;

    @Inject
    JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory;

    /**
     * Stays null for an account that was not injected; save then creates its own
     * AccountIdProvider.
     */
    @Inject
    AccountIdProvider accountIdProvider;

    @Inject
    AccountProviderClient accountProviderClient;

    /**
     * Fixed for the account's life; it is the prefix of every stored key and the sole basis of
     * equals and hashCode.
     */
    private final String uuid;
    /**
     * 0 means no id has been assigned yet; save assigns one.
     */
    private long id;
    /**
     * -1 marks an unnumbered account; save then picks the lowest number that no listed account
     * uses.
     */
    private int accountNumber = -1;
    /**
     * The file this account was read from or last saved to; null for a fresh account, in which
     * case getStorage falls back to the Preferences file through the context.
     */
    private SharedPreferences storage;

    private String name;
    private String email;
    private String loginName;
    private String euebrand;
    private String storeUri;
    private String signature;
    private boolean useSignature;
    private int automaticCheckIntervalMinutes;
    private long lastAutomaticCheckTime;
    private long lastNotifiedInternalDate;
    private boolean usingPush;
    /**
     * True by default, also when the key is missing on reading.
     */
    private boolean firstLogin = true;
    private boolean lastLoginFailed;
    private boolean inDeleteProcess;
    private boolean migratedFromAccountProviderClient;
    private boolean dbMigratedToRoom;
    private boolean alphabeticFolderSorting;

    /**
     * Special folder names stay null until a setter fills them.
     */
    private String inboxFolderName;
    private String outboxFolderName;
    private String draftsFolderName;
    private String sentFolderName;
    private String trashFolderName;
    private String spamFolderName;
    private String archiveFolderName;
    private String foldersEtag;
    private String folderEtag;
    private String foldersLanguage;

    private boolean pgpPossible;
    private boolean pgpEnabled;
    private boolean pgpSyncEnabled;
    private String acString;
    private String tcString;
    /**
     * Always a private copy; the reading constructor and setTestgroups both copy, so a caller's
     * set can change without affecting the account.
     */
    private Set<String> testgroups = new HashSet<>();

    private boolean newsletterWebViewActive;
    private boolean newsletterWebViewUserEnabled;
    private String newsletterWebViewUri;
    private boolean smartInboxNewsletterActive;
    private boolean categoryNavigationExpanded;
    private boolean smartInboxFoldersCollapsed;
    private boolean loadExternalImagesEnabled;
    private boolean ordersCategoryActive;
    private boolean socialMediaCategoryActive;
    private boolean trackAndTraceActive;

    private boolean oneInboxChosen;
    private boolean oneInboxActive;
    private boolean oneInboxSpotLightToggleShown;
    private boolean oneInboxSpotLightExpandIconShown;
    private boolean usedOneInbox;
    private long lastTimeUserEnteredAccount;
    /**
     * Compared against System.currentTimeMillis, so it holds epoch milliseconds; 0 means never
     * toggled.
     */
    private long lastTimeUserToggledOneInbox;
    /**
     * 0 means never upselled; otherwise the wall-clock millis at which setRecentlyUpselled ran.
     */
    private long recentlyUpselledTime;

    private String obfuscatedUserIdForIAP;
    private long spamSettingNextCheck;
    /**
     * Kept as the enum name and turned back into SpamSetting.SpamMode by getSpamSettingMode.
     */
    private String spamSettingMode;
    /**
     * Kept as the enum name of PostAviseUserState, or null.
     */
    private String postAviseUserState;
    private boolean canUseContactSync;

    private long interceptionOttTimestamp;
    private long interceptionShownTimestamp;
    private String interceptionUrl;

    /**
     * Only ever replaced as a whole by initCapabilities or the reading constructor, never edited
     * in place.
     */
    private Set<String> capabilities = new HashSet<>();

    /**
     * A new account gets a random uuid; id and accountNumber stay unassigned until the first save.
     */
    public Account() {
        this(UUID.randomUUID().toString());
    }

    /**
     * Lets the package rebuild an account around a uuid it already knows.
     */
    Account(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Reads a stored account back; the keys match those written by {@link #save}.
     */
    Account(Context context, SharedPreferences storage, String uuid) {
        // The read defaults match the field initializers, so a missing key reads exactly as for a
        // new account, for example firstLogin true and accountNumber -1.
        this(uuid);
        this.context = context;
        this.storage = storage;
        String p = uuid + ".";
        id = storage.getLong(p + "id", 0L);
        accountNumber = storage.getInt(p + "accountNumber", -1);
        name = storage.getString(p + "name", null);
        email = storage.getString(p + "email", null);
        loginName = storage.getString(p + "loginName", null);
        euebrand = storage.getString(p + "euebrand", null);
        storeUri = storage.getString(p + "storeUri", null);
        signature = storage.getString(p + "signature", null);
        useSignature = storage.getBoolean(p + "useSignature", false);
        automaticCheckIntervalMinutes = storage.getInt(p + "automaticCheckIntervalMinutes", 0);
        lastAutomaticCheckTime = storage.getLong(p + "lastAutomaticCheckTime", 0L);
        lastNotifiedInternalDate = storage.getLong(p + "lastNotifiedInternalDate", 0L);
        usingPush = storage.getBoolean(p + "usingPush", false);
        firstLogin = storage.getBoolean(p + "firstLogin", true);
        lastLoginFailed = storage.getBoolean(p + "lastLoginFailed", false);
        inDeleteProcess = storage.getBoolean(p + "inDeleteProcess", false);
        migratedFromAccountProviderClient = storage.getBoolean(p + "migratedFromAccountProviderClient", false);
        dbMigratedToRoom = storage.getBoolean(p + "dbMigratedToRoom", false);
        alphabeticFolderSorting = storage.getBoolean(p + "alphabeticFolderSorting", false);
        inboxFolderName = storage.getString(p + "inboxFolderName", null);
        outboxFolderName = storage.getString(p + "outboxFolderName", null);
        draftsFolderName = storage.getString(p + "draftsFolderName", null);
        sentFolderName = storage.getString(p + "sentFolderName", null);
        trashFolderName = storage.getString(p + "trashFolderName", null);
        spamFolderName = storage.getString(p + "spamFolderName", null);
        archiveFolderName = storage.getString(p + "archiveFolderName", null);
        foldersEtag = storage.getString(p + "foldersEtag", null);
        folderEtag = storage.getString(p + "folderEtag", null);
        foldersLanguage = storage.getString(p + "foldersLanguage", null);
        pgpPossible = storage.getBoolean(p + "pgpPossible", false);
        pgpEnabled = storage.getBoolean(p + "pgpEnabled", false);
        pgpSyncEnabled = storage.getBoolean(p + "pgpSyncEnabled", false);
        acString = storage.getString(p + "acString", null);
        tcString = storage.getString(p + "tcString", null);
        // The string sets are copied because a set returned by SharedPreferences must not be
        // modified by the caller.
        testgroups = new HashSet<>(storage.getStringSet(p + "testgroups", Collections.emptySet()));
        newsletterWebViewActive = storage.getBoolean(p + "newsletterWebViewActive", false);
        newsletterWebViewUserEnabled = storage.getBoolean(p + "newsletterWebViewUserEnabled", false);
        newsletterWebViewUri = storage.getString(p + "newsletterWebViewUri", null);
        smartInboxNewsletterActive = storage.getBoolean(p + "smartInboxNewsletterActive", false);
        categoryNavigationExpanded = storage.getBoolean(p + "categoryNavigationExpanded", false);
        smartInboxFoldersCollapsed = storage.getBoolean(p + "smartInboxFoldersCollapsed", false);
        loadExternalImagesEnabled = storage.getBoolean(p + "loadExternalImagesEnabled", false);
        ordersCategoryActive = storage.getBoolean(p + "ordersCategoryActive", false);
        socialMediaCategoryActive = storage.getBoolean(p + "socialMediaCategoryActive", false);
        trackAndTraceActive = storage.getBoolean(p + "trackAndTraceActive", false);
        oneInboxChosen = storage.getBoolean(p + "oneInboxChosen", false);
        oneInboxActive = storage.getBoolean(p + "oneInboxActive", false);
        oneInboxSpotLightToggleShown = storage.getBoolean(p + "oneInboxSpotLightToggleShown", false);
        oneInboxSpotLightExpandIconShown = storage.getBoolean(p + "oneInboxSpotLightExpandIconShown", false);
        usedOneInbox = storage.getBoolean(p + "usedOneInbox", false);
        lastTimeUserEnteredAccount = storage.getLong(p + "lastTimeUserEnteredAccount", 0L);
        lastTimeUserToggledOneInbox = storage.getLong(p + "lastTimeUserToggledOneInbox", 0L);
        recentlyUpselledTime = storage.getLong(p + "recentlyUpselledTime", 0L);
        obfuscatedUserIdForIAP = storage.getString(p + "obfuscatedUserIdForIAP", null);
        spamSettingNextCheck = storage.getLong(p + "spamSettingNextCheck", 0L);
        spamSettingMode = storage.getString(p + "spamSettingMode", null);
        postAviseUserState = storage.getString(p + "postAviseUserState", null);
        canUseContactSync = storage.getBoolean(p + "canUseContactSync", false);
        interceptionOttTimestamp = storage.getLong(p + "interceptionOttTimestamp", 0L);
        interceptionShownTimestamp = storage.getLong(p + "interceptionShownTimestamp", 0L);
        interceptionUrl = storage.getString(p + "interceptionUrl", null);
        // Capabilities are taken as stored rather than recomputed from the brand; only setEuebrand
        // or initCapabilities refreshes them.
        capabilities = new HashSet<>(storage.getStringSet(p + "capabilities", Collections.emptySet()));
    }

    /**
     * Assigns id and accountNumber if still unset, then queues every field under the uuid prefix
     * in one editor. It is synchronized, like delete, so that two saves or a save and a delete on
     * this object never interleave their edits.
     */
    @Override
    public synchronized void save(PreferencesInterface preferences, boolean syncInForeground) {
        SharedPreferences prefs = preferences.getPreferences();
        // Kept so that the brand settings, the notification setting and the quota later read this
        // same file.
        storage = prefs;
        SharedPreferences.Editor editor = prefs.edit();
        // Ids are handed out once, on the first save, and never reused.
        if (id == 0L) {
            // An account that was not injected has no provider, so a fresh AccountIdProvider does
            // the work.
            id = (accountIdProvider != null ? accountIdProvider : new AccountIdProvider()).nextAccountId(prefs);
        }
        if (accountNumber == -1) {
            // Example: with numbers 0, 1 and 3 already stored, this account gets 2.
            accountNumber = findFreeAccountNumber(preferences);
        }
        String p = uuid + ".";
        editor.putLong(p + "id", id);
        editor.putInt(p + "accountNumber", accountNumber);
        editor.putString(p + "name", name);
        editor.putString(p + "email", email);
        editor.putString(p + "loginName", loginName);
        editor.putString(p + "euebrand", euebrand);
        editor.putString(p + "storeUri", storeUri);
        editor.putString(p + "signature", signature);
        editor.putBoolean(p + "useSignature", useSignature);
        editor.putInt(p + "automaticCheckIntervalMinutes", automaticCheckIntervalMinutes);
        editor.putLong(p + "lastAutomaticCheckTime", lastAutomaticCheckTime);
        editor.putLong(p + "lastNotifiedInternalDate", lastNotifiedInternalDate);
        editor.putBoolean(p + "usingPush", usingPush);
        editor.putBoolean(p + "firstLogin", firstLogin);
        editor.putBoolean(p + "lastLoginFailed", lastLoginFailed);
        editor.putBoolean(p + "inDeleteProcess", inDeleteProcess);
        editor.putBoolean(p + "migratedFromAccountProviderClient", migratedFromAccountProviderClient);
        editor.putBoolean(p + "dbMigratedToRoom", dbMigratedToRoom);
        editor.putBoolean(p + "alphabeticFolderSorting", alphabeticFolderSorting);
        editor.putString(p + "inboxFolderName", inboxFolderName);
        editor.putString(p + "outboxFolderName", outboxFolderName);
        editor.putString(p + "draftsFolderName", draftsFolderName);
        editor.putString(p + "sentFolderName", sentFolderName);
        editor.putString(p + "trashFolderName", trashFolderName);
        editor.putString(p + "spamFolderName", spamFolderName);
        editor.putString(p + "archiveFolderName", archiveFolderName);
        editor.putString(p + "foldersEtag", foldersEtag);
        editor.putString(p + "folderEtag", folderEtag);
        editor.putString(p + "foldersLanguage", foldersLanguage);
        editor.putBoolean(p + "pgpPossible", pgpPossible);
        editor.putBoolean(p + "pgpEnabled", pgpEnabled);
        editor.putBoolean(p + "pgpSyncEnabled", pgpSyncEnabled);
        editor.putString(p + "acString", acString);
        editor.putString(p + "tcString", tcString);
        // Copies go to the editor, so later changes to the fields cannot reach what is queued.
        editor.putStringSet(p + "testgroups", new HashSet<>(testgroups));
        editor.putBoolean(p + "newsletterWebViewActive", newsletterWebViewActive);
        editor.putBoolean(p + "newsletterWebViewUserEnabled", newsletterWebViewUserEnabled);
        editor.putString(p + "newsletterWebViewUri", newsletterWebViewUri);
        editor.putBoolean(p + "smartInboxNewsletterActive", smartInboxNewsletterActive);
        editor.putBoolean(p + "categoryNavigationExpanded", categoryNavigationExpanded);
        editor.putBoolean(p + "smartInboxFoldersCollapsed", smartInboxFoldersCollapsed);
        editor.putBoolean(p + "loadExternalImagesEnabled", loadExternalImagesEnabled);
        editor.putBoolean(p + "ordersCategoryActive", ordersCategoryActive);
        editor.putBoolean(p + "socialMediaCategoryActive", socialMediaCategoryActive);
        editor.putBoolean(p + "trackAndTraceActive", trackAndTraceActive);
        editor.putBoolean(p + "oneInboxChosen", oneInboxChosen);
        editor.putBoolean(p + "oneInboxActive", oneInboxActive);
        editor.putBoolean(p + "oneInboxSpotLightToggleShown", oneInboxSpotLightToggleShown);
        editor.putBoolean(p + "oneInboxSpotLightExpandIconShown", oneInboxSpotLightExpandIconShown);
        editor.putBoolean(p + "usedOneInbox", usedOneInbox);
        editor.putLong(p + "lastTimeUserEnteredAccount", lastTimeUserEnteredAccount);
        editor.putLong(p + "lastTimeUserToggledOneInbox", lastTimeUserToggledOneInbox);
        editor.putLong(p + "recentlyUpselledTime", recentlyUpselledTime);
        editor.putString(p + "obfuscatedUserIdForIAP", obfuscatedUserIdForIAP);
        editor.putLong(p + "spamSettingNextCheck", spamSettingNextCheck);
        editor.putString(p + "spamSettingMode", spamSettingMode);
        editor.putString(p + "postAviseUserState", postAviseUserState);
        editor.putBoolean(p + "canUseContactSync", canUseContactSync);
        editor.putLong(p + "interceptionOttTimestamp", interceptionOttTimestamp);
        editor.putLong(p + "interceptionShownTimestamp", interceptionShownTimestamp);
        editor.putString(p + "interceptionUrl", interceptionUrl);
        editor.putStringSet(p + "capabilities", new HashSet<>(capabilities));
        // commit writes to disk before returning, for callers that must have the data stored
        // before they go on; apply queues the write and returns at once.
        if (syncInForeground) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public void save(PreferencesInterface preferences) {
        // The plain save never waits for the disk.
        save(preferences, false);
    }

    /**
     * Returns the lowest non-negative number that no account in preferences holds, and the -1 of
     * an unsaved account blocks nothing. Example: with 0 and 2 in use the result is 1; with no
     * accounts it is 0.
     */
    private int findFreeAccountNumber(PreferencesInterface preferences) {
        Set<Integer> used = new HashSet<>();
        for (AccountInterfaceJava account : preferences.getAccounts()) {
            used.add(account.getAccountNumber());
        }
        int number = 0;
        while (used.contains(number)) {
            number++;
        }
        return number;
    }

    /**
     * Removes every stored key of this account, including ones save never writes, such as the
     * notification setting, and commits synchronously so the data is gone before the Android
     * account is removed.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    public synchronized void delete(Context context, PreferencesInterface preferences) {
        SharedPreferences prefs = preferences.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        // The trailing dot limits matches to keys of exactly this uuid.
        String p = uuid + ".";
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(p)) {
                editor.remove(key);
            }
        }
        editor.commit();
        // Looked up by name and package type; nothing more happens when none was ever registered.
        android.accounts.Account androidAccount = findAndroidAccount(context);
        if (androidAccount != null) {
            AccountManager.get(context).removeAccountExplicitly(androidAccount);
        }
    }

    /**
     * For accounts built without injection, so that the context-dependent methods work.
     */
    void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getAccountNumber() {
        return accountNumber;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setEmail(String mail) {
        this.email = mail;
    }

    @Override
    public String getEmail() {
        return email;
    }

    /**
     * Compared case-insensitively against the login name and the address; a null username never
     * matches.
     */
    @Override
    public boolean equalsUsername(String username) {
        return username != null
                && (username.equalsIgnoreCase(loginName) || username.equalsIgnoreCase(email));
    }

    @Override
    public String getLoginName() {
        return loginName;
    }

    /**
     * The account keeps one display name; the modules get it whole as the first name.
     */
    @Override
    public String getFirstName() {
        // An empty string rather than null when no name is set.
        return name != null ? name : "";
    }

    @Override
    public String getLastName() {
        return "";
    }

    @Override
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * A SHA-256 hex digest of the lower-cased login name, so that no plain address leaves the app.
     */
    public String getHashedAccountId() {
        // Falls back to the address when no login name is set, and gives an empty string when
        // neither is set.
        String source = loginName != null ? loginName : email;
        if (source == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Locale.ROOT keeps the lower-casing the same whatever the device locale, so one login
            // always yields the same hash.
            byte[] hash = digest.digest(source.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two lower-case hex digits, a negative byte as its unsigned
                // value (-1 gives ff), so the result always has 64 characters.
                builder.append(String.format(Locale.ROOT, "%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is present on every Java platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    // Brand

    @Override
    public void setEuebrand(String euebrand) {
        this.euebrand = euebrand;
        // The capabilities follow the brand, also when a sign-in finds the account under another one.
        initCapabilities();
    }

    @Override
    public String getEuebrand() {
        return euebrand;
    }

    private AccountBrand getAccountBrand() {
        // A null brand maps to UNKNOWN without calling getFromString.
        return euebrand == null ? AccountBrand.UNKNOWN : AccountBrand.Companion.getFromString(euebrand);
    }

    @Override
    public int getBrand() {
        // The integer form of the brand, that of UNKNOWN when none is set.
        return getAccountBrand().getIntValue();
    }

    @Override
    public boolean isGMXCom() {
        // Each brand check is an exact, case-sensitive comparison with euebrand, so a null brand
        // makes all of them false.
        return BRAND_GMXCOM.equals(euebrand);
    }

    @Override
    public boolean isGMXNet() {
        return BRAND_GMXNET.equals(euebrand);
    }

    @Override
    public boolean isWEBDE() {
        return BRAND_WEBDE.equals(euebrand);
    }

    @Override
    public boolean isMailcom() {
        return BRAND_MAILCOM.equals(euebrand);
    }

    @Override
    public boolean isEue() {
        return BRAND_EUE.equals(euebrand);
    }

    /**
     * GMX.net and WEB.DE serve Germany, Austria and Switzerland.
     */
    @Override
    public boolean isDach() {
        // Only GMX.net and WEB.DE count; GMX.com, mail.com and EUE do not.
        return isGMXNet() || isWEBDE();
    }

    @Override
    public String getCountryCodeIso() {
        // DACH and EUE accounts always report DE; every other brand follows the device's default
        // locale.
        if (isDach() || isEue()) {
            return "DE";
        }
        return Locale.getDefault().getCountry();
    }

    @Override
    public AuthenticationMethod getAuthenticationMethod() {
        // Decided on each call from the brand's capabilities, so a brand change switches the
        // method at once.
        return new AccountCapabilities(getAccountBrand()).canUseOAuth2()
                ? AuthenticationMethod.OAUTH2
                : AuthenticationMethod.LEGACY_TOKEN;
    }

    @Override
    public boolean canUseTokenLogin() {
        // Like the authentication method, taken from a fresh AccountCapabilities for the brand on
        // every call.
        return new AccountCapabilities(getAccountBrand()).canUseTokenLogin();
    }

    /**
     * Fills the capability set from the brand; call it again after the brand changes.
     */
    @Override
    public void initCapabilities() {
        // A non-DACH brand, including no brand at all, yields an empty set. A new set replaces the
        // old one, so a view obtained earlier from getCapabilities keeps showing the old set.
        Set<String> result = new HashSet<>();
        if (isDach()) {
            result.add(CAPABILITY_TRACO);
            result.add(CAPABILITY_SECURITY_VERIFICATION);
            result.add(Capability.CLOUD);
        }
        capabilities = result;
    }

    @Override
    public Set<String> getCapabilities() {
        // Callers get a read-only view; changes go only through initCapabilities.
        return Collections.unmodifiableSet(capabilities);
    }

    @Override
    public boolean hasRemoteUserData() {
        // hasRemoteUserData and supportsMyAccount both simply follow isDach.
        return isDach();
    }

    @Override
    public boolean hasServerSideIdentities() {
        // Server-side identities exist exactly for accounts on the REST store.
        return isUsingRestStore();
    }

    @Override
    public boolean supportsMyAccount() {
        return isDach();
    }

    // Store and hosts

    @Override
    public boolean isUsingRestStore() {
        // Only the prefix is checked; a null store URI counts as not REST.
        return storeUri != null && storeUri.startsWith("rest");
    }

    @Override
    public String getStoreUri() {
        return storeUri;
    }

    @Override
    public void setStoreUri(String storeUri) {
        // The scheme is not checked here; isUsingRestStore and getLoginToken read whatever is set.
        this.storeUri = storeUri;
    }

    /**
     * The token is the user-info part of the store URI.
     */
    @Override
    public String getLoginToken() {
        if (storeUri == null) {
            return null;
        }
        try {
            return new URI(storeUri).getUserInfo();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    @Override
    public Uri getContentUri() {
        return Uri.parse("content://" + getContext().getPackageName() + ".provider/account/" + uuid);
    }

    // The hosts and service ids come from the per-brand settings, never from code.

    private String getBrandSetting(String key) {
        // Brand settings sit in the same file with the brand name as prefix, so brand b and key
        // uasHost read b.uasHost; without a file or a brand the answer is null.
        SharedPreferences settings = getStorage();
        if (settings == null || euebrand == null) {
            return null;
        }
        return settings.getString(euebrand + "." + key, null);
    }

    /**
     * Before its first save, an account with a context reads the same file that
     * {@link Preferences} keeps.
     */
    private SharedPreferences getStorage() {
        if (storage == null && context != null) {
            return context.getSharedPreferences(Preferences.PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
        return storage;
    }

    @Override
    public String getUasHost() {
        // These four getters differ only in the key they read.
        return getBrandSetting("uasHost");
    }

    @Override
    public String getRestServiceId() {
        return getBrandSetting("restServiceId");
    }

    @Override
    public String getOTTServiceId() {
        return getBrandSetting("ottServiceId");
    }

    @Override
    public String getOTTLoginUrl() {
        return getBrandSetting("ottLoginUrl");
    }

    public String getMobileContextEndpoint() {
        // An OAuth2 account's mobile context is its brand's sign-in config, as MailCommunicatorProvider reads it.
        if (getAuthenticationMethod() == AuthenticationMethod.OAUTH2 && context != null) {
            return new JsonOAuth2ClientFactoryFactory(new OAuthCredentialStore(), context.getResources())
                    .oAuth2ClientFactory(euebrand).contextEndpoint();
        }
        // Non-OAuth2 accounts, and OAuth2 accounts without a context, read the brand setting
        // instead.
        return getBrandSetting("mobileContextEndpoint");
    }

    // Android account

    private String getAndroidAccountName() {
        // The address is preferred; the login name stands in when no address is set.
        return email != null ? email : loginName;
    }

    @Override
    public android.accounts.Account getShallowAndroidAccount(Context context) {
        // Only built, not registered; its type is the app's package name.
        return new android.accounts.Account(getAndroidAccountName(), context.getPackageName());
    }

    private android.accounts.Account findAndroidAccount(Context context) {
        android.accounts.Account shallow = getShallowAndroidAccount(context);
        // Matches by exact name among the accounts of this app's type; null when none matches.
        for (android.accounts.Account account : AccountManager.get(context).getAccountsByType(shallow.type)) {
            if (account.name.equals(shallow.name)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Registers the Android account on first use.
     *
     * @return the Android account, or null when it could not be registered
     */
    @Override
    public android.accounts.Account getAndroidAccount(Context context) {
        // An existing registration is reused, so repeated calls add nothing.
        android.accounts.Account account = findAndroidAccount(context);
        if (account != null) {
            return account;
        }
        account = getShallowAndroidAccount(context);
        if (inDeleteProcess) {
            // An account being removed gets no new Android account.
            return account;
        }
        // When registration fails the result is null, which callers have to handle.
        return AccountManager.get(context).addAccountExplicitly(account, null, null) ? account : null;
    }

    public android.accounts.Account getAndroidAccount() {
        // Uses the attached context and throws when there is none.
        return getAndroidAccount(getContext());
    }

    /**
     * Like {@link #getAndroidAccount(Context)}, but registers nothing: while no Android account
     * exists, the shallow one comes back.
     */
    public android.accounts.Account getLazyAndroidAccount(Context context) {
        android.accounts.Account account = findAndroidAccount(context);
        // No registration happens here, so the account returned may not exist in AccountManager.
        return account != null ? account : getShallowAndroidAccount(context);
    }

    @Override
    public boolean hasAndroidAccount() {
        // Throws when no context is attached.
        return findAndroidAccount(getContext()) != null;
    }

    private Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Account " + uuid + " is not attached to a context");
        }
        return context;
    }

    // Contact and calendar sync

    @Override
    public void initializeContactSync(Context context, boolean pMobileOnly) {
        // Contact sync depends on canUseContactSync alone; calendar sync also requires a DACH
        // brand.
        initializeSync(context, ContactsContract.AUTHORITY, canUseContactSync(), pMobileOnly);
    }

    @Override
    public void initializeCalendarSync(Context context, boolean pMobileOnly) {
        initializeSync(context, CalendarContract.AUTHORITY, canUseCalendarSync(), pMobileOnly);
    }

    /**
     * A mobile-only account keeps the authority syncable but does not sync it automatically.
     */
    private void initializeSync(Context context, String authority, boolean canUse, boolean mobileOnly) {
        android.accounts.Account androidAccount = findAndroidAccount(context);
        // Without a registered Android account nothing is set, and this method never registers
        // one.
        if (androidAccount == null) {
            return;
        }
        // Example: canUse true with mobileOnly true gives syncable 1 and no automatic sync; canUse
        // false gives syncable 0 and automatic sync off, whatever mobileOnly says.
        ContentResolver.setIsSyncable(androidAccount, authority, canUse ? 1 : 0);
        ContentResolver.setSyncAutomatically(androidAccount, authority, canUse && !mobileOnly);
    }

    @Override
    public boolean canUseContactSync() {
        return canUseContactSync;
    }

    @Override
    public void setCanUseContactSync(boolean pCanUse) {
        // Only the flag changes; the system sync settings follow when initializeContactSync or
        // initializeCalendarSync runs.
        canUseContactSync = pCanUse;
    }

    @Override
    public boolean canUseCalendarSync() {
        // Calendar sync needs both the contact sync flag and a DACH brand.
        return canUseContactSync && isDach();
    }

    // Notifications

    /**
     * Read from the stored settings each time, so a change made by the settings screen shows at once.
     */
    public NotificationSetting getNotificationSetting() {
        SharedPreferences settings = getStorage();
        // Notifications count as enabled when no file is reachable or the key was never written;
        // save does not write this key, but delete removes it.
        return new NotificationSetting(settings == null
                || settings.getBoolean(uuid + ".mailNotificationEnabled", true));
    }

    @Override
    public boolean shouldShowNotifications() {
        // An account being deleted, or one whose last login failed, shows no notifications
        // whatever the setting says.
        return !inDeleteProcess && !lastLoginFailed && getNotificationSetting().isMailNotificationEnabled();
    }

    @Override
    public String getNotificationChannelId() {
        // Both channel and group ids derive from the uuid, so each account gets its own channel
        // and group.
        return uuid + ".mail";
    }

    @Override
    public String getNotificationChannelGroupId() {
        return uuid;
    }

    // PGP

    @Override
    public boolean isPgpPossible() {
        // The three PGP flags are stored independently; nothing here ties enabled or sync to
        // possible.
        return pgpPossible;
    }

    @Override
    public void setPgpPossible(boolean isPgpPossible) {
        this.pgpPossible = isPgpPossible;
    }

    @Override
    public boolean isPgpEnabled() {
        return pgpEnabled;
    }

    @Override
    public void setPgpEnabled(boolean isPgpEnabled) {
        this.pgpEnabled = isPgpEnabled;
    }

    @Override
    public boolean isPgpSyncEnabled() {
        return pgpSyncEnabled;
    }

    @Override
    public void setPgpSyncEnabled(boolean isPgpSyncEnabled) {
        this.pgpSyncEnabled = isPgpSyncEnabled;
    }

    // Consent strings and test groups

    @Override
    public String getAcString() {
        return acString;
    }

    @Override
    public String getTcString() {
        return tcString;
    }

    @Override
    public String getTestgroupString() {
        // Joins with commas in the set's iteration order, which HashSet does not fix.
        return TextUtils.join(",", testgroups);
    }

    @Override
    public void setAcString(String acString) {
        this.acString = acString;
    }

    @Override
    public void setTcString(String tcString) {
        this.tcString = tcString;
    }

    @Override
    public void setTestgroups(Set<String> testgroups) {
        // Null clears the groups; any other set is copied.
        this.testgroups = testgroups == null ? new HashSet<>() : new HashSet<>(testgroups);
    }

    // Push and polling

    @Override
    public boolean isUsingPush() {
        return usingPush;
    }

    @Override
    public void setUsingPush(boolean isUsingPush) {
        this.usingPush = isUsingPush;
    }

    /**
     * @return true when the interval changed
     */
    @Override
    public boolean setAutomaticCheckIntervalMinutes(int automaticCheckIntervalMinutes) {
        // Example: changing from 15 to 30 returns true, and setting 30 again returns false.
        int oldInterval = this.automaticCheckIntervalMinutes;
        this.automaticCheckIntervalMinutes = automaticCheckIntervalMinutes;
        return oldInterval != automaticCheckIntervalMinutes;
    }

    @Override
    public int getAutomaticCheckIntervalMinutes() {
        return automaticCheckIntervalMinutes;
    }

    @Override
    public void setLastAutomaticCheckTime(long time) {
        this.lastAutomaticCheckTime = time;
    }

    @Override
    public long getmLastAutomaticCheckTime() {
        return lastAutomaticCheckTime;
    }

    @Override
    public void setLastNotifiedInternalDate(long lastNotifiedInternalDate) {
        this.lastNotifiedInternalDate = lastNotifiedInternalDate;
    }

    @Override
    public long getLastNotifiedInternalDate() {
        return lastNotifiedInternalDate;
    }

    // Newsletter web view

    @Override
    public boolean isNewsletterWebViewActive() {
        return newsletterWebViewActive;
    }

    @Override
    public boolean isNewsletterWebViewUserEnabled() {
        return newsletterWebViewUserEnabled;
    }

    @Override
    public String getNewsletterWebViewUri() {
        return newsletterWebViewUri;
    }

    @Override
    public void setNewsletterWebViewUri(String newsletterUri) {
        this.newsletterWebViewUri = newsletterUri;
    }

    @Override
    public void setIsNewsletterWebViewActive(boolean isActive) {
        this.newsletterWebViewActive = isActive;
    }

    @Override
    public void setIsNewsletterWebViewUserEnabled(boolean isEnabled) {
        this.newsletterWebViewUserEnabled = isEnabled;
    }

    // Special folders

    @Override
    public void setInboxFolderName(String folderName) {
        this.inboxFolderName = folderName;
    }

    @Override
    public void setOutboxFolderName(String folderName) {
        this.outboxFolderName = folderName;
    }

    @Override
    public void setDraftsFolderName(String folderName) {
        this.draftsFolderName = folderName;
    }

    @Override
    public void setSentFolderName(String folderName) {
        this.sentFolderName = folderName;
    }

    @Override
    public void setTrashFolderName(String folderName) {
        this.trashFolderName = folderName;
    }

    @Override
    public void setSpamFolderName(String folderName) {
        this.spamFolderName = folderName;
    }

    @Override
    public String getInboxFolderName() {
        return inboxFolderName;
    }

    @Override
    public String getOutboxFolderName() {
        return outboxFolderName;
    }

    @Override
    public String getArchiveFolderName() {
        return archiveFolderName;
    }

    @Override
    public void setArchiveFolderName(String archiveFolderName) {
        this.archiveFolderName = archiveFolderName;
    }

    @Override
    public String getDraftsFolderName() {
        return draftsFolderName;
    }

    @Override
    public String getSentFolderName() {
        return sentFolderName;
    }

    @Override
    public String getTrashFolderName() {
        return trashFolderName;
    }

    @Override
    public String getSpamFolderName() {
        return spamFolderName;
    }

    @Override
    public String getFoldersEtag() {
        return foldersEtag;
    }

    @Override
    public void setFoldersEtag(String foldersEtag) {
        this.foldersEtag = foldersEtag;
    }

    @Override
    public String getFolderEtag() {
        return folderEtag;
    }

    @Override
    public void setFolderEtag(String folderEtag) {
        this.folderEtag = folderEtag;
    }

    @Override
    public String getFoldersLanguage() {
        return foldersLanguage;
    }

    @Override
    public void setFoldersLanguage(String folderSortOrder) {
        this.foldersLanguage = folderSortOrder;
    }

    @Override
    public boolean isAlphabeticSortingEnabled() {
        return alphabeticFolderSorting;
    }

    @Override
    public void setAlphabeticFolderSorting(boolean enabled) {
        this.alphabeticFolderSorting = enabled;
    }

    // Smart inbox and categories

    @Override
    public boolean isSmartInboxNewsletterActive() {
        return smartInboxNewsletterActive;
    }

    @Override
    public void setSmartInboxNewsletterActive(boolean isActive) {
        this.smartInboxNewsletterActive = isActive;
    }

    @Override
    public boolean isCategoryNavigationExpanded() {
        return categoryNavigationExpanded;
    }

    @Override
    public void setCategoryNavigationExpanded(boolean isExpanded) {
        this.categoryNavigationExpanded = isExpanded;
    }

    @Override
    public boolean isSmartInboxFoldersCollapsed() {
        return smartInboxFoldersCollapsed;
    }

    @Override
    public void setSmartInboxFoldersCollapsed(boolean isCollapsed) {
        this.smartInboxFoldersCollapsed = isCollapsed;
    }

    @Override
    public boolean isOrdersCategoryActive() {
        return ordersCategoryActive;
    }

    @Override
    public void setOrdersCategoryActive(boolean isOrdersCategoryActive) {
        this.ordersCategoryActive = isOrdersCategoryActive;
    }

    @Override
    public boolean isSocialMediaCategoryActive() {
        return socialMediaCategoryActive;
    }

    @Override
    public void setSocialMediaCategoryActive(boolean isSocialMediaCategoryActive) {
        this.socialMediaCategoryActive = isSocialMediaCategoryActive;
    }

    @Override
    public boolean isTrackAndTraceActive() {
        return trackAndTraceActive;
    }

    @Override
    public void setIsTrackAndTraceActive(boolean pTrackActive) {
        this.trackAndTraceActive = pTrackActive;
    }

    @Override
    public boolean isLoadExternalImagesEnabled() {
        return loadExternalImagesEnabled;
    }

    @Override
    public void setLoadExternalContentEnabled(boolean isLoadExternalImagesEnabled) {
        // Sets the flag that isLoadExternalImagesEnabled reads.
        this.loadExternalImagesEnabled = isLoadExternalImagesEnabled;
    }

    // One inbox

    @Override
    public void setOneInboxChosen(boolean isOneInboxChosen) {
        this.oneInboxChosen = isOneInboxChosen;
    }

    @Override
    public boolean isOneInboxChosen() {
        return oneInboxChosen;
    }

    @Override
    public boolean isOneInboxActive() {
        return oneInboxActive;
    }

    @Override
    public void setOneInboxActive(boolean isOneInboxActive) {
        this.oneInboxActive = isOneInboxActive;
    }

    @Override
    public void setOneInboxSpotLightToggleShown(boolean isOneInboxSpotLightToggleShown) {
        this.oneInboxSpotLightToggleShown = isOneInboxSpotLightToggleShown;
    }

    @Override
    public void setOneInboxSpotLightExpandIconShown(boolean isOneInboxSpotLightExpandIconShown) {
        this.oneInboxSpotLightExpandIconShown = isOneInboxSpotLightExpandIconShown;
    }

    @Override
    public boolean isOneInboxSpotLightToggleShown() {
        return oneInboxSpotLightToggleShown;
    }

    @Override
    public boolean isOneInboxSpotLightExpandIconShown() {
        return oneInboxSpotLightExpandIconShown;
    }

    @Override
    public boolean hasUsedOneInbox() {
        return usedOneInbox;
    }

    @Override
    public void setHasUsedOneInbox() {
        // Only ever sets the flag; nothing in this class clears it.
        this.usedOneInbox = true;
    }

    @Override
    public long getLastTimeUserEnteredAccount() {
        return lastTimeUserEnteredAccount;
    }

    @Override
    public void setLastTimeUserEnteredAccount(long lastTime) {
        this.lastTimeUserEnteredAccount = lastTime;
    }

    @Override
    public long getDurationSinceUserToggledOneInbox() {
        // Before any toggle the stored time is 0, so the result is the whole current epoch time,
        // far longer than any real interval.
        return System.currentTimeMillis() - lastTimeUserToggledOneInbox;
    }

    @Override
    public long getLastTimeUserToggledOneInbox() {
        return lastTimeUserToggledOneInbox;
    }

    @Override
    public void setLastTimeUserToggledOneInbox(long lastTime) {
        this.lastTimeUserToggledOneInbox = lastTime;
    }

    // Upselling and in-app purchase

    /**
     * "Recently" means within one day of {@link #setRecentlyUpselled()}.
     */
    @Override
    public boolean hasRecentlyUpselled() {
        // Example: set at time t, it is true at t plus 23 hours and false from t plus 24 hours on;
        // 0 means never upselled and gives false.
        return recentlyUpselledTime != 0L
                && System.currentTimeMillis() - recentlyUpselledTime < RECENT_UPSELL_PERIOD;
    }

    @Override
    public void setRecentlyUpselled() {
        // Uses the wall clock, so a change of the device time can shorten or stretch the window.
        this.recentlyUpselledTime = System.currentTimeMillis();
    }

    @Override
    public String getObfuscatedUserIdForIAP() {
        return obfuscatedUserIdForIAP;
    }

    @Override
    public void setObfuscatedUserIdForIAP(String obfuscatedUserIdForIAP) {
        this.obfuscatedUserIdForIAP = obfuscatedUserIdForIAP;
    }

    // State flags

    @Override
    public boolean isInDeleteProcess() {
        return inDeleteProcess;
    }

    @Override
    public void setInDeleteProcess(boolean isInDeleteProcess) {
        // While set, getAndroidAccount registers no Android account and shouldShowNotifications is
        // false.
        this.inDeleteProcess = isInDeleteProcess;
    }

    @Override
    public boolean isMigratedFromAccountProviderClient() {
        return migratedFromAccountProviderClient;
    }

    @Override
    public void setMigratedFromAccountProviderClient(boolean isMigratedFromAccountProviderClient) {
        this.migratedFromAccountProviderClient = isMigratedFromAccountProviderClient;
    }

    @Override
    public boolean isDbMigratedToRoom() {
        return dbMigratedToRoom;
    }

    @Override
    public void setDbMigratedToRoom(boolean result) {
        this.dbMigratedToRoom = result;
    }

    @Override
    public boolean isFirstLogin() {
        return firstLogin;
    }

    @Override
    public void setFirstLogin(boolean isFirstLogin) {
        this.firstLogin = isFirstLogin;
    }

    @Override
    public boolean isLastLoginFailed() {
        return lastLoginFailed;
    }

    @Override
    public void setLastLoginFailed(boolean isLastLoginFailed) {
        // A failed last login also silences notifications through shouldShowNotifications.
        this.lastLoginFailed = isLastLoginFailed;
    }

    @Override
    public long getSpamSettingNextCheck() {
        return spamSettingNextCheck;
    }

    @Override
    public void setSpamSettingNextCheck(long spamSettingNextCheck) {
        this.spamSettingNextCheck = spamSettingNextCheck;
    }

    /**
     * UNKNOWN until a spam setting has been stored for this account.
     */
    /**
     * Null until a post-avise state was stored for this account.
     */
    public PostAviseUserState getPostAviseUserState() {
        return PostAviseUserState.fromName(postAviseUserState);
    }

    public void setPostAviseUserState(PostAviseUserState postAviseUserState) {
        // Stored as the enum name; null clears it.
        this.postAviseUserState = postAviseUserState == null ? null : postAviseUserState.name();
    }

    public SpamSetting.SpamMode getSpamSettingMode() {
        return SpamSetting.SpamMode.fromName(spamSettingMode);
    }

    // Signature

    @Override
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public boolean useSignature() {
        return useSignature;
    }

    @Override
    public void setSignatureUse(boolean useSignature) {
        this.useSignature = useSignature;
    }

    // Interception

    @Override
    public long getInterceptionOttTimestamp() {
        return interceptionOttTimestamp;
    }

    @Override
    public void storeInterceptionOttTimestamp(long timestamp) {
        this.interceptionOttTimestamp = timestamp;
    }

    @Override
    public long getInterceptionShownTimestamp() {
        return interceptionShownTimestamp;
    }

    @Override
    public void storeInterceptionShownTimestamp(long timestamp) {
        this.interceptionShownTimestamp = timestamp;
    }

    @Override
    public String getInterceptionUrl() {
        return interceptionUrl;
    }

    @Override
    public void storeInterceptionUrl(String url) {
        this.interceptionUrl = url;
    }

    @Override
    public void cleanInterceptionUrl() {
        // Clearing the URL leaves both interception timestamps unchanged.
        this.interceptionUrl = null;
    }

    @Override
    public int hashCode() {
        // Equality and hash use only the uuid, so two objects for one stored account are equal
        // even when their fields differ.
        return uuid.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Account && uuid.equals(((Account) obj).uuid);
    }

    public void setSpamSettingMode(SpamSetting.SpamMode spamSettingMode) {
        // Stored as the enum name, which getSpamSettingMode reads back through fromName.
        this.spamSettingMode = spamSettingMode.name();
    }

    /**
     * The quota last stored for this account by the quota refresh.
     */
    public MailAccountQuota getMailaccountQuota() {
        // Built from the storage set by the reading constructor or the last save.
        return new MailAccountQuota(uuid, storage);
    }
}
