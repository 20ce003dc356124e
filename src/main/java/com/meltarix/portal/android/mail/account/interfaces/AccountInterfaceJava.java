/*
 * Declares the contract for one mail account. It covers identity and login data, brand,
 * special-folder names and folder etags, feature and UI flags, timestamps, signature and
 * check-interval settings, and Android integration through Context and android.accounts.Account.
 * The interface holds no state and declares no default methods, so an implementing class must
 * supply every method and keep the values behind each getter and setter pair. Persistence goes
 * through the save overloads and delete, which all take a PreferencesInterface.
 */
package com.meltarix.portal.android.mail.account.interfaces;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.mail.account.data.AuthenticationMethod;

import java.util.Set;

public interface AccountInterfaceJava {

    /**
     * Interface fields are implicitly public, static and final, and these literals are
     * compile-time constants. The compiler therefore copies their values into each class that
     * reads them, so after changing a value every class that uses it must be recompiled, or it
     * keeps the old one.
     */
    String BRAND_EUE = "eue";
    String BRAND_WEBDE = "webde";
    String BRAND_GMXNET = "gmxde";
    String BRAND_GMXCOM = "gmxcom";
    String BRAND_MAILCOM = "mailcom";
    /**
     * These brand constants are Strings, while getBrand returns an int. No mapping between the two
     * forms is declared here, so any conversion lives outside this interface.
     */
    String BRAND_UNKNOWN = "unknown";
    int DELETE_POLICY_ON_DELETE = 2;

    boolean isDach();

    void setEuebrand(String euebrand);

    String getEuebrand();

    /**
     * No setter is declared for the authentication method, so through this contract the value can
     * only be read.
     */
    AuthenticationMethod getAuthenticationMethod();

    boolean isUsingRestStore();

    Uri getContentUri();

    boolean isPgpPossible();

    void setPgpPossible(boolean isPgpPossible);

    boolean isPgpEnabled();

    void setPgpEnabled(boolean isPgpEnabled);

    boolean isPgpSyncEnabled();

    void setPgpSyncEnabled(boolean isPgpSyncEnabled);

    String getAcString();

    String getTcString();
    /**
     * The test-group getter returns one String, but setTestgroups takes a Set<String>. The
     * conversion between the two types belongs to the implementation, so callers should not rely
     * on the set's iteration order surviving a round trip.
     */
    String getTestgroupString();

    void setAcString(String acString);

    void setTcString(String tcString);

    void setTestgroups(Set<String> testgroups);

    boolean isUsingPush();

    void setUsingPush(boolean isUsingPush);

    /**
     * Active and user-enabled are two distinct flags for the newsletter web view, each with its
     * own setter, setIsNewsletterWebViewActive and setIsNewsletterWebViewUserEnabled.
     */
    boolean isNewsletterWebViewActive();

    boolean isNewsletterWebViewUserEnabled();

    String getNewsletterWebViewUri();

    void setNewsletterWebViewUri(String newsletterUri);

    void setInboxFolderName(String folderName);

    void setOutboxFolderName(String folderName);

    void setDraftsFolderName(String folderName);

    void setSentFolderName(String folderName);

    void setTrashFolderName(String folderName);

    void setSpamFolderName(String folderName);

    String getInboxFolderName();

    String getOutboxFolderName();

    String getArchiveFolderName();

    void setArchiveFolderName(String archiveFolderName);

    /**
     * @return the draftsFolderName
     */
    String getDraftsFolderName();

    /**
     * @return the sentFolderName
     */
    String getSentFolderName();

    /**
     * @return the trashFolderName
     */
    String getTrashFolderName();

    /**
     * @return the spamFolderName
     */
    String getSpamFolderName();

    /**
     * @return the account special names etag
     */
    String getFoldersEtag();

    /**
     * @param foldersEtag
     */
    void setFoldersEtag(String foldersEtag);

    /**
     * @return the account folder etag
     */
    String getFolderEtag();

    /**
     * @param folderEtag
     */
    void setFolderEtag(String folderEtag);

    /**
     * @return the account folders sort order
     */
    String getFoldersLanguage();

    /**
     * @param folderSortOrder
     */
    void setFoldersLanguage(String folderSortOrder);

