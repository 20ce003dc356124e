/*
 * Builds a compose attachment from a content or file URI. It reads the display name and size from
 * the provider's metadata for the original URI. When those are missing, it falls back to the
 * `_data` path, the local URI's last path segment, a MIME type guessed from the extension, or the
 * size measured from the local file or descriptor. It also estimates the base64-encoded size.
 */
package com.meltarix.portal.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mimeutils.MimeUtility;
import com.meltarix.portal.model.GenericComposeAttachment;

import java.io.File;
import java.io.FileNotFoundException;

import timber.log.Timber;

public class AttachmentHelper {
    /**
     * This is about 4/3, since base64 turns every 3 bytes into 4 characters; for example, 300
     * bytes gives (int)(300 × 1.3333334) = 400.
     */
    public static final float BASE_64_ENCODING_RATE = 1.3333334f;
    public static final String FORWARD_URI_ATTACHMENT = "forward://";
    public static final String SMARTDRIVE_URI_ATTACHMENT = "smartdrive://";
    public static final String FILE = "file";
    public static final String CONTENT = "content";

    @NonNull
    public static GenericComposeAttachment createGenericAttachmentFromUri(@NonNull final Context context,
                                                                          @NonNull final Uri localUri,
                                                                          @NonNull final Uri originalUri) {
        ContentResolver contentResolver = context.getContentResolver();

        String displayName = null;
        long size = 0L;
        // Metadata comes from `originalUri`, while a missing size is measured from `localUri`,
        // which is why the two URIs are kept apart.
        Cursor metadataCursor = contentResolver.query(originalUri, null, null, null, null);
        if (metadataCursor != null) {
            try {
                if (metadataCursor.moveToFirst()) {
                    final int columnIndex = metadataCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                    displayName = metadataCursor.getString(columnIndex);
                    if (displayName == null) {
                        displayName = extractNameFromData(metadataCursor);
                    }
                    // The size column is optional: a missing column gives -1 here and leaves
                    // `size` at 0, which sends it to the fallback below.
                    final int sizeIndex = metadataCursor.getColumnIndex(OpenableColumns.SIZE);
                    if (sizeIndex >= 0) {
                        size = metadataCursor.getLong(sizeIndex);
                    }
                }
            } finally {
                metadataCursor.close();
            }
        }

        if (displayName == null) {
            // if the URI does not contain a filename we use the last path segment instead
            displayName = localUri.getLastPathSegment();
        }

        String contentType = contentResolver.getType(originalUri);
        // If the provider has no type, the MIME type is guessed from the file name's extension.
        if (contentType == null) {
            contentType = MimeUtility.INSTANCE.getMimeTypeByExtension(displayName);
        }

        // A size of 0 or less counts as unknown, and `readFileSize` may still return -1 if it
        // cannot measure the file.
        if (size <= 0) {
            size = readFileSize(contentResolver, localUri);
        }

        GenericComposeAttachment attachment = new GenericComposeAttachment();
        attachment.setUri(originalUri);
        attachment.setLocalUri(localUri);
        attachment.setContentType(contentType);
        attachment.setName(displayName);
        attachment.setSize(size);
        // The result is truncated to int, so the estimate ignores the padding needed to round up
        // to a multiple of 4.
        int base64Size = (int) (size * AttachmentHelper.BASE_64_ENCODING_RATE);
        attachment.setBase64EncodedSize(base64Size);
        return attachment;
    }

    @SuppressWarnings("PMD.AvoidCatchingGenericException")
    private static String extractNameFromData(@NonNull final Cursor cursor) {
        String displayName = null;
        try {
            // The column is checked before `getColumnIndexOrThrow`, so providers without `_data`
            // just return null; any other failure is logged and also gives null.
            if (cursor.getColumnIndex(MediaStore.Images.Media.DATA) != -1) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String data = cursor.getString(columnIndex);
                if (data != null) {
                    displayName = Uri.parse(data).getLastPathSegment();
                    return displayName;
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "Error while extracting name from _data field");
        }
        return displayName;
    }

    @SuppressWarnings("PMD.AvoidReassigningParameters")
    private static long readFileSize(@NonNull final ContentResolver contentResolver, @NonNull final Uri localUri) {
        // -1 remains the result for schemes other than file and content, and when the descriptor
        // cannot be opened.
        long size = -1L;
        if (AttachmentHelper.FILE.equals(localUri.getScheme())) {
            if (localUri.getPath() != null) {
                File file = new File(localUri.getPath());
                size = file.length();
            }
        } else if (AttachmentHelper.CONTENT.equals(localUri.getScheme())) {
            ParcelFileDescriptor file = null;
            try {
                file = contentResolver.openFileDescriptor(localUri, "r");
                if (file != null) {
                    size = file.getStatSize();
                }
            } catch (FileNotFoundException e) {
                Timber.e(e, "contentResolver.openFileDescriptor(uri, r).getStatSize()");
            } finally {
                // The descriptor is closed on every path, including after a
                // `FileNotFoundException`.
                Io.closeQuietly(file);
            }
        }
        return size;
    }
}
