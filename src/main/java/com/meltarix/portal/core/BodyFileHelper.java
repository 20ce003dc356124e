package com.meltarix.portal.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.portal.html.HtmlSanitizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.NoSuchElementException;
import java.util.Scanner;

import timber.log.Timber;

/**
 * This helper class helps to deal with mail body files and their file URIs.
 * <p>
 * Folder structure is in the form: cache/[BODY_DIR_NAME]/[ACCOUNT_UUID]/[fileName]
 */
public class BodyFileHelper {

    public static final String BODY_DIR_NAME = "room_mail_bodies";

    /**
     * Copies the stream in 1 KB chunks and stops on the first read that returns 0 or less. Any
     * failure is only logged, and the partly written file is deleted. The input stream is closed
     * in every case, so callers must not reuse it.
     */
    public static void copyInputStreamToFile(InputStream in, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            Timber.e(e, "Error copying InputStream to file");
            //try to delete file since it will be corrupt
            if (!file.delete()) {
                Timber.e(e, "Error also trying to delete the file");
            }
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Timber.e(e, "Error copying InputStream to file");
            }
        }

    }

    /**
     * PGP bodies are written byte for byte with no sanitizing. Other bodies go through the HTML
     * sanitizer. Only the sanitizer can report truncation, so the PGP path always returns false.
     */
    public static boolean saveToFile(InputStream bodyStream, File bodyFile, String contentType, final boolean isPGP)
            throws IOException {
        boolean truncated = false;
        if (isPGP) {
            copyInputStreamToFile(bodyStream, bodyFile);
        } else {
            truncated = HtmlSanitizer.sanitizeStreamAndSaveHTMLToFile(bodyStream, bodyFile, contentType);
        }
        return truncated;
    }

    /**
     * Generates new Directory if not existing yet, or returns existing one. Directory is created in cache/room_mail_bodies/accountUuid/
     *
     * @param context     Context used for creating directory and access to cache dir
     * @param accountUuid Uid of the account the mail belongs to
     * @return The File wrapper for new or already existing directory
     */
    public static File getBodyDirectory(final Context context, final String accountUuid) {
        File bodyDir = new File(context.getCacheDir(), BODY_DIR_NAME);
        bodyDir = new File(bodyDir, accountUuid);
        // A failed mkdirs is only logged, and the directory is returned anyway, so later writes
        // into it can still fail.
        if (!bodyDir.exists()) {
            boolean dirExists = bodyDir.mkdirs();
            if (!dirExists) {
                Timber.e("The directory does not exist and could not be created for path: %s", bodyDir.getAbsolutePath());
            }
        }
        return bodyDir;
    }

    public static File getOldMailBodyDirectory(final Context context) {
        File cacheDir = context.getCacheDir();
        return new File(cacheDir, "bodies");
    }

    public static File getNewFile(final Context context, final String accountUuid) {
        File bodyDir = getBodyDirectory(context, accountUuid);
        // The name is the current time in milliseconds, so two calls in the same millisecond for
        // one account return the same file.
        return new File(bodyDir, String.format("%s.html", System.currentTimeMillis()));
    }

    public static File getNewFileForMailBody(final Context context, final String accountUuid, final String mailUuid) {
        File bodyDir = getBodyDirectory(context, accountUuid);
        return new File(bodyDir, String.format("%s.html", mailUuid));
    }

    /**
     * Get the File Object from a Uri.
     *
     * @return The file the uri is pointing to.
     */
    public static File getFileFromFileUri(final Uri fileUri) {
        return new File(fileUri.getPath());
    }

    public Uri getUriFromString(String fileUri) {
        if (!TextUtils.isEmpty(fileUri)) {
            Uri uri = Uri.parse(fileUri);
            if (uri != null && uri.toString().startsWith("file:///")) {
                return uri;
            }
        }

        return null;
    }

    /**
     * Reads only the first line, decoded as UTF-8. Returns null when the file cannot be opened or
     * is empty.
     */
    public String readLine(Uri fileUri) {
        File bodyFile = new File(fileUri.getPath());
        try (Scanner scanner = new Scanner(bodyFile, "UTF-8")) {
            return scanner.nextLine();
        } catch (IOException | NoSuchElementException e) {
            Timber.i(e, "Could not load file with body");
            return null;
        }
    }
}
