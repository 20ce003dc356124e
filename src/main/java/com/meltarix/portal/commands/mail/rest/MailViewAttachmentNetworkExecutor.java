/*
 * Fetches the text the server returns for handing one mail attachment on to the cloud upload. The
 * account comes from the preferences and the mail from the MailProviderClient. The last path
 * segments of the mail uid and of the attachment URI form the request to the account's mail
 * communicator, and the trimmed response text is returned. A missing account or mail, an
 * unsuccessful status and a null body each end in a CommandException. RequestException and
 * IOException from the calls pass to the caller.
 */
package com.meltarix.portal.commands.mail.rest;

import android.net.Uri;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Network calls of the mail view for an attachment: the temporary URI under which the server
 * hands the attachment to the cloud upload.
 */
public class MailViewAttachmentNetworkExecutor {

    private final MailCommunicatorProvider mailCommunicatorProvider;
    private final MailProviderClient mailProviderClient;
    private final Preferences preferences;

    @Inject
    public MailViewAttachmentNetworkExecutor(MailCommunicatorProvider mailCommunicatorProvider,
                                             MailProviderClient mailProviderClient,
                                             Preferences preferences) {
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.mailProviderClient = mailProviderClient;
        this.preferences = preferences;
    }

    /**
     * The attachment id is the last path segment of the attachment URI.
     */
    public String getCloudUploadUrlForAttachment(long mailId, String attachmentUri, long accountId)
            throws CommandException, RequestException, IOException {
        Account account = preferences.getAccount(accountId);
        Mail mail = mailProviderClient.getMail(mailId);
        // Both lookups run before this check, so the mail is read even when the account is
        // missing.
        if (account == null || mail == null) {
            throw new CommandException("No account or mail for the attachment upload");
        }
        // The stored uid is parsed as a URI and only its last segment is sent; for example, a uid
        // of "Mail/abc" gives "abc", and getLastPathSegment returns null when there is no path.
        String remoteMailUid = Uri.parse(mail.getUid()).getLastPathSegment();
        String remoteAttachmentId = Uri.parse(attachmentUri).getLastPathSegment();
        Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                .getAttachmentTemporaryUri(remoteMailUid, remoteAttachmentId);
        ResponseBody body = response.body();
        // The status is checked before the body is read, so an error body is never returned as the
        // upload address.
        if (!response.isSuccessful() || body == null) {
            throw new CommandException("Could not get the attachment upload url: " + response.code());
        }
        // string() reads the whole body at once, and trim drops surrounding whitespace such as a
        // trailing newline.
        return body.string().trim();
    }
}
