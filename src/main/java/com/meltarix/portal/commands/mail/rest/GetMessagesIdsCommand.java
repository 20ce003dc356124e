/*
 * Fetches the remote ids of one folder's mails received after a given time and returns them as an
 * ordered set. The constructor builds the date filter once. doCommand then sends one request
 * through the account's MailCommunicator, splits the plain-text body into lines and drops blank
 * ones. An unsuccessful status goes through the shared request-exception handling, and an
 * unreadable body becomes a QueueException.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.QueueException;
import com.meltarix.portal.core.restmail.sync.ResponseCodeException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.collections4.CollectionUtils;

import retrofit2.Response;

import timber.log.Timber;

public class GetMessagesIdsCommand implements Command<Set<String>> {

    private final String accountUuid;
    private final String folderUid;
    private final String condition;
    private final String eTag;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public GetMessagesIdsCommand(String accountUuid, String folderUid, Long mailDateAfter, String eTag) {
        ComponentProvider.getApplicationComponent().inject(this);
        // A null date means no lower bound: the filter becomes "mail.internaldate.after:0", while
        // 1500 gives "mail.internaldate.after:1500".
        long after = (mailDateAfter != null) ? mailDateAfter : 0L;
        this.eTag = eTag;
        this.accountUuid = accountUuid;
        this.folderUid = folderUid;
        this.condition = "mail.internaldate.after:" + after;
    }

    @Override
    public Set<String> doCommand() throws CommandException {
        // LinkedHashSet keeps the server's line order and collapses repeated ids into one.
        final Set<String> ids = new LinkedHashSet<>();
        try {
            Response<ResponseBody> response = getCommunicator(accountUuid).getMessagesIds(constructMailsFolderUri(folderUid), condition, eTag);
            if (!response.isSuccessful()) {
                final String commandName = "GetMessagesIdsCommand";
                // This throw is caught by the RequestException block below, so an unsuccessful
                // status reaches NetworkCommandHelper like any other request failure; if that
                // helper returns, an empty set is returned.
                throw new RequestException(commandName, new ResponseCodeException(commandName, response.code()));
            }
            if (response.body() != null) {
                // Lines may end in either \n or \r\n. Example: "a\r\nb\n\nb" splits into a, b, "",
                // b, which the set and the filter reduce to a, b.
                String[] array = response.body().string().split("\\r?\\n");
                ids.addAll(Arrays.asList(array));
                CollectionUtils.filter(ids, id -> !id.isEmpty());
            }
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
        } catch (IOException e) {
            // A body that cannot be read is logged and fails the sync, as a failed call does.
            Timber.e(e, "Failed while extracting ids from the response body");
            throw new QueueException(e.getMessage(), false, e);
        }
        return ids;
    }

    private String constructMailsFolderUri(String folderUri) {
        // Turns a folder uid such as "abc" into the relative path "Folder/abc/Mail".
        return "Folder/" + folderUri + "/Mail";
    }

    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
