/*
 * Sends one push registration for one account and reduces every outcome to a Boolean. The
 * constructor has the application component fill the injected fields, then stores the account UUID
 * and receiver URN. doCommand picks that account's communicator, posts the URN wrapped in a
 * RegisterPushBody, and logs the HTTP status when the server refuses.
 */
package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.requests.RegisterPushBody;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Registers an account for new-mail pushes at the mail server under a receiver URN. Returns
 * whether the server accepted it.
 */
public class RegisterPushCommand implements Command<Boolean> {

    private final String accountUuid;

    private final String pushReceiverUrn;

    @Inject
    FolderRepository folderRepository;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public RegisterPushCommand(String accountUuid, String pushReceiverUrn) {
        // The injected fields are filled during construction, so doCommand can rely on them being
        // set.
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountUuid = accountUuid;
        this.pushReceiverUrn = pushReceiverUrn;
    }

    @Override
    public Boolean doCommand() throws CommandException {
        try {
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                    .registerPush(new RegisterPushBody(pushReceiverUrn));
            if (!response.isSuccessful()) {
                // Only a non-2xx answer is logged, with its numeric status, for example 403.
                Timber.w("Push registration failed: %s", response.code());
            }
            return response.isSuccessful();
        } catch (RequestException e) {
            // If handleRequestException returns normally the result is false, the same as for a
            // refused request, so a caller cannot tell the two apart from the Boolean.
            NetworkCommandHelper.handleRequestException(e);
            return false;
        }
    }
}
