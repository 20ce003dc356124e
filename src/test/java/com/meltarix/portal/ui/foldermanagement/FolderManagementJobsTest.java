/*
 * Drives the folder management screen against a stub mail server started for each test, and checks
 * each change both in the server's store and in the screen's list or the drawer. Each test signs
 * in, opens the screen from the drawer's folder settings, finds list rows by their trimmed text
 * and works the dialogs that open, through helpers that act on the latest dialog shown. The server
 * work happens off the main thread, so the checks loop, sleeping and idling the main looper, until
 * the store shows the change. The server is stopped in a finally block, whether or not the test
 * passes.
 */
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
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Folder management, opened from the drawer's folder settings: renaming, creating and deleting a folder, the spam
 * folder's expiry days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class FolderManagementJobsTest {

    /**
     * JUnit 4 requires rule fields to be public; the rule wraps every test in this class.
     */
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
            // The folder list is the first child of the settings container, the same lookup list()
            // does.
            ListView list = (ListView) ((android.view.ViewGroup) management.findViewById(R.id.settings_container)).getChildAt(0);
            // The inbox keeps the name the folder listing gives it: its row opens no renaming.
            shadowOf(list).performItemClick(position(list, "Inbox"));
            // Idling first lets any dialog the tap would open appear, so the null check below is
            // meaningful.
            ShadowLooper.idleMainLooper();
            assertNull(ShadowDialog.getLatestDialog());
            shadowOf(list).performItemClick(position(list, "Projekte"));
            ShadowLooper.idleMainLooper();
            chooseAction(0); // Rename
            enterInDialog("Kunden");
            // Up to 200 rounds of 50 ms, about ten seconds, for the rename to reach the store; the
            // assert after the loop reports a timeout as a failure.
            for (int i = 0; i < 200 && !"Kunden".equals(server.getStore().folderName(EMAIL, "F100")); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Kunden", server.getStore().folderName(EMAIL, "F100"));
            // "F100" is the store's id for the folder listed as "Projekte", so the screen must
            // show the new name for the same folder.
            assertTrue(waitFor(management, "Kunden").contains("Kunden"));
            // A folder made elsewhere shows once the menu's refresh has listed the server's folders.
            server.getStore().addFolder(EMAIL, "Rechnungen");
            // The screen's toolbar carries the menu (the app's theme has no action bar) and the up arrow.
            Toolbar toolbar = management.findViewById(R.id.toolbar);
            // performIdentifierAction returns false when no menu item has that id, so the assert
            // also checks that the item exists.
            assertTrue(toolbar.getMenu().performIdentifierAction(1, 0)); // Refresh
            assertTrue(waitFor(management, "Rechnungen").contains("Rechnungen"));
            clickToolbarNavigation(management);
            // The up arrow must finish the management screen before the drawer of the host is
            // opened again.
            assertTrue(management.isFinishing());
            clickToolbarNavigation(host);
            assertTrue(clickComposeLabel(host, "Show all folders"));
            assertTrue(waitForCompose(host, "Kunden").contains("Kunden"));
        } finally {
            server.stop();
        }
    }

    /** A new folder from the menu reaches the server and the drawer; an empty name is refused; one below a folder is its subfolder. */
    @Test
    public void aNewFolderAppearsOnTheServerAndInTheDrawer() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            Activity management = openManagement(host);
            Toolbar toolbar = management.findViewById(R.id.toolbar);
            assertTrue(toolbar.getMenu().performIdentifierAction(3, 0)); // New folder
            ShadowLooper.idleMainLooper();
            // A name of only spaces is refused with a toast instead of reaching the server; the
            // menu is then used again to open a fresh dialog.
            enterInDialog("  ");
            assertEquals(management.getString(R.string.folder_management_invalid_name), ShadowToast.getTextOfLatestToast());
            assertTrue(toolbar.getMenu().performIdentifierAction(3, 0));
            ShadowLooper.idleMainLooper();
            enterInDialog("Reisen");
            AppDriver.until(() -> server.getStore().folderId(EMAIL, "Reisen") != null);
            assertTrue(waitFor(management, "Reisen").contains("Reisen"));

            ListView list = list(management);
            shadowOf(list).performItemClick(position(list, "Projekte"));
            ShadowLooper.idleMainLooper();
            chooseAction(1); // New subfolder
            enterInDialog("Angebote");
            AppDriver.until(() -> server.getStore().folderId(EMAIL, "Angebote") != null);
            // The new folder's id ends in the id of "Projekte", so the folder was created below it
            // and not at the top level.
            assertTrue(server.getStore().folderId(EMAIL, "Angebote").endsWith("/F100"));
            clickToolbarNavigation(management);
            clickToolbarNavigation(host);
            assertTrue(clickComposeLabel(host, "Show all folders"));
            assertTrue(waitForCompose(host, "Reisen").contains("Reisen"));
        } finally {
            server.stop();
        }
    }

    /** Cancelling the confirmation keeps the folder; confirming deletes it on the server and in the drawer. */
    @Test
    public void aFolderDeletedAfterConfirmingIsGoneAndCancellingKeepsIt() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            Activity management = openManagement(host);
            ListView list = list(management);
            shadowOf(list).performItemClick(position(list, "Archiv 2026"));
            ShadowLooper.idleMainLooper();
            // The third action of the folder's list asks for confirmation before deleting.
            chooseAction(2); // Delete
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            // Cancelling starts no work to wait for, so a fixed pause gives a wrongly sent delete
            // time to reach the store before the name is checked.
            Thread.sleep(500);
            assertEquals("Archiv 2026", server.getStore().folderName(EMAIL, "F101"));

            // The same list object is used again: after the cancel, its rows still hold the
            // folder.
            shadowOf(list).performItemClick(position(list, "Archiv 2026"));
            ShadowLooper.idleMainLooper();
            chooseAction(2);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.until(() -> server.getStore().folderName(EMAIL, "F101") == null);
            // The row goes away from the list only after the store has lost it, so both are
            // awaited.
            AppDriver.until(() -> !texts(list).contains("Archiv 2026"), () -> texts(list).toString());
            clickToolbarNavigation(management);
            clickToolbarNavigation(host);
            assertTrue(clickComposeLabel(host, "Show all folders"));
            assertTrue(waitForCompose(host, "Projekte").contains("Projekte"));
            // The drawer is rebuilt from the folders that remain, so "Projekte" is present and the
            // deleted folder is not.
            assertFalse(AppDriver.composeTexts(host).contains("Archiv 2026"));
        } finally {
            server.stop();
        }
    }

    /** The spam folder's expiry days reach the server. */
    @Test
    public void aChangedExpiryReachesTheServer() throws Exception {
        MailServer server = startServer();
        try {
            Activity management = openManagement(signedInInbox());
            ListView list = list(management);
            shadowOf(list).performItemClick(position(list, "Spam"));
            ShadowLooper.idleMainLooper();
            // The spam row opens an input dialog filled with the current expiry of 30 days, not
            // the action list other folders show.
            assertEquals("30", dialogText().getText().toString());
            enterInDialog("7");
            AppDriver.until(() -> server.getStore().folderExpireDays(EMAIL, "SPAM") == 7);
        } finally {
            server.stop();
        }
    }

    /**
     * Same steps as the start of the rename test; waiting for "Projekte" makes sure the list is
     * loaded before a caller looks up rows.
     */
    private static Activity openManagement(HostActivity host) throws Exception {
        clickToolbarNavigation(host);
        waitForCompose(host, "Show all folders");
        assertTrue(clickComposeLabel(host, "Folder settings"));
        Activity management = next(host);
        waitFor(management, "Projekte");
        return management;
    }

    private static ListView list(Activity management) {
        // Assumes the list is the container's first child; another layout would fail this cast.
        return (ListView) ((android.view.ViewGroup) management.findViewById(R.id.settings_container)).getChildAt(0);
    }

    private static java.util.List<String> texts(ListView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Trimmed the same way position() does, so the texts can be compared with row names
            // directly.
            names.add(list.getItemAtPosition(i).toString().trim());
        }
        return names;
    }

    /** Taps the action of the shown folder's action list. */
    private static void chooseAction(int action) {
        // The action list of the dialog opened by the last tap on a folder row; its order decides
        // the index passed in.
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The position doubles as the row id; no view is passed, since the list's click listener
        // does not need one here.
        actions.performItemClick(null, action, action);
        ShadowLooper.idleMainLooper();
    }

    private static EditText dialogText() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text field is the first child of the dialog's custom view frame, so this only works
        // for dialogs built with a custom view.
        return (EditText) ((android.widget.FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    /** Types the text into the shown dialog and confirms it. */
    private static void enterInDialog(String text) {
        // The dialog shown last must be one with a text field, or dialogText fails.
        dialogText().setText(text);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's handler and anything it posts to the main thread.
        ShadowLooper.idleMainLooper();
    }

    private static int position(ListView list, String name) {
        int position = 0;
        // Linear search from the top by trimmed text; the name must be present in the list.
        while (!list.getItemAtPosition(position).toString().trim().equals(name)) {
            position++;
        }
        return position;
    }
}
