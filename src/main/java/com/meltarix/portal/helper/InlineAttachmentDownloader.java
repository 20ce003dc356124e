/*
 * Downloads a mail's inline attachments by creating a new DownloadInlineAttachmentsCommand on each
 * call and subscribing the caller's callbacks to its observable.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.ui.attachment.Attachment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class InlineAttachmentDownloader {

    private final CommandFactory commandFactory;
    private final AttachmentRepository attachmentRepository;

    public InlineAttachmentDownloader(CommandFactory commandFactory, AttachmentRepository attachmentRepository) {
        this.commandFactory = commandFactory;
        this.attachmentRepository = attachmentRepository;
    }

    public Disposable downloadInlineAttachments(long mailId,
            long accountId,
            Consumer<Optional<Attachment>> onSuccess,
            Action onComplete,
            Consumer<Throwable> onError) {

        DownloadInlineAttachmentsCommand downloadAttachmentsCommand = new DownloadInlineAttachmentsCommand(mailId,
                accountId,
                commandFactory,
                attachmentRepository);

        // onSuccess receives each emitted Optional, onError any failure and onComplete the end.
        // The caller owns the returned Disposable, and disposing it stops delivery to these
        // callbacks.
        return downloadAttachmentsCommand.asyncObservable().subscribe(onSuccess, onError, onComplete);
    }
}