    /**
     * The folder etag properties above come in a plural form, getFoldersEtag/setFoldersEtag, and a
     * singular form, getFolderEtag/setFolderEtag. They are separate values that differ by one
     * letter, so check which one a caller means.
     */
    boolean isSmartInboxNewsletterActive();

    void setSmartInboxNewsletterActive(boolean isActive);

    boolean isCategoryNavigationExpanded();

    void setCategoryNavigationExpanded(boolean isExpanded);

    /**
     * @param isActive true, if Newsletter Web view is active
     */
    void setIsNewsletterWebViewActive(boolean isActive);

    void setIsNewsletterWebViewUserEnabled(boolean isEnabled);

    /**
     * @return true, if External content loading is enabled
     */
    boolean isLoadExternalImagesEnabled();

    /**
     * Enable or disable loading of external content
     * @param isLoadExternalImagesEnabled True if enabled, false otherwise.
     */
    void setLoadExternalContentEnabled(boolean isLoadExternalImagesEnabled);

    boolean isInDeleteProcess();

    void setInDeleteProcess(boolean isInDeleteProcess);

    /**
     * @return true, if this account was migrated from the AccountProviderClient.
     */
    boolean isMigratedFromAccountProviderClient();

    /**
     * @param isMigratedFromAccountProviderClient true, if this account was migrated from the
     *                                            AccountProviderClient.
     */
    void setMigratedFromAccountProviderClient(boolean isMigratedFromAccountProviderClient);

    boolean isSmartInboxFoldersCollapsed();

    void setSmartInboxFoldersCollapsed(boolean isCollapsed);

    /**
     * An enum nested in an interface is implicitly public and static. Ordinals follow declaration
     * order, TEXT 0 and HTML 1, so inserting a constant before HTML would shift HTML's ordinal
     * anywhere ordinals are stored.
     */
    enum MessageFormat {
        TEXT, HTML
    }

    void setSignature(String signature);

    /**
     * Returns if we should use a signature.
     *
     * @return true, if the signature should be used
     */
    boolean useSignature();

    /**
     * Sets if we should use a signature for this account.
     *
     * @param useSignature - {@code true}, use signature on this account.
     */
    void setSignatureUse(boolean useSignature);

    /**
     * Unlike the other setters in this interface, this one returns a boolean, so callers receive a
     * result they can check.
     */
    boolean setAutomaticCheckIntervalMinutes(int automaticCheckIntervalMinutes);

    void setLastAutomaticCheckTime(long time);

    long getmLastAutomaticCheckTime();

    String getSignature();

    /**
     * @return the mAutomaticCheckIntervalMinutes
     */
    int getAutomaticCheckIntervalMinutes();

    /**
     * The interface declares three separate identifiers: getId as long, getAccountNumber as int
     * and getUuid as String. It does not relate them, so one cannot stand in for another.
     */
    long getId();

    void setName(String name);

    String getName();

    void setEmail(String mail);

    String getEmail();

    boolean equalsUsername(String username);

    String getOTTLoginUrl();

    /**
     * Returns the login name of this account.
     *
     * @return the login name
     */
    String getLoginName();

    void setLoginName(String loginName);

    boolean shouldShowNotifications();

    void initCapabilities();

    int getAccountNumber();

    boolean isGMXCom();

    boolean isGMXNet();

    boolean isWEBDE();

    boolean isMailcom();

    /**
     * Method annotations are not inherited by implementing methods. A lint suppression on this
     * abstract declaration covers nothing in an implementation's body, which needs its own
     * annotation.
     */
    @SuppressLint("ApplySharedPref")
    void delete(Context context, PreferencesInterface preferences);

    /**
     * Every class already inherits equals and hashCode from Object, so redeclaring them here adds
     * no compile-time obligation. Implementations that override one should override both, so that
     * equal accounts hash alike.
     */
    @Override
    int hashCode();

    @Override
    boolean equals(Object obj);

    /**
     * There are two save overloads, one with a syncInForeground flag and one without. This
     * interface does not state how the shorter form relates to the longer one.
     */
    void save(PreferencesInterface preferences, boolean syncInForeground);

    void save(PreferencesInterface preferences);

    boolean isFirstLogin();

    void setFirstLogin(boolean isFirstLogin);

    boolean isLastLoginFailed();

    void setLastLoginFailed(boolean isLastLoginFailed);

