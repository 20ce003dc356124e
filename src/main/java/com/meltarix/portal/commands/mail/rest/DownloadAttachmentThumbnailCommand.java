/*
 * Fetches a resized attachment image from the server and writes it to a file under the app cache
 * directory, returning that file. doCommand resolves the mail and its account and cuts the server
 * id from the stored uid. It names the file from the mail id, the hash of the attachment cid and
 * the size, then streams the response body into it in 8 KiB chunks. Missing records or a refused
 * answer raise CommandException. Request and I/O failures delete the target file before
 * rethrowing.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Downloads a thumbnail of an image attachment in the given size into the cache folder and
 * returns the file.
 */
public class DownloadAttachmentThumbnailCommand implements Command<File> {

    /**
     * Subfolder of getCacheDir. Android may clear cache files when storage runs low, so callers
     * should expect a returned file to disappear later.
     */
    private static final String THUMBNAIL_DIRECTORY = "thumbnails";

    private final long mailId;

    private final String attachmentCid;

    private final int width;

    private final int height;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    Context context;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public DownloadAttachmentThumbnailCommand(long mailId, String attachmentCid, int width, int height) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.mailId = mailId;
        this.attachmentCid = attachmentCid;
        this.width = width;
        this.height = height;
    }

    @Override
    public File doCommand() throws CommandException {
        Mail mail = mailProviderClient.getMail(mailId);
        // Unlike DownloadBodyRestCommand, a missing mail or uid is an error here, not a false
        // result.
        if (mail == null || mail.getUid() == null) {
            throw new CommandException("No mail " + mailId);
        }
        // Preferences are read from the application component here instead of through an injected
        // field.
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(mail.getAccountId());
        if (account == null) {
            throw new CommandException("No account for mail " + mailId);
        }
        // The stored uid may be a REST path; the server id is its last segment.
        String mailUid = mail.getUid().substring(mail.getUid().lastIndexOf('/') + 1);
        File directory = new File(context.getCacheDir(), THUMBNAIL_DIRECTORY);
        // For example, mail 42 at 96x64 gives "42_<cid hash>_96x64". The same mail, cid and size
        // always map to the same file, so a later download overwrites the earlier one.
        File target = new File(directory, mailId + "_" + attachmentCid.hashCode() + "_" + width + "x" + height);
        try {
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .downloadAttachmentThumbnail(mailUid, attachmentCid, width, height);
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // This CommandException is not in the catch list below, so it passes through
                // without the delete step.
                throw new CommandException("Could not load the thumbnail: " + response.code());
            }
            // Created only after a good answer, so a refused request leaves no new folder behind.
            directory.mkdirs();
            // try-with-resources closes both streams, even when copying fails, before the outer
            // catch deletes the partial file.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Returned only after the streams have been closed, so the file is complete when the
            // caller reads it.
            return target;
        } catch (RequestException | IOException e) {
            // Removes a partly written file so it is not taken for a finished thumbnail under the
            // same name.
            target.delete();
            throw new CommandException(e);
        }
    }
}
