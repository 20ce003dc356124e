// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.upselling;

/**
 * Where an upsell starts; each has its campaign and its in-app purchase entry point id.
 */
public abstract class UpsellingEntryPoint {

    private final String campaign;

    UpsellingEntryPoint(String campaign) {
        this.campaign = campaign;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getIapIdentifier() {
        return "cloud_" + campaign;
    }

    public static final class DrawerBanner extends UpsellingEntryPoint {
        public DrawerBanner() {
            super("drawer_banner");
        }
    }

    public static final class Notification extends UpsellingEntryPoint {
        public Notification() {
            super("notification");
        }
    }

    public static final class AccountInfo extends UpsellingEntryPoint {
        public AccountInfo() {
            super("account_info");
        }
    }
}
