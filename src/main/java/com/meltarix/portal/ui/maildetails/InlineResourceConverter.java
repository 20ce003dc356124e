/*
 * Rewrites the cid: references of a stored HTML body so each points at its downloaded inline
 * attachment. The body is read from the file path of its URI, and each regex match is looked up by
 * mail id and content id in the attachment table. A found local file becomes a FileProvider
 * content URI, and references with no local file stay as written. The result goes to a cache file
 * per mail. Null comes back when the account is unknown, the URI has no path, nothing was
 * replaced, or reading or writing fails.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.dao.AttachmentDao;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Points the "cid:" references of an HTML body at the downloaded inline attachments, in a copy of
 * the body named inlined_body_&lt;mailId&gt;.html in the cache folder.
 */
public class InlineResourceConverter {

    static final String INLINED_BODY_PREFIX = "inlined_body_";
    /**
     * Group 1 runs up to the first quote, whitespace, ')' or '>', so src="cid:logo@a" gives
     * logo@a; it is case-insensitive, so CID: matches too.
     */
    private static final Pattern CID_REFERENCE = Pattern.compile("cid:([^\"'\\s)>]+)", Pattern.CASE_INSENSITIVE);

    private final Context context;
    private final Preferences preferences;

    public InlineResourceConverter(Context context, Preferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * @return the URI of the converted copy, or null when nothing was converted
     */
    @Nullable
    public Uri convertInlineResources(long accountId, long mailId, Uri htmlBodyUri) {
        if (preferences.getAccount(accountId) == null || htmlBodyUri == null || htmlBodyUri.getPath() == null) {
            return null;
        }
        try {
            String html = new String(Files.readAllBytes(new File(htmlBodyUri.getPath()).toPath()), StandardCharsets.UTF_8);
            AttachmentDao attachmentDao = ComponentProvider.getApplicationComponent().getMailDatabase().attachmentDao();
            Matcher matcher = CID_REFERENCE.matcher(html);
            StringBuffer converted = new StringBuffer();
            boolean replaced = false;
            while (matcher.find()) {
                // Percent escapes are undone before the lookup, so logo%40a is looked up as
                // logo@a.
                String contentId = Uri.decode(matcher.group(1));
                // The mail view converts on the main thread, where Room reads nothing.
                String localUri = Maybe.fromCallable(() -> attachmentDao.getInlineAttachmentLocalPathUri(mailId, contentId))
                        .subscribeOn(Schedulers.io()).blockingGet();
                if (!TextUtils.isEmpty(localUri)) {
                    replaced = true;
                    // The app's content URI, as the mail view's long-tap menu on an image expects it.
                    Uri contentUri = FileProvider.getUriForFile(context, TokenizedAttachmentUriCreator.getAuthority(context),
                            new File(Uri.parse(localUri).getPath()));
                    // quoteReplacement keeps a $ or \ in the URI from being read as a group
                    // reference.
                    matcher.appendReplacement(converted, Matcher.quoteReplacement(contentUri.toString()));
                } else {
                    // An unresolved reference is written back unchanged; appendReplacement is
                    // still needed to copy the text before it.
                    matcher.appendReplacement(converted, Matcher.quoteReplacement(matcher.group()));
                }
            }
            // Copies the text after the last match; without it the end of the body would be
            // dropped.
            matcher.appendTail(converted);
            if (!replaced) {
                return null;
            }
            // One file per mail id, so converting the same mail again overwrites it.
            File target = new File(context.getCacheDir(), INLINED_BODY_PREFIX + mailId + ".html");
            Files.write(target.toPath(), converted.toString().getBytes(StandardCharsets.UTF_8));
            return Uri.fromFile(target);
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "Inline resources of mail %d not converted", mailId);
            return null;
        }
    }
}
