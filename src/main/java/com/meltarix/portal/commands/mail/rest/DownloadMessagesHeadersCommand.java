package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.QueueException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Downloads the newest message headers of a folder, optionally limited by conditions and checked
 * against the folder's ETag. A 304 gives an empty, unmodified response.
 */
public class DownloadMessagesHeadersCommand implements Command<RestMessagesHeadersListResponse> {

    private final String accountUuid;
    private final String folderUid;
    private final Integer amount;
    private final List<String> conditions;
    private final String eTag;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public DownloadMessagesHeadersCommand(String accountUuid, String folderUid, Integer amount,
                                          List<String> conditions, String eTag) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountUuid = accountUuid;
        this.folderUid = folderUid;
        this.amount = amount;
        this.conditions = conditions;
        this.eTag = eTag;
    }

    @Override
    public RestMessagesHeadersListResponse doCommand() throws CommandException {
        try {
            Response<RestMessagesHeadersListResponse> response = mailCommunicatorProvider
                    .getMailCommunicator(accountUuid)
                    .getMessagesHeaders("Folder/" + folderUid + "/Mail", amount, conditions, eTag);
            if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                RestMessagesHeadersListResponse notModified = new RestMessagesHeadersListResponse();
                notModified.setModified(false);
                notModified.setEtag(eTag);
                return notModified;
            }
            RestMessagesHeadersListResponse body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new QueueException("Could not download message headers: " + response.code(), false);
            }
            body.setEtag(response.headers().get("ETag"));
            return body;
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
        }
        return null;
    }
}