    /**
     * Gets the shallow android account.
     *
     * @param context the context
     * @return the shallow android account
     */
    Account getShallowAndroidAccount(Context context);

    String getObfuscatedUserIdForIAP();

    void setObfuscatedUserIdForIAP(String obfuscatedUserIdForIAP);

    boolean isOrdersCategoryActive();

    void setOrdersCategoryActive(boolean isOrdersCategoryActive);

    boolean isSocialMediaCategoryActive();

    void setSocialMediaCategoryActive(boolean isSocialMediaCategoryActive);

    /**
     * Chosen and active are separate One Inbox flags with separate setters, so either can change
     * without the other.
     */
    void setOneInboxChosen(boolean isOneInboxChosen);

    boolean isOneInboxChosen();

    /**
     * Time values here are plain long values, and the interface states no unit or epoch for them.
     */
    long getLastTimeUserEnteredAccount();

    void setLastTimeUserEnteredAccount(long lastTime);

    long getDurationSinceUserToggledOneInbox();

    long getLastTimeUserToggledOneInbox();

    void setLastTimeUserToggledOneInbox(long lastTime);

    void setOneInboxSpotLightToggleShown(boolean isOneInboxSpotLightToggleShown);

    void setOneInboxSpotLightExpandIconShown(boolean isOneInboxSpotLightExpandIconShown);

    boolean isOneInboxActive();

    boolean isOneInboxSpotLightToggleShown();

    boolean isOneInboxSpotLightExpandIconShown();

    void setOneInboxActive(boolean isOneInboxActive);

    void setLastNotifiedInternalDate(long lastNotifiedInternalDate);

    long getLastNotifiedInternalDate();

    String getStoreUri();

    void setStoreUri(String storeUri);

    String getRestServiceId();

    String getOTTServiceId();

    long getSpamSettingNextCheck();

    void setSpamSettingNextCheck(long spamSettingNextCheck);

    int getBrand();

    /**
     * getAndroidAccount and getShallowAndroidAccount both need a Context, while hasAndroidAccount
     * takes no argument.
     */
    Account getAndroidAccount(Context context);

    boolean hasRemoteUserData();

    boolean hasAndroidAccount();

    String getLoginToken();

    boolean canUseTokenLogin();

    long getInterceptionOttTimestamp();

    void storeInterceptionOttTimestamp(long timestamp);

    long getInterceptionShownTimestamp();

    void storeInterceptionShownTimestamp(long timestamp);

    String getInterceptionUrl();

    void storeInterceptionUrl(String url);

    /**
     * The interception URL is cleared with its own method rather than through
     * storeInterceptionUrl, so callers need not pass null to remove it.
     */
    void cleanInterceptionUrl();

    String getCountryCodeIso();

    boolean hasServerSideIdentities();

    /**
     * Both sync initializers take a Context and the same pMobileOnly flag. Only contact sync has a
     * setter for its can-use state; calendar sync exposes just canUseCalendarSync.
     */
    void initializeContactSync(Context context, boolean pMobileOnly);

    void initializeCalendarSync(Context context, boolean pMobileOnly);

    boolean canUseContactSync();

    void setCanUseContactSync(boolean pCanUse);

    boolean hasUsedOneInbox();

    /**
     * setHasUsedOneInbox and setRecentlyUpselled take no argument, so this contract offers a way
     * to set those states but none to clear them.
     */
    void setHasUsedOneInbox();

    boolean isTrackAndTraceActive();

    void setIsTrackAndTraceActive(boolean pTrackActive);

    boolean canUseCalendarSync();

    boolean hasRecentlyUpselled();

    void setRecentlyUpselled();

    boolean supportsMyAccount();

    String getUuid();

    String getNotificationChannelId();

    String getNotificationChannelGroupId();

    boolean isDbMigratedToRoom();

    void setDbMigratedToRoom(boolean result);

    String getUasHost();

    boolean isAlphabeticSortingEnabled();
    /**
     * The getter and setter for alphabetic sorting do not share a name stem, so tools that pair
     * properties by name will not match them.
     */
    void setAlphabeticFolderSorting(boolean enabled);

    /**
     * Brand checks are declared one per brand, as isEue, isGMXCom, isGMXNet, isWEBDE and
     * isMailcom, alongside isDach.
     */
    boolean isEue();

}
