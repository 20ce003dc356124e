/*
 * Fetches the full HTML body of a locally stored mail, saves it to a new body file and points the
 * mail row at that file. doCommand resolves the mail and its account and derives the server id
 * from the stored uid. It then requests the body, writes the stream through BodyFileHelper, and
 * records the file URI, the HTML body state and whether the saved file contains images. Lookups,
 * refused answers and request failures return false. Only a failure while saving raises
 * CommandException.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.html.HtmlSanitizer;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Downloads the HTML body of a stored mail into the body folder and records it on the mail (body
 * state 1). Returns false when the mail or its account is gone or the server refused the body.
 */
public class DownloadBodyRestCommand implements Command<Boolean> {

    /**
     * Body state value written together with the file URI by updateMailHTMLBody.
     */
    private static final int BODY_STATE_HTML = 1;

    private final long mailId;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    MailRepository mailRepository;

    @Inject
    Context context;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    MailAppMonProxy appMonProxy;

    @Inject
    Tracker tracker;

    public DownloadBodyRestCommand(long mailId) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.mailId = mailId;
    }

    @Override
    public Boolean doCommand() throws CommandException {
        Mail mail = mailProviderClient.getMail(mailId);
        if (mail == null || mail.getUid() == null) {
            // A missing mail or uid yields false rather than an exception, so callers can treat it
            // like a refused body.
            return false;
        }
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(mail.getAccountId());
        if (account == null) {
            return false;
        }
        // The stored uid may be a REST path; the server id is its last segment.
        String mailUid = mail.getUid().substring(mail.getUid().lastIndexOf('/') + 1);
        try {
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .getFullHtmlBody(mailUid);
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // Any non-2xx status or an empty body yields false, and neither the file system
                // nor the mail row is touched.
                return false;
            }
            // The file is chosen from the account uuid and the server mail id, not from the local
            // mailId.
            File bodyFile = BodyFileHelper.getNewFileForMailBody(context, account.getUuid(), mailUid);
            try (InputStream bodyStream = body.byteStream()) {
                // String.valueOf turns a missing content type into the text "null" instead of
                // failing. The last argument is true whenever the mail has any PGP type set.
                BodyFileHelper.saveToFile(bodyStream, bodyFile, String.valueOf(body.contentType()), mail.getPgpType() != null);
            }
            // Runs only after the file is written and its stream is closed, so the row is updated
            // after the save finishes. hasImages reads that saved file.
            mailRepository.updateMailHTMLBody(mailId, Uri.fromFile(bodyFile).toString(), BODY_STATE_HTML,
                    HtmlSanitizer.hasImages(bodyFile));
            return true;
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
            // If the helper returns instead of throwing, a request failure counts as a plain false
            // result.
            return false;
        } catch (IOException e) {
            // A failure while saving is raised rather than returned as false, so the caller can
            // tell it apart from a body the server refused.
            throw new CommandException("Could not store the body of mail " + mailId, e);
        }
    }
}
