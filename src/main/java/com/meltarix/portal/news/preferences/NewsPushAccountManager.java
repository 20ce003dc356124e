package com.meltarix.portal.news.preferences;

import com.meltarix.portal.account.Account;

import javax.inject.Inject;

/**
 * Decides which account news push speaks for: the account stored at the last registration, or
 * else the account the news filter picks.
 */
public class NewsPushAccountManager {

    private static final long NO_ACCOUNT = -1;

    private final NewsAccountFilter newsAccountFilter;

    @Inject
    public NewsPushAccountManager(NewsAccountFilter newsAccountFilter) {
        this.newsAccountFilter = newsAccountFilter;
    }

    /**
     * @return the id of the news push account, or -1 when there is no account at all
     */
    public long getNewsPushAccountId(NewsPreferenceManager newsPreferenceManager) {
        // The stored id is -1 when never set and 0 after a reset; both mean "none stored".
        long storedAccountId = newsPreferenceManager.getPushUserAccountId();
        if (storedAccountId > 0) {
            return storedAccountId;
        }
        Account account = newsAccountFilter.getBestMatchingAccount();
        return account != null ? account.getId() : NO_ACCOUNT;
    }
}
