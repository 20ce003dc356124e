package com.meltarix.portal.ui.attachment.bottomview;

/**
 * Clicks on a row of the attachment list of the mail view.
 */
public interface AttachmentItemClickListener {

    void onItemClicked(long attachmentId, long accountId, long mailId, String attachmentFileName,
            String attachmentMimeType);

    void onSaveToFileClicked(long attachmentId, int position);

    void onSaveToCloudClicked(long attachmentId, String attachmentUri, String attachmentName,
            String temporaryUri, int position);
}
