/*
 * Decides which inbox ad sections to request for an account and starts the downloads, or clears
 * stored inbox ads when ads are off. retrieveInboxAdsForFolderType filters by folder type and
 * hands off to retrieveInboxAdsForInboxAndSmartCategories. That method checks the config block,
 * the ONE_INBOX feature and the smart inbox permission, then calls loadInboxAd once per section.
 * loadInboxAd asks AdController whether ads may be shown and either downloads through
 * InboxAdDownloader or deletes ads from both MailRepository and InboxAdDao.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AditionPlacements;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.ui.smartinbox.PermissionData;
import com.meltarix.portal.ui.smartinbox.PermissionStatus;
import com.meltarix.portal.ui.smartinbox.PermissionType;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import timber.log.Timber;

public class UimInboxAdLoader {

    private final InboxAdDao inboxAdDao;
    private final MailRepository mailRepository;
    private final InboxAdDownloader inboxAdDownloader;
    private final SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider;
    private final FeatureManager featureManager;
    private final SmartInboxPermissionStore smartInboxPermissionStore;
    private final AdvertisementConfigBlock advertisementConfigBlock;
    private final AdController adController;

    public UimInboxAdLoader(MailRepository mailRepository,
                            InboxAdDownloader inboxAdDownloader,
                            InboxAdDao inboxAdDao,
                            SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
                            FeatureManager featureManager,
                            SmartInboxPermissionStore smartInboxPermissionStore,
                            AdvertisementConfigBlock advertisementConfigBlock,
                            AdController adController) {
        this.inboxAdDao = inboxAdDao;
        this.mailRepository = mailRepository;
        this.inboxAdDownloader = inboxAdDownloader;
        this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
        this.featureManager = featureManager;
        this.smartInboxPermissionStore = smartInboxPermissionStore;
        this.advertisementConfigBlock = advertisementConfigBlock;
        this.adController = adController;
    }

    /**
     * Any folder type other than 0 or 6 returns without making a request and without deleting
     * anything.
     */
    public void retrieveInboxAdsForFolderType(Account account, int folderType) {
        // folder types 0 and 6 are the inbox folders
        boolean isRequestForInboxFolder = folderType == 0
                                       || folderType == 6;
        if (isRequestForInboxFolder) {
            retrieveInboxAdsForInboxAndSmartCategories(account);
        }
    }

    public void retrieveInboxAdsForInboxAndSmartCategories(Account account) {
        // When the config disables inbox ads, stored ads are removed from both the mail repository
        // and the inbox ad DAO, so neither store keeps ads.
        if (advertisementConfigBlock.isInboxAdEnabled()) {
            if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)) {
                // A null section requests the plain inbox ad. It is skipped when ONE_INBOX is
                // active for the account, while the smart-category sections below can still load.
                loadInboxAd(account, null);
            }
            PermissionData permissionData = smartInboxPermissionStore.readPermission(
                    account.getUuid(),
                    PermissionType.SI_SMART_INBOX
            );
            // Smart categories need a permission record that is present and VALID; a missing
            // record is treated like an invalid one. Each allowed key becomes a section through
            // the prefix, for example "offers" becomes "app_and/offers".
            if (permissionData != null && permissionData.getState() == PermissionStatus.VALID) {
                for (String module : smartCategoriesForInboxAdProvider.getSmartCategoriesAllowedToDisplayAds()) {
                    loadInboxAd(account, AditionPlacements.SECTION_PREFIX_SMART_CATEGORY + module);
                }
            }
        } else {
            Timber.d("Inbox ads disabled from CoCos, all inbox ads removed");
            mailRepository.deleteAllInboxAds();
            inboxAdDao.deleteAllMessagesBlocking();
        }
    }

    /**
     * Exceptions are caught and logged here, so a failure for one section does not stop the loop
     * over the remaining smart categories. When shouldShowAds() is false, the deletion runs again
     * on every call, once for each section.
     */
    private void loadInboxAd(Account account, String targetingSection) {
        try {
            if (adController.shouldShowAds()) {
                Timber.d("Request Inbox Ads download for targetingSection %s", targetingSection);
                inboxAdDownloader.downloadInboxAdsBlocking(account, targetingSection);
            } else {
                Timber.d("No Inbox ad allowed, all inbox ads removed");
                mailRepository.deleteAllInboxAds();
                inboxAdDao.deleteAllMessagesBlocking();
            }
        } catch (Exception e) {
            Timber.e(e, "Exception while loading Inbox Ads");
        }
    }
}
