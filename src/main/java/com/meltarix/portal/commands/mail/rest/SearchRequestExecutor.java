/*
 * Sends a composite mail query to the server for one account and returns the matching headers
 * grouped by folder identifier. searchForMessages gets the account's communicator and rejects an
 * unsuccessful status. It then walks the header list once and appends each header to its folder's
 * list in a LinkedHashMap, so folders appear in order of their first header. A RequestException
 * becomes a no-network error when its cause is an IOException, and a plain CommandException
 * otherwise.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.commands.NoNetworkCommandException;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Runs a mail query on the server and groups the found headers by the identifier of the folder
 * they are in, keeping the server's order.
 */
public class SearchRequestExecutor {

    private final MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    public SearchRequestExecutor(MailCommunicatorProvider mailCommunicatorProvider) {
        this.mailCommunicatorProvider = mailCommunicatorProvider;
    }

    /**
     * A failure to reach the server gives NoNetworkCommandException, any other failure a
     * CommandException.
     */
    public Map<String, List<RestMessageHeaderResponse>> searchForMessages(String accountUuid,
                                                                          CompositeMailQueryRepresentation query)
            throws CommandException {
        // Created before the call, so a successful response with no body returns an empty map
        // rather than null.
        Map<String, List<RestMessageHeaderResponse>> mailsPerFolder = new LinkedHashMap<>();
        try {
            Response<RestMessagesHeadersListResponse> response =
                    mailCommunicatorProvider.getMailCommunicator(accountUuid).searchForMessages(query);
            if (!response.isSuccessful()) {
                throw new CommandException("Search failed with response code " + response.code());
            }
            RestMessagesHeadersListResponse body = response.body();
            if (body != null) {
                // Example: headers 1, 2, 3 in folders A, B, A give {A=[1, 3], B=[2]}, with A first
                // because its header came first.
                for (RestMessageHeaderResponse mail : body.getMails()) {
                    // LinkedHashMap accepts a null key, so headers without a folder identifier are
                    // grouped together under null.
                    String folderIdentifier = mail.getAttribute().getFolderIdentifier();
                    List<RestMessageHeaderResponse> mails = mailsPerFolder.get(folderIdentifier);
                    if (mails == null) {
                        mails = new ArrayList<>();
                        mailsPerFolder.put(folderIdentifier, mails);
                    }
                    mails.add(mail);
                }
            }
        } catch (RequestException e) {
            // The wrapped cause, not the RequestException itself, decides which exception type the
            // caller sees.
            Throwable inner = e.getInnerException();
            if (inner instanceof IOException) {
                throw new NoNetworkCommandException(inner);
            }
            // Keeps the RequestException's message but uses its inner exception as the cause when
            // one exists, otherwise the RequestException itself.
            throw new CommandException(e.getMessage(), inner != null ? inner : e);
        }
        return mailsPerFolder;
    }
}
