package com.meltarix.portal.news;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.SubscriptionType;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;

/**
 * Builds the news push commands, so their callers can be run without the server.
 */
public class NewsPushCommandWrapper {

    public Command<Boolean> getRegisterCommand(Account account, SubscriptionType subscriptionType) {
        return new RegisterNewsPushCommand(account, subscriptionType);
    }

    public Command<Boolean> getUnregisterCommand(Account account) {
        return new UnregisterNewsPushCommand(account);
    }
}
