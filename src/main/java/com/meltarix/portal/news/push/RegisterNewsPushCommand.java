/*
 * Runs the two-step news push registration as a Command that answers true or false. The injected
 * MailCommunicatorProvider supplies the communicator for the account's uuid, and
 * NewsPreferenceManager supplies the application id and keeps the settings written on success,
 * which NewsPushAccountManager later reads back.
 */
package com.meltarix.portal.news.push;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.MailFirebaseMessagingService;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Subscribes the app installation to breaking news for the given account, after registering its
 * push receiver (the stored FCM token, when there is one) with the news push service. On success
 * the account and the subscription type are stored as the news push settings.
 */
public class RegisterNewsPushCommand implements Command<Boolean> {

    private final Account account;
    private final SubscriptionType subscriptionType;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public RegisterNewsPushCommand(Account account, SubscriptionType subscriptionType) {
        // Injection happens first, so mailCommunicatorProvider is set before doCommand can run.
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = account;
        this.subscriptionType = subscriptionType;
    }

    @Override
    public Boolean doCommand() throws CommandException {
        try {
            MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.getUuid());
            NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();
            String pushToken = new FirebasePushPreferences().getPushToken();
            // An empty token skips the receiver registration and goes straight to the
            // subscription; a failed receiver registration returns false before any subscription
            // is tried.
            if (!pushToken.isEmpty() && !mailCommunicator.registerNewsPush(new NewsPushRegistrationBody(
                    MailFirebaseMessagingService.FIREBASE_URN_PREFIX + pushToken, newsPreferenceManager.getApplicationId())).isSuccessful()) {
                return false;
            }
            Response<ResponseBody> response = mailCommunicator.performNewsServiceRequest(true, subscriptionType);
            if (!response.isSuccessful()) {
                return false;
            }
            // Settings are written only after both requests succeed; the id stored here is what
            // NewsPushAccountManager returns from then on, since any stored id above 0 wins over
            // the account filter.
            newsPreferenceManager.setPushUserAccountId(account.getId());
            newsPreferenceManager.setBreakingNewsSubscriptionType(subscriptionType);
            newsPreferenceManager.setLastPushRegisterDate(System.currentTimeMillis());
            return true;
        } catch (RequestException e) {
            // Only RequestException is turned into a CommandException; an unsuccessful response is
            // reported as false and not thrown.
            throw new CommandException("Registering for news push failed", e);
        }
    }
}
