/*
 * Fetches a news access token for the account that the news account filter ranks best, through
 * that account's mail communicator. Every caught failure is logged at debug level and turned into
 * an empty result.
 */
package com.meltarix.portal.news.model;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;

import java.io.IOException;

import timber.log.Timber;

public class NewsAccessTokenProvider {
    private final NewsAccountFilter newsAccountFilter;
    private final MailCommunicatorProvider mailCommunicatorProvider;
    public NewsAccessTokenProvider(NewsAccountFilter newsAccountFilter, MailCommunicatorProvider mailCommunicatorProvider) {
        this.newsAccountFilter = newsAccountFilter;
        this.mailCommunicatorProvider = mailCommunicatorProvider;

    }

    /**
     * Starts from an empty string and returns it unchanged when the filter finds no account or a
     * caught exception is thrown, so callers must treat an empty value as no token.
     */
    String requestAccessToken() {
        String accessToken = "";
        Account account = newsAccountFilter.getBestMatchingAccount();
        if (account != null) {
            try {
                // Both the lookup by UUID and the token request sit inside the try, so a failure
                // in either step ends the same way.
                accessToken = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).getNewsAccessToken();
            } catch (LoginException | RequestException | AuthenticatorException | OperationCanceledException | IOException e) {
                Timber.d(e, "Could not get an access token.");
            } catch (AccountUnavailableException e) {
                Timber.d(e, "No valid account found. This should never happen because we checked before for valid accounts");
            }
        }
        return accessToken;
    }
}
