package com.meltarix.portal.ui.foldermanagement;

import static com.meltarix.portal.AppDriver.EMAIL;
import static com.meltarix.portal.AppDriver.clickComposeLabel;
import static com.meltarix.portal.AppDriver.clickToolbarNavigation;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.AppDriver.waitForCompose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Folder management, opened from the drawer's folder settings: renaming a folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class FolderManagementJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void renamingAFolderRenamesItOnTheServerAndInTheDrawerAndARefreshShowsANewFolder() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            clickToolbarNavigation(host);
            waitForCompose(host, "Show all folders");
            assertTrue(clickComposeLabel(host, "Folder settings"));
            Activity management = next(host);
            waitFor(management, "Projekte");
            ListView list = (ListView) ((android.view.ViewGroup) management.findViewById(R.id.settings_container)).getChildAt(0);
            // The inbox keeps the name the folder listing gives it: its row opens no renaming.
            shadowOf(list).performItemClick(position(list, "Inbox"));
            ShadowLooper.idleMainLooper();
            assertNull(ShadowDialog.getLatestDialog());
            shadowOf(list).performItemClick(position(list, "Projekte"));
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText name = (EditText) ((android.widget.FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
            name.setText("Kunden");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 200 && !"Kunden".equals(server.getStore().folderName(EMAIL, "F100")); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Kunden", server.getStore().folderName(EMAIL, "F100"));
            assertTrue(waitFor(management, "Kunden").contains("Kunden"));
            // A folder made elsewhere shows once the menu's refresh has listed the server's folders.
            server.getStore().addFolder(EMAIL, "Rechnungen");
            // The screen's toolbar carries the menu (the app's theme has no action bar) and the up arrow.
            Toolbar toolbar = management.findViewById(R.id.toolbar);
            assertTrue(toolbar.getMenu().performIdentifierAction(1, 0)); // Refresh
            assertTrue(waitFor(management, "Rechnungen").contains("Rechnungen"));
            clickToolbarNavigation(management);
            assertTrue(management.isFinishing());
            clickToolbarNavigation(host);
            assertTrue(clickComposeLabel(host, "Show all folders"));
            assertTrue(waitForCompose(host, "Kunden").contains("Kunden"));
        } finally {
            server.stop();
        }
    }

    private static int position(ListView list, String name) {
        int position = 0;
        while (!list.getItemAtPosition(position).toString().trim().equals(name)) {
            position++;
        }
        return position;
    }
}
