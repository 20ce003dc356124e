/*
 * Holds one mail folder's stored state as plain mutable fields: identity (id, uid, account
 * references), naming and tree position (name, path, sortingPath, parentFolderId, depth), message
 * counters, sync status and a few display flags. Values come in through the full constructor or
 * the setters, and go out through the getters or toString. The class does no validation, so any
 * value, including null strings and negative counts, is stored as given. Fields are
 * package-private, so code in the same package can also read and write them without the accessors.
 */
package com.meltarix.portal.database.orm;

public class  MailFolder {

    /**
     * An object built with the no-arg constructor has 0 here, as in every numeric field, while
     * every String field starts as null and every boolean as false.
     */
    long id;
    String uid;

    /**
     * Still written by the full constructor and setAccountId and printed by toString; accountUuid
     * is stored separately and nothing here keeps the two consistent.
     */
    @Deprecated
     long accountId;

    String accountUuid;
    String name;
    String path;
    /**
     * number unread messages
     */
    long unreadCount;

    @Deprecated
     long starredCount;

    long messageCount;
    /**
     * Compared by plain int equality in isType; this class defines no meaning for the individual
     * codes.
     */
    int type;
    boolean isSyncEnabled;
    /**
     * Stored independently of depth, with no check that the two agree.
     */
    long parentFolderId;
    long lastSynced;
    long depth;
    boolean currentlyRefreshing;
    String sortingPath ;
    String etag;

    int expireDays;

    boolean isSmartInboxVirtualFolder;

    long lastVisitDate;

    /**
     * Leaves every field at its Java default, so isEmpty returns true until setMessageCount is
     * given a value of at least 1.
     */
    public MailFolder() {
    }

    /**
     * Assignments run in a different order from the parameters, but callers must match the
     * parameter list, where adjacent long arguments such as unreadCount, starredCount and
     * messageCount would swap silently if passed out of order.
     */
    public MailFolder(long id,
                         String uid,
                         long accountId,
                         String accountUuid,
                         String name,
                         String path,
                         long unreadCount,
                         long starredCount,
                         long messageCount,
                         int type,
                         boolean isSyncEnabled,
                         long parentFolderId,
                         long lastSynced,
                         long depth,
                         boolean currentlyRefreshing,
                         String sortingPath,
                         String etag,
                         int expireDays,
                         boolean isSmartInboxVirtualFolder,
                         long lastVisitDate) {
        this.accountId = accountId;
        this.accountUuid = accountUuid;
        this.currentlyRefreshing = currentlyRefreshing;
        this.depth = depth;
        this.etag = etag;
        this.id = id;
        this.isSyncEnabled = isSyncEnabled;
        this.lastSynced = lastSynced;
        this.messageCount = messageCount;
        this.name = name;
        this.parentFolderId = parentFolderId;
        this.path = path;
        this.sortingPath = sortingPath;
        this.starredCount = starredCount;
        this.type = type;
        this.uid = uid;
        this.unreadCount = unreadCount;
        this.expireDays = expireDays;
        this.isSmartInboxVirtualFolder = isSmartInboxVirtualFolder;
        this.lastVisitDate = lastVisitDate;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public boolean isCurrentlyRefreshing() {
        return currentlyRefreshing;
    }

    public long getDepth() {
        return depth;
    }

    public String getEtag() {
        return etag;
    }

    public long getId() {
        return id;
    }

    public boolean isSyncEnabled() {
        return isSyncEnabled;
    }

    public long getLastSynced() {
        return lastSynced;
    }

    public long getMessageCount() {
        return messageCount;
    }

    public String getName() {
        return name;
    }

    public long getParentFolderId() {
        return parentFolderId;
    }

    public String getPath() {
        return path;
    }

    public String getSortingPath() {
        return sortingPath;
    }

    public long getStarredCount() {
        return starredCount;
    }

    public int getType() {
        return type;
    }

    /**
     * True only on an exact match: with type 3, isType(3) gives true and isType(4) gives false.
     */
    public boolean isType(int type) {
        return this.type == type;
    }

    public String getUid() {
        return uid;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public boolean isSmartInboxVirtualFolder() {
        return isSmartInboxVirtualFolder;
    }

    /**
     * Looks only at messageCount, not unreadCount, so a count of 0 or any negative value yields
     * true and 1 or more yields false.
     */
    public boolean isEmpty() {

        return getMessageCount() < 1;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public void setCurrentlyRefreshing(boolean currentlyRefreshing) {
        this.currentlyRefreshing = currentlyRefreshing;
    }

    public void setDepth(long depth) {
        this.depth = depth;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        isSyncEnabled = syncEnabled;
    }

    public void setLastSynced(long lastSynced) {
        this.lastSynced = lastSynced;
    }

    public void setMessageCount(long messageCount) {
        this.messageCount = messageCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentFolderId(long parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSortingPath(String sortingPath) {
        this.sortingPath = sortingPath;
    }

    public void setStarredCount(long starredCount) {
        this.starredCount = starredCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }

    public void setSmartInboxVirtualFolder(boolean smartInboxVirtualFolder) {
        isSmartInboxVirtualFolder = smartInboxVirtualFolder;
    }

    /**
     * There is no matching setter; this value is set through the full constructor or by
     * same-package field access.
     */
    public long getLastVisitDate() {
        return lastVisitDate;
    }

    /**
     * Prints every field except accountUuid in a fixed order and quotes string values, so a null
     * name appears as name='null'.
     */
    @Override
    public String toString() {
        return "MailFolder{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", accountId=" + accountId +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", unreadCount=" + unreadCount +
                ", starredCount=" + starredCount +
                ", messageCount=" + messageCount +
                ", type=" + type +
                ", isSyncEnabled=" + isSyncEnabled +
                ", parentFolderId=" + parentFolderId +
                ", lastSynced=" + lastSynced +
                ", depth=" + depth +
                ", currentlyRefreshing=" + currentlyRefreshing +
                ", sortingPath='" + sortingPath + '\'' +
                ", etag='" + etag + '\'' +
                ", expireDays=" + expireDays +
                ", isSmartInboxVirtualFolder=" + isSmartInboxVirtualFolder +
                ", lastVisitDate=" + lastVisitDate +
                '}';
    }
}
