/*
 * Sets or clears one flag on a batch of mails with a single request and reports whether all mails
 * were found. generateJson builds the body from the flag, the on/off value and the uid list.
 * MailBatchResponseHandler then reads the response as a per-mail status map. Mails the server
 * reports as missing are deleted locally and the result is PARTIAL_SUCCESS.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.QueueException;
import com.meltarix.portal.core.Flag;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SetFlagRestCommand implements Command<CommandResult> {
    private final String accountUuid;
    private final boolean isFlagged;
    private final List<String> messageUids;
    private final Flag flag;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    MailRepository mailRepository;

    public SetFlagRestCommand(String accountUuid, String[] messageUids, final Flag flag, final boolean isFlagged) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.isFlagged = isFlagged;
        this.accountUuid = accountUuid;
        // Arrays.asList wraps the caller's array without copying, so the array must not be null,
        // and later changes to it show up in the request.
        this.messageUids = Arrays.asList(messageUids);
        this.flag = flag;
    }

    @Override
    public CommandResult doCommand() throws CommandException {
        try {
            // The communicator is obtained first and the JSON is built next, so a JSONException
            // stops the command before any request is sent. The body is encoded as UTF-8 bytes
            // with the batch-update media type.
            Response<ResponseBody> response = getCommunicator(accountUuid).setFlagOnMessages(RequestBody.create(generateJson().getBytes(Charsets.UTF_8),
                    MediaType.parse("application/vnd.ui.trinity.message.batchupdate-v2+json")));

            ResponseBody body = response.body();

            // A 200 with no body is rejected too, since the per-mail statuses are read from the
            // body.
            if (response.code() != HttpURLConnection.HTTP_OK || body == null) {
                throw new QueueException("Could not set flag", true);
            }

            MailBatchResponseHandler handler = new MailBatchResponseHandler();
            Map<Integer, List<String>> mailsIdsPerStatusCodesMap = handler.handleResponseBody(body);

            // Ids under 404 are no longer on the server, while ids under other statuses are left
            // alone.
            List<String> mailsNonExistent = mailsIdsPerStatusCodesMap.get(HttpURLConnection.HTTP_NOT_FOUND);

            if (mailsNonExistent != null && !mailsNonExistent.isEmpty()) {
                mailRepository.deleteMailsByRemoteUids(accountUuid, mailsNonExistent);
                return CommandResult.PARTIAL_SUCCESS;
            }

        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
        } catch (JSONException e) {
            throw new QueueException(getClass().getSimpleName() + " - Exception while creating body", true, e);
        } catch (IOException e) {
            throw new QueueException(e.getMessage(), true, e);
        }
        // Also reached when NetworkCommandHelper returns after a RequestException.
        return CommandResult.SUCCESS;

    }

    protected String generateJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        addFlag(jsonObject);
        // Example: SEEN with isFlagged true and uids u1 and u2 gives an object with "read": true
        // and "mailURIs": ["u1","u2"].
        jsonObject.put("mailURIs", new JSONArray(messageUids));
        return jsonObject.toString();
    }

    private void addFlag(JSONObject jsonObject) throws JSONException {
        // Each of the five handled flags maps to one boolean attribute. Any other flag adds
        // nothing, so the request then carries only the uid list.
        switch (flag) {
            case SEEN:
                jsonObject.put("read", isFlagged);
                break;
            case ANSWERED:
                jsonObject.put("replied", isFlagged);
                break;
            case FORWARDED:
                jsonObject.put("forwarded", isFlagged);
                break;
            case FLAGGED:
                jsonObject.put("flagged", isFlagged);
                break;
            case EINEUNDEINS_SPAM:
                jsonObject.put("reported", isFlagged);
                break;
            default:
                break;
        }
    }

    private MailCommunicator getCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
