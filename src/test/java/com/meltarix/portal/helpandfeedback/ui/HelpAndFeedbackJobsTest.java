/*
 * Walks the help screen end to end in a signed-in app. FAQ rows stored in the app's FAQ database
 * appear on the help screen, and tapping one opens its link in BlockedJsWebViewActivity. The
 * feedback entry opens the app's compose screen with the feedback subject and a report in the
 * body, and the toolbar's navigation button finishes the screen.
 */
package com.meltarix.portal.helpandfeedback.ui;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.nextIntent;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.room.Room;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.helpandfeedback.db.FAQDatabase;
import com.meltarix.portal.helpandfeedback.entities.FAQEntity;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.webview.BlockedJsWebViewActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class, qualifiers = "h2000dp")
public class HelpAndFeedbackJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void helpListsTheStoredFaqsOpensTheirLinksAndSendsFeedback() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            // The FAQ table as the FAQ download leaves it (FAQConfigBlock), in the app's FAQ database.
            Room.databaseBuilder(host, FAQDatabase.class, "faq_database").allowMainThreadQueries().build().faqDao()
                    .insertAll(Collections.singletonList(new FAQEntity(0, "How do I move a mail?", "https://help.example.com/move")));
            // The drawer's settings entry.
            host.startActivity(new Intent(host, SettingsActivity.class));
            Activity settings = next(host);
            click(settings, "Help and feedback");
            Activity help = next(settings);
            // waitFor gives the screen time to load the list before the row is clicked.
            waitFor(help, "How do I move a mail?");

            click(help, "How do I move a mail?");
            // nextIntent returns the intent the tap started; its component and url extra show
            // which screen opens and which page it loads.
            Intent link = nextIntent(help);
            assertEquals(BlockedJsWebViewActivity.class.getName(), link.getComponent().getClassName());
            assertEquals("https://help.example.com/move", link.getStringExtra("url"));

            // The version history the app keeps: an earlier version, then this one.
            help.getSharedPreferences("app_versions", Activity.MODE_PRIVATE).edit().putString("formatted_version_history", "7.33,").commit();
            click(help, "Send us your feedback");
            // The app's own compose screen opens with the subject and the report.
            Activity compose = next(help);
            TextView subject = compose.findViewById(R.id.compose_subject);
            TextView body = compose.findViewById(R.id.compose_body);
            // The compose fields may still be empty when the screen starts, so the test waits for
            // a non-empty subject before reading both fields.
            AppDriver.until(() -> subject.getText().length() > 0);
            assertEquals(help.getString(R.string.feedback_mail_subject), subject.getText().toString());
            // The body must contain the signed-in account's address, AppDriver.EMAIL, as well as
            // the version history line.
            assertTrue(body.getText().toString().contains(AppDriver.EMAIL));
            assertTrue(body.getText().toString().contains("Version History: [7.33, 7.34]"));
            // The test goes back to the help screen first, because the close check is made on the
            // help activity.
            AppDriver.returnTo(help);

            // The toolbar's close button leaves the screen.
            AppDriver.clickToolbarNavigation(help);
            assertTrue(help.isFinishing());
        } finally {
            server.stop();
        }
    }
}
