/*
 * Holds one folder of the mail folder tree: its identifier, message counts, descriptive attributes
 * and child folders. The children are themselves RestFolderResponse objects, so the structure can
 * nest to any depth. The nested classes carry no logic beyond plain getters and setters.
 */
package com.meltarix.portal.network.responses;

import java.util.List;

/**
 * Pojo to hold information about each folder
 */

public class RestFolderResponse {

    /**
     * These package-private fields have no initial values, so quota, attribute and folders stay
     * null until set, and their getters then return null.
     */
    String folderIdentifier;
    FolderQuota quota;
    FolderAttribute attribute;
    Subfolders folders;

    public String getFolderIdentifier() {
        return folderIdentifier;
    }

    public void setFolderIdentifier(String folderIdentifier) {
        this.folderIdentifier = folderIdentifier;
    }

    public FolderQuota getQuota() {
        return quota;
    }

    public void setQuota(FolderQuota quota) {
        this.quota = quota;
    }

    public FolderAttribute getAttribute() {
        return attribute;
    }

    public void setAttribute(FolderAttribute attribute) {
        this.attribute = attribute;
    }

    public Subfolders getFolders() {
        return folders;
    }

    public void setFolders(Subfolders folders) {
        this.folders = folders;
    }

    public static class FolderQuota {
        /**
         * Both counts default to 0 when never set, so an empty folder looks the same as one whose
         * counts were never filled.
         */
        int unreadMessages;
        int totalMessages;

        public int getUnreadMessages() {
            return unreadMessages;
        }

        public void setUnreadMessages(int unreadMessages) {
            this.unreadMessages = unreadMessages;
        }

        public int getTotalMessages() {
            return totalMessages;
        }

        public void setTotalMessages(int totalMessages) {
            this.totalMessages = totalMessages;
        }
    }

    public static class Subfolders {
        /**
         * Each element is a full RestFolderResponse, so walking the tree means recursing through
         * getFolders().getFolder(), with a null check on both at every level.
         */
        List<RestFolderResponse> folder;

        public List<RestFolderResponse> getFolder() {
            return folder;
        }

        public void setFolder(List<RestFolderResponse> folder) {
            this.folder = folder;
        }
    }

    public static class FolderAttribute {
        String folderName;
        String folderFullname;
        String folderType;
        /**
         * When unset, systemFolder defaults to false and expireDays to 0. folderName and
         * folderFullname are stored independently, and nothing here keeps them consistent.
         */
        boolean systemFolder;
        int expireDays;

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public String getFolderFullname() {
            return folderFullname;
        }

        public void setFolderFullname(String folderFullname) {
            this.folderFullname = folderFullname;
        }

        public String getFolderType() {
            return folderType;
        }

        public void setFolderType(String folderType) {
            this.folderType = folderType;
        }

        public boolean isSystemFolder() {
            return systemFolder;
        }

        public void setSystemFolder(boolean systemFolder) {
            this.systemFolder = systemFolder;
        }

        public int getExpireDays() {
            return expireDays;
        }

        public void setExpireDays(int expireDays) {
            this.expireDays = expireDays;
        }
    }
}
