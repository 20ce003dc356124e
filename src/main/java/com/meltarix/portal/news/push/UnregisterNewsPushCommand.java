/*
 * Sends a news-push unregistration for one account and records the outcome locally. The
 * constructor takes the mail communicator provider from the application component. doCommand reads
 * the stored subscription type and sends it with the request. Only after a successful response
 * does it overwrite that type with NOT_SUBSCRIBED.
 */
package com.meltarix.portal.news.push;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Removes the breaking-news subscription of the app installation for the given account. On
 * success the stored subscription type becomes NOT_SUBSCRIBED; the caller resets the account id.
 */
public class UnregisterNewsPushCommand implements Command<Boolean> {

    private final Account account;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public UnregisterNewsPushCommand(Account account) {
        // Injection runs before anything else in the constructor, so mailCommunicatorProvider is
        // set by the time doCommand can be called.
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = account;
    }

    @Override
    public Boolean doCommand() throws CommandException {
        NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();
        try {
            Response<ResponseBody> response = mailCommunicatorProvider
                    .getMailCommunicator(account.getUuid())
                    .performNewsServiceRequest(false, newsPreferenceManager.getSubscriptionType());
            // A non-success HTTP status gives false and leaves the stored subscription type as it
            // was, so a later attempt sends the same type again.
            if (!response.isSuccessful()) {
                return false;
            }
            newsPreferenceManager.setBreakingNewsSubscriptionType(SubscriptionType.NOT_SUBSCRIBED);
            return true;
        } catch (RequestException e) {
            // Request failures surface as CommandException with the original exception as cause,
            // while a non-success status is only reported as false.
            throw new CommandException("Unregistering from news push failed", e);
        }
    }
}
