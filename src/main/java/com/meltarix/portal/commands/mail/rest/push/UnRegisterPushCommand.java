/*
 * Removes one push registration for one account and reports the outcome as a Boolean. The
 * constructor has the application component inject the communicator provider, then keeps the
 * account UUID and URN. doCommand calls unregisterPush on that account's communicator and returns
 * whether the status was 2xx.
 */
package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Removes an account's new-mail push registration under a receiver URN from the mail server.
 * Returns whether the server accepted it.
 */
public class UnRegisterPushCommand implements Command<Boolean> {

    private final String accountUuid;

    private final String pushReceiverUrn;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public UnRegisterPushCommand(String accountUuid, String pushReceiverUrn) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountUuid = accountUuid;
        this.pushReceiverUrn = pushReceiverUrn;
    }

    @Override
    public Boolean doCommand() throws CommandException {
        try {
            // Unlike registration, the URN is passed as a plain argument here, not wrapped in a
            // request body.
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                    .unregisterPush(pushReceiverUrn);
            return response.isSuccessful();
        } catch (RequestException e) {
            // When the helper returns, false is returned, so a network failure and a refusal look
            // the same.
            NetworkCommandHelper.handleRequestException(e);
            return false;
        }
    }
}
