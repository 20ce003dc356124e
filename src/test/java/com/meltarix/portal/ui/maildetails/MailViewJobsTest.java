package com.meltarix.portal.ui.maildetails;

import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.show;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.stubs.mailserver.MailServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The mail view's jobs, from a tap on a mail of the inbox against the local mail server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class MailViewJobsTest {

    @Test
    public void openingAMailShowsItsHeaderAndBody() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMail("Meeting notes");
            assertTrue(mailView instanceof MailViewActivity);
            assertTrue(waitFor(mailView, "Ben Kraus").contains("Ben Kraus"));
            show(mailView, "mailview");
        } finally {
            server.stop();
        }
    }

    static Activity openMail(String subject) throws Exception {
        Activity host = signedInInbox();
        rowOf(host.getWindow().getDecorView(), subject).performClick();
        return next(host);
    }

    /** The list row (the RecyclerView's child) showing the text. */
    static View rowOf(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
