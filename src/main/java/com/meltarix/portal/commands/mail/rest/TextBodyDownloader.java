/*
 * Fills in missing preview texts for stored mails, either for a whole folder or for a list of mail
 * uids. Both download methods ask the repository for mails that still need a preview, store the
 * account's communicator in a field and pass the list to downloadAndStoreBodies. That method
 * fetches each plain-text body, caps its size, and writes the full text and a preview of at most
 * 300 characters. PGP mails get a fixed placeholder instead of a download, and blank or missing
 * bodies are written as empty text with state 3.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.QueueException;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BoundedInputStream;

import retrofit2.Response;

import timber.log.Timber;

@Reusable
public class TextBodyDownloader {

    /**
     * 1024 * 800 = 819200 bytes. BoundedInputStream stops reading there, so longer bodies are cut
     * off rather than rejected.
     */
    static final int TEXT_BODY_SIZE_LIMIT = 1024 * 800; // 800 KiB
    public static final Pattern PATTERN_WHITESPACES = Pattern.compile("(\\s)+");

    private final Context context;

    private final MailRepository mailRepository;

    /**
     * Set by each download call and read by downloadBody, so downloadBody must only run after one
     * of the download methods has assigned it.
     */
    private MailCommunicator communicator;

    private final MailCommunicatorProvider mailCommunicatorProvider;

    public TextBodyDownloader(final Context context, final MailRepository mailRepository, MailCommunicatorProvider mailCommunicatorProvider) {
        this.context = context;
        this.mailRepository = mailRepository;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
    }

    public void download(String accountUuid, final long accountId, final Folder folder) throws QueueException {
        Timber.d("Start downloading missing text bodies for folder %s", folder);
        List<MailEntity> allMessagesWithPreviewToDownload = mailRepository.getAllMessagesWithPreviewToDownload(accountId, folder);
        // The communicator is obtained even when the list is empty, so an unavailable account
        // fails the call in that case too.
        communicator = getCommunicator(accountUuid);
        if (!allMessagesWithPreviewToDownload.isEmpty()) {
            downloadAndStoreBodies(allMessagesWithPreviewToDownload);
        }
    }

    public void download(String accountUuid, final long accountId, final List<String> mailUids) throws QueueException {
        Timber.d("Start downloading missing text bodies for mail uids %s", mailUids);
        List<MailEntity> allMessagesWithPreviewToDownload = mailRepository.getAllMessagesWithPreviewToDownload(accountId, mailUids);
        communicator = getCommunicator(accountUuid);
        if (!allMessagesWithPreviewToDownload.isEmpty()) {
            downloadAndStoreBodies(allMessagesWithPreviewToDownload);
        }
    }

    private void downloadAndStoreBodies(List<MailEntity> previewNotDownloadedMails) throws QueueException {
        // Each mail is handled on its own. A failure is logged or passed to NetworkCommandHelper
        // and the loop moves on to the next mail, unless that helper throws.
        for (MailEntity entity : previewNotDownloadedMails) {
            try {
                String remoteMailUid = entity.getRemoteMailUid();
                // locally created mails have no counterpart on the server
                if (remoteMailUid.startsWith("K9LOCAL:")) {
                    continue;
                }
                String body;
                boolean isPGPMail = isPGPType(entity.getPgpType());
                String mailUid = createMailUidFromMailUri(remoteMailUid);
                if (isPGPMail) {
                    body = context.getString(R.string.encrypted_message_preview);
                } else {
                    body = downloadBody(entity, mailUid);
                    // null means there is nothing to store. Either the body was blank or 404 and
                    // is already written with state 3, or another status left the row untouched.
                    if (body == null) {
                        continue;
                    }
                }
                String shortenedBody = extractPreviewText(body);
                // Stored with state 1, together with the full body and its shortened preview form.
                mailRepository.updatePreviewText(entity.getId(), body, shortenedBody, 1);
            } catch (RequestException e) {
                NetworkCommandHelper.handleRequestException(e);
            } catch (Exception e) {
                Timber.e(e, "failed to load preview");
            }
        }
    }

    private String downloadBody(MailEntity mail, String mailUid) throws RequestException, IOException {
        String body = null;
        Response<ResponseBody> fulltextBodyResponse = communicator.getFullTextBody(mailUid);

        if (isResponseOk(fulltextBodyResponse)) {
            // Reads at most TEXT_BODY_SIZE_LIMIT bytes from the stream before turning them into a
            // string.
            body = IOUtils.toString(new BoundedInputStream(fulltextBodyResponse.body().byteStream(), TEXT_BODY_SIZE_LIMIT));

            if (body.trim().isEmpty()) {
                mailRepository.updatePreviewText(mail.getId(), "", "", 3);
                return null;
            }
        } else if (fulltextBodyResponse.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            mailRepository.updatePreviewText(mail.getId(), "", "", 3);
        }
        return body;
    }

    private boolean isResponseOk(Response<ResponseBody> fulltextBodyResponse) {
        return fulltextBodyResponse.code() == HttpURLConnection.HTTP_OK && fulltextBodyResponse.body() != null;
    }

    String extractPreviewText(String body) {
        // Example: "  Hi\n\n  there " is trimmed to "Hi\n\n  there", then each whitespace run
        // becomes one space, giving "Hi there". A longer result keeps only its first 300
        // characters.
        body = body.trim();
        Matcher matcher = PATTERN_WHITESPACES.matcher(body);
        body = matcher.replaceAll(" ");
        int maxLength = 300;
        if (body.length() > maxLength) {
            body = body.substring(0, maxLength);
        }
        return body;
    }

    private boolean isPGPType(String pgpType) {
        return pgpType != null && (pgpType.contains("pgp/inline") || pgpType.contains("pgp/mime"));
    }

    private String createMailUidFromMailUri(String mailUri) {
        // Only "../" and "Mail/" are removed, so "../Mail/abc" gives "abc".
        return mailUri.replace("../", "").replace("Mail/", "");
    }

    private MailCommunicator getCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
