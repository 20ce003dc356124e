package com.meltarix.portal.mail.maillist.view;

import static com.meltarix.portal.AppDriver.EMAIL;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.stubs.mailserver.MailStore;
import com.meltarix.portal.trackandtrace.ui.orders.OrdersJobsTest;
import com.meltarix.portal.ui.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import de.web.mobile.android.mail.R;

/**
 * The mail list's actions from the signed-in inbox (selection's action mode, swipe, empty button, pull to
 * refresh, also offline), each through the operation queue to the local mail server's store.
 */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: under the bottom bar the list shows the rows the tests act on.
@Config(shadows = AppDriver.AuthenticatingAccountManager.class, qualifiers = "w411dp-h891dp")
public class MailListActionsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    private MailServer server;
    private MailStore store;
    private HostActivity host;

    @Before
    public void signIn() throws Exception {
        server = startServer();
        store = server.getStore();
        host = signedInInbox();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void readAndStarActionsReachTheServer() throws Exception {
        long inboxUnread = folderCounts(0)[1];
        select("Meeting notes");
        // The selected row shows it: its badge is checked.
        AppDriver.until(() -> row("Meeting notes").findViewById(R.id.contactBadgeCheckedImageView).getVisibility() == View.VISIBLE);
        // A mail the outbox sends meanwhile leaves the inbox's selection alone.
        OutboxSyncModule.INSTANCE.getOutboxSyncComponent().getMailSentEventDispatcher().dispatch(new MailSentEvent(list().getCurrentAccountId()));
        ShadowLooper.idleMainLooper();
        action(R.id.toggle_read);
        waitUntil(() -> store.isMailRead(EMAIL, "M1"));
        // The drawer's unread count follows at once.
        assertEquals(inboxUnread - 1, folderCounts(0)[1]);
        // The selection's menu follows the mail: read now, it offers to mark it unread.
        String markUnread = host.getString(R.string.message_list_mark_unread_action);
        waitUntil(() -> markUnread.equals(String.valueOf(actionMenu().findItem(R.id.toggle_read).getTitle())));
        assertEquals(markUnread, String.valueOf(actionMenu().findItem(R.id.toggle_read).getTitle()));
        // Its icon, which the menu sets, shows in the bar.
        assertTrue(((androidx.appcompat.view.menu.MenuItemImpl) actionMenu().findItem(R.id.toggle_read)).requestsActionButton());
        // The selection outlives a turn of the phone.
        host = AppDriver.rotated(host);
        waitUntil(() -> actionMode() != null && "1".equals(String.valueOf(actionMode().getTitle())));
        action(R.id.toggle_star);
        waitUntil(() -> store.isMailFlagged(EMAIL, "M1"));
        assertTrue(store.isMailRead(EMAIL, "M1") && store.isMailFlagged(EMAIL, "M1"));
    }

    /** Select all prepares the menu for the whole selection: unread mails joined a read one. */
    @Test
    public void selectAllPreparesTheMenuForTheWholeSelection() throws Exception {
        select("Your order 4711 has shipped");
        String markUnread = host.getString(R.string.message_list_mark_unread_action);
        waitUntil(() -> markUnread.equals(String.valueOf(actionMenu().findItem(R.id.toggle_read).getTitle())));
        action(R.id.select_all);
        String markRead = host.getString(R.string.message_list_mark_read_action);
        waitUntil(() -> markRead.equals(String.valueOf(actionMenu().findItem(R.id.toggle_read).getTitle())));
        assertEquals(markRead, String.valueOf(actionMenu().findItem(R.id.toggle_read).getTitle()));
        assertFalse(actionMenu().findItem(R.id.select_all).isVisible());
    }

    /** Reply from the selection replies to the selected mail and ends the selection. */
    @Test
    public void replyFromTheSelectionRepliesToTheSelectedMail() throws Exception {
        select("Meeting notes");
        action(R.id.reply);
        android.content.Intent compose = AppDriver.nextIntent(host);
        assertEquals("reply", compose.getAction());
        long accountId = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId();
        long mailId = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getMailProviderClient()
                .querySearchForMails("Meeting notes", accountId)).get(0).getId();
        assertEquals(mailId, compose.getLongExtra("quote_mail_id_key", -1));
        waitUntil(() -> actionMode() == null);
        assertNull(actionMode());
    }

    @Test
    public void spamActionMovesTheMailToSpam() throws Exception {
        select("Lunch on Friday?");
        action(R.id.mark_as_spam);
        waitUntil(() -> "SPAM".equals(store.folderOfMail(EMAIL, "M3")) && !texts(host).contains("Lunch on Friday?"));
        assertEquals("SPAM", store.folderOfMail(EMAIL, "M3"));
        assertFalse(texts(host).contains("Lunch on Friday?"));
    }

    @Test
    public void notSpamActionMovesTheMailFromTheSpamFolderToTheInbox() throws Exception {
        openFolder(5);
        waitUntil(() -> texts(host).contains("You have won!"));
        // The folder's header says when the server deletes its mails (the seed's 30 days).
        String expiry = host.getResources().getQuantityString(R.plurals.mail_list_folder_expiry_days, 30, 30);
        waitUntil(() -> texts(host).contains(expiry));
        assertTrue(texts(host).contains(expiry));
        long inboxUnread = folderCounts(0)[1];
        select("You have won!");
        action(R.id.mark_as_not_spam);
        waitUntil(() -> "INBOX".equals(store.folderOfMail(EMAIL, "M5")) && !texts(host).contains("You have won!"));
        assertEquals("INBOX", store.folderOfMail(EMAIL, "M5"));
        assertFalse(texts(host).contains("You have won!"));
        // The unread mail counts in the inbox at once.
        assertEquals(inboxUnread + 1, folderCounts(0)[1]);
        // Nothing is left selected: the action mode has ended.
        assertNull(actionMode());
    }

    /** A mail deleted in the spam folder is deleted for good: the spam folder's counts drop, the trash's stay. */
    @Test
    public void deleteInTheSpamFolderDeletesForGoodAndLeavesTheTrashCounts() throws Exception {
        openFolder(5);
        waitUntil(() -> texts(host).contains("You have won!"));
        long[] spam = folderCounts(5);
        long[] trash = folderCounts(3);
        select("You have won!");
        action(R.id.delete);
        waitUntil(() -> store.folderOfMail(EMAIL, "M5") == null && !texts(host).contains("You have won!"));
        assertNull(store.folderOfMail(EMAIL, "M5"));
        assertArrayEquals(new long[]{spam[0] - 1, spam[1] - 1}, folderCounts(5));
        assertArrayEquals(trash, folderCounts(3));
    }

    @Test
    public void moveActionMovesTheMailToTheChosenFolder() throws Exception {
        select("Your order 4711 has shipped");
        action(R.id.move);
        chooseFolder("Projekte");
        waitUntil(() -> "F100".equals(store.folderOfMail(EMAIL, "M2")) && !texts(host).contains("Your order 4711 has shipped"));
        assertEquals("F100", store.folderOfMail(EMAIL, "M2"));
        assertFalse(texts(host).contains("Your order 4711 has shipped"));
    }

    @Test
    public void aMoveTheServerRefusesIsUndoneInTheList() throws Exception {
        store.removeFolder(EMAIL, "F101");
        select("Meeting notes");
        action(R.id.move);
        chooseFolder("Archiv 2026");
        waitUntil(() -> !texts(host).contains("Meeting notes"));
        waitUntil(() -> texts(host).contains("Meeting notes"));
        assertTrue(texts(host).contains("Meeting notes"));
        assertEquals("INBOX", store.folderOfMail(EMAIL, "M1"));
        // The list tells why.
        String why = "1 mail could not be moved.";
        waitUntil(() -> texts(host).stream().anyMatch(text -> text.startsWith(why)));
        assertTrue(texts(host).toString(), texts(host).stream().anyMatch(text -> text.startsWith(why)));
    }

    /** A move that never reaches the server is undone when its tries end, and the list names the connection as why. */
    @Test
    public void aMoveThatNeverReachesTheServerBlamesTheConnection() throws Exception {
        select("Meeting notes");
        action(R.id.move);
        server.stop();
        chooseFolder("Projekte");
        String why = host.getString(R.string.operation_queue_network_error);
        for (int i = 0; i < 400 && texts(host).stream().noneMatch(text -> text.startsWith("1 mail could not be moved.")); i++) {
            AppDriver.waitForWork(host, "RetryOperationsWorker", work -> true);
        }
        assertTrue(texts(host).toString(), texts(host).stream().anyMatch(text -> text.startsWith("1 mail could not be moved.") && text.contains(why)));
        waitUntil(() -> texts(host).contains("Meeting notes"));
        assertTrue(texts(host).contains("Meeting notes"));
    }

    @Test
    public void aDeleteTheServerNeverTakesIsUndoneWhenItsTriesEnd() throws Exception {
        server.stop();
        select("Meeting notes");
        action(R.id.delete);
        waitUntil(() -> !texts(host).contains("Meeting notes"));
        // The device is online, the server out of reach: each try waits for the network, which is there at once.
        for (int i = 0; i < 400 && !texts(host).contains("Meeting notes"); i++) {
            AppDriver.waitForWork(host, "RetryOperationsWorker", work -> true);
        }
        assertTrue(texts(host).contains("Meeting notes"));
        String why = "1 mail could not be deleted.";
        waitUntil(() -> texts(host).stream().anyMatch(text -> text.startsWith(why)));
        assertTrue(texts(host).toString(), texts(host).stream().anyMatch(text -> text.startsWith(why)));
    }

    /** A mark-read the server never takes is taken back for the mails it changed: one read before stays read. */
    @Test
    public void aMarkReadTheServerNeverTakesLeavesTheMailsReadBeforeAsTheyWere() throws Exception {
        long inboxUnread = folderCounts(0)[1];
        select("Meeting notes");
        select("Your order 4711 has shipped");
        waitUntil(() -> "2".equals(String.valueOf(actionMode().getTitle())));
        assertEquals("2", String.valueOf(actionMode().getTitle()));
        server.stop();
        action(R.id.toggle_read);
        for (int i = 0; i < 400 && folderCounts(0)[1] != inboxUnread - 1; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Marked read at once: the unread one counts no more.
        assertEquals(inboxUnread - 1, folderCounts(0)[1]);
        for (int i = 0; i < 400 && folderCounts(0)[1] < inboxUnread; i++) {
            AppDriver.waitForWork(host, "RetryOperationsWorker", work -> true);
        }
        assertEquals(inboxUnread, folderCounts(0)[1]);
    }

    @Test
    public void deleteActionPutsTheMailInTheTrashWhichEmptyClears() throws Exception {
        select("Your order 4711 has shipped");
        action(R.id.delete);
        waitUntil(() -> "TRASH".equals(store.folderOfMail(EMAIL, "M2")) && !texts(host).contains("Your order 4711 has shipped"));
        assertEquals("TRASH", store.folderOfMail(EMAIL, "M2"));
        assertFalse(texts(host).contains("Your order 4711 has shipped"));

        openFolder(3);
        waitUntil(() -> texts(host).contains("Your order 4711 has shipped"));
        // Every mail goes for good, so the user is asked first: Cancel keeps them.
        click("Empty folder");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(host.getString(R.string.empty_folder_dialog_text)));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(host).contains("Your order 4711 has shipped"));
        click("Empty folder");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> store.mailCount(EMAIL, "TRASH") == 0 && !texts(host).contains("Your order 4711 has shipped"));
        assertEquals(0, store.mailCount(EMAIL, "TRASH"));
    }

    @Test
    public void aSwipedMailGoesToTheTrashAndUndoBringsItBack() throws Exception {
        swipe("Lunch on Friday?");
        waitUntil(() -> "TRASH".equals(store.folderOfMail(EMAIL, "M3")) && texts(host).contains("Undo"));
        assertEquals("TRASH", store.folderOfMail(EMAIL, "M3"));
        assertFalse(texts(host).contains("Lunch on Friday?"));
        // The offer outlives a turn of the phone.
        host = AppDriver.rotated(host);
        waitUntil(() -> texts(host).contains("Undo"));
        // A finger on Undo: whatever lies on top there takes the touch.
        AppDriver.touch(host, "Undo");
        waitUntil(() -> "INBOX".equals(store.folderOfMail(EMAIL, "M3")) && texts(host).contains("Lunch on Friday?"));
        assertEquals("INBOX", store.folderOfMail(EMAIL, "M3"));
        assertTrue(texts(host).contains("Lunch on Friday?"));
    }

    /** An offer left for the orders (the snackbar goes with the list's view) is not made again on the way back. */
    @Test
    public void anUndoOfferLeftForTheOrdersIsNotMadeAgainOnTheWayBack() throws Exception {
        swipe("Lunch on Friday?");
        waitUntil(() -> "TRASH".equals(store.folderOfMail(EMAIL, "M3")) && texts(host).contains("Undo"));
        OrdersJobsTest.openOrders(host);
        host.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> texts(host).contains("Meeting notes"));
        assertTrue(texts(host).contains("Meeting notes"));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(texts(host).contains("Undo"));
    }

    /**
     * A swipe in the spam asks first; confirmed on the screen the system restored after it ended the process (a new
     * view model), the mail is deleted for good.
     */
    @Test
    public void aMailSwipedInTheSpamIsDeletedForGoodOnceConfirmed() throws Exception {
        openFolder(5);
        // The folder's header shows once the screen's view model has taken the folder (and its kind) in.
        String expiry = host.getResources().getQuantityString(R.plurals.mail_list_folder_expiry_days, 30, 30);
        waitUntil(() -> texts(host).contains("You have won!") && texts(host).contains(expiry));
        swipe("You have won!");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host, state);
        ShadowDialog.getLatestDialog().dismiss();
        host = Robolectric.buildActivity(HostActivity.class, host.getIntent()).setup(state).get();
        ShadowLooper.idleMainLooper();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> store.folderOfMail(EMAIL, "M5") == null);
        assertNull(store.folderOfMail(EMAIL, "M5"));
    }

    @Test
    public void aSwipedDraftLeavesTheDraftsForTheTrash() throws Exception {
        // Coming from the spam, the drafts do not take over its header of the days its mails are kept.
        openFolder(5);
        String expiry = host.getResources().getQuantityString(R.plurals.mail_list_folder_expiry_days, 30, 30);
        waitUntil(() -> texts(host).contains(expiry));
        openFolder(1);
        waitUntil(() -> texts(host).contains("Budget"));
        assertFalse(texts(host).contains(expiry));
        swipe("Budget");
        waitUntil(() -> "TRASH".equals(store.folderOfMail(EMAIL, "M7")) && !texts(host).contains("Budget"));
        assertEquals("TRASH", store.folderOfMail(EMAIL, "M7"));
        assertFalse(texts(host).contains("Budget"));
    }

    /** Leaving the folder ends the undo offer: an Undo there would act in the other folder's store (drafts, mails). */
    @Test
    public void leavingTheFolderEndsTheUndoOffer() throws Exception {
        swipe("Lunch on Friday?");
        waitUntil(() -> "TRASH".equals(store.folderOfMail(EMAIL, "M3")) && texts(host).contains("Undo"));
        openFolder(1);
        waitUntil(() -> texts(host).contains("Budget"));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(texts(host).contains("Undo"));
    }

    /** Two drafts swiped away under one undo offer both come back with Undo. */
    @Test
    public void undoAfterTwoSwipedDraftsBringsBothBack() throws Exception {
        store.deliver(EMAIL, "DRAFTS", EMAIL, "Packing list", "socks");
        openFolder(1);
        waitUntil(() -> texts(host).contains("Budget") && texts(host).contains("Packing list"));
        swipe("Budget");
        waitUntil(() -> texts(host).contains("Undo"));
        swipe("Packing list");
        waitUntil(() -> !texts(host).contains("Packing list"));
        click("Undo");
        waitUntil(() -> texts(host).contains("Budget") && texts(host).contains("Packing list"));
        assertTrue(texts(host).contains("Budget"));
        assertTrue(texts(host).contains("Packing list"));
    }

    /** A sent mail refreshes the list once: a selection made afterwards outlives a turn of the phone. */
    @Test
    public void aSelectionAfterASentMailOutlivesATurnOfThePhone() throws Exception {
        host.findViewById(R.id.new_mail_button).performClick();
        Activity compose = AppDriver.next(host);
        ((TextView) compose.findViewById(R.id.compose_to)).setText("carla@example.net");
        ((TextView) compose.findViewById(R.id.compose_subject)).setText("Plans for May");
        compose.findViewById(R.id.compose_send).performClick();
        waitUntil(compose::isFinishing);
        ApplicationComponent app = ComponentProvider.getApplicationComponent();
        long accountId = list().getCurrentAccountId();
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> app.getOutboxSyncOperationProvider().syncOutbox(accountId)).get());
        ShadowLooper.idleMainLooper();
        select("Meeting notes");
        host = AppDriver.rotated(host);
        waitUntil(() -> actionMode() != null && "1".equals(String.valueOf(actionMode().getTitle())));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("The selection's action mode ended", actionMode());
    }

    @Test
    public void pullToRefreshShowsANewMail() throws Exception {
        store.deliver(EMAIL, "INBOX", "Dora <dora@example.net>", "Fresh news", "");
        list().onRefresh();
        waitUntil(() -> texts(host).contains("Fresh news"));
        assertTrue(texts(host).contains("Fresh news"));
    }

    @Test
    public void pullToRefreshOfflineSaysThereIsNoInternet() throws Exception {
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppDriver.pullToRefresh(host);
        waitUntil(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListPushesTheOneInboxChoiceTheServerLacks() throws Exception {
        waitUntil(() -> store.setting(EMAIL, "oneInboxActive") != null);
        assertEquals(Boolean.FALSE, store.setting(EMAIL, "oneInboxActive"));
    }

    /** Shows the account's folder of the type (1 drafts, 3 trash, 5 spam) in the list. */
    private void openFolder(int type) throws Exception {
        long accountId = list().getCurrentAccountId();
        long folder = Executors.newSingleThreadExecutor().submit(() ->
                ComponentProvider.getApplicationComponent().getFolderRepository().getFolderId(accountId, type)).get();
        list().onFolderSelected(Folder.withFolderId(folder, false));
    }

    private MailListFragment list() {
        return AppDriver.mailList(host.getSupportFragmentManager());
    }

    private View row(String subject) {
        RecyclerView rows = list().requireView().findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textsOf(rows.getChildAt(i)).contains(subject)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + subject + " in " + AppDriver.texts(list().requireActivity()));
    }

    private void select(String subject) {
        row(subject).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    private void action(int id) throws Exception {
        actionMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    private Menu actionMenu() {
        return actionMode().getMenu();
    }

    private ActionMode actionMode() {
        try {
            Field field = MailListFragment.class.getDeclaredField("actionMode");
            field.setAccessible(true);
            return (ActionMode) field.get(list());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void chooseFolder(String name) {
        ListView folders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < folders.getCount(); i++) {
            if (name.equals(folders.getItemAtPosition(i).toString())) {
                folders.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("No folder " + name);
    }

    /** Drags the row sideways over the list's width, as a finger does. */
    private void swipe(String subject) throws InterruptedException {
        AppDriver.swipe(host, subject);
    }

    private void click(String text) {
        for (View view : views(host.getWindow().getDecorView())) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("Nothing shows " + text);
    }

    private static List<String> textsOf(View view) {
        List<String> texts = new java.util.ArrayList<>();
        for (View child : views(view)) {
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    private static List<View> views(View view) {
        List<View> views = new java.util.ArrayList<>();
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    /** Total and unread count of the account's folder of the type, as the drawer shows them. */
    private static long[] folderCounts(int folderType) throws Exception {
        return AppDriver.inBackground(() -> {
            com.meltarix.portal.database.orm.MailFolder folder = ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getMailFolder(ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId(), folderType);
            return new long[]{folder.getMessageCount(), folder.getUnreadCount()};
        });
    }

    /** Runs the main looper while the queue and the server work, until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
