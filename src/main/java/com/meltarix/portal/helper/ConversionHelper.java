/*
 * Looks up database ids for mails and folders through the repositories, returning a fixed negative
 * value when nothing matches. It also supplies locale date and time formats for its context.
 * Fields are filled either by dependency injection or by the explicit constructor.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;

import java.text.DateFormat;

public class ConversionHelper {
    MailRepository mailRepository;
    FolderRepository folderRepository;
    Context context;
    private final DateFormat timeFormat;

    public static ConversionHelper getInstance() {
        return new ConversionHelper();
    }

    public ConversionHelper() {
        // Injection must fill `context` before the time format is read, since `getTimeFormat`
        // needs it.
        ComponentProvider.getApplicationComponent().inject(this);
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }
    public ConversionHelper(final Context context, final MailRepository mailRepository, final FolderRepository folderRepository) {
        this.context = context;
        this.mailRepository = mailRepository;
        this.folderRepository = folderRepository;
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    public long getMailId(final String uid, long folderId) {
        Mail mail = mailRepository.getMail(folderId, uid);
        if (mail != null) {
            return mail.getId();
        }
        // -444 is returned when no mail matches the folder and uid.
        return -444L;
    }

    public long getFolderId(final String uuid, final String serverId) {
        MailFolder mailFolder = folderRepository.getMailFolder(uuid, serverId);
        if (mailFolder != null) {
            return mailFolder.getId();
        }
        // -300 is returned when no folder matches; `getFolderIdByPath` uses the same value.
        return -300L;
    }

    public long getFolderIdByPath(final String uuid, final String folderPath) {
        MailFolder mailFolder = folderRepository.getMailFolderByPath(uuid, folderPath);
        if (mailFolder != null) {
            return mailFolder.getId();
        }
        return -300L;
    }

    public DateFormat getDateFormat() {
        // A new date format is built on each call, unlike the time format, which is cached at
        // construction.
        return android.text.format.DateFormat.getDateFormat(context);
    }

    public DateFormat getTimeFormat() {
        return timeFormat;
    }
}
