package com.meltarix.portal.ui.maillist;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.texts;
import static com.meltarix.portal.AppDriver.until;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.ui.maildetails.MailViewJobsTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.helper.IntentBuilder;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.view.MailListFragment;
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem;
import com.meltarix.portal.ui.MainScreenJobsTest;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.main.AccountIdProvider;
import com.meltarix.portal.ui.main.FolderSelectedListenerProvider;
import com.meltarix.portal.model.Folder;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The mail list of the signed-in account: opening a mail, its date headers and scrolling to its end for older mails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class MailListJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void tappingAMailOpensItInTheMailView() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            click(host, "Meeting notes");
            Intent started = null;
            for (int i = 0; i < 600 && (started == null || !MailViewActivity.class.getName().equals(started.getComponent().getClassName())); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                started = shadowOf(host).getNextStartedActivity();
            }
            assertNotNull(started);
            assertEquals(MailViewActivity.class.getName(), started.getComponent().getClassName());
            long mailId = started.getLongExtra(MailViewActivity.CLICKED_MAIL_ID_KEY, -1);
            assertEquals("Meeting notes", com.meltarix.portal.AppDriver.inBackground(() -> com.meltarix.portal.injection.ComponentProvider
                    .getApplicationComponent().getMailProviderClient().getMail(mailId)).getSubject());
        } finally {
            server.stop();
        }
    }

    /** A card in the promo card store shows above the inbox, is counted, and its close removes it. */
    @Test
    @SuppressWarnings("unchecked")
    public void aStoredPromoCardShowsAboveTheInboxIsCountedAndClosed() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            PCLProvider store = ComponentProvider.getApplicationComponent().getMailListModuleAdapter().getPclProvider();
            PCLMessage card = new PCLMessage("welcome", null, null, 0, null);
            java.lang.reflect.Field cards = PCLProvider.class.getDeclaredField("messages");
            cards.setAccessible(true);
            ((List<PCLMessage>) cards.get(store)).add(card);
            // Turned, the list reads the store again as it starts.
            HostActivity turned = AppDriver.rotated(host);
            android.view.ViewGroup shown = AppDriver.mailList(turned.getSupportFragmentManager()).requireView()
                    .findViewById(com.meltarix.portal.mail.maillist.R.id.pcl_swipe_layout);
            until(() -> shown.getVisibility() == android.view.View.VISIBLE && card.getDisplayCounter() > 0);
            // the card's close button
            ((android.view.ViewGroup) shown.getChildAt(0)).getChildAt(0).performClick();
            until(() -> shown.getVisibility() == android.view.View.GONE);
            assertFalse(store.getMessageToDisplay(message -> true).isPresent());
        } finally {
            server.stop();
        }
    }

    /** A card allowed two displays shows on the next two starts of the app, each counted, and not on a third. */
    @Test
    @SuppressWarnings("unchecked")
    public void aPromoCardAllowedTwoDisplaysShowsOnTwoStarts() throws Exception {
        MailServer server = startServer();
        try {
            AppDriver.back(signedInInbox());
            PCLMessage card = new PCLMessage("welcome", null, null, 0, "{\"maxDisplayCount\": 2}");
            java.lang.reflect.Field cards = PCLProvider.class.getDeclaredField("messages");
            cards.setAccessible(true);
            ((List<PCLMessage>) cards.get(ComponentProvider.getApplicationComponent().getMailListModuleAdapter().getPclProvider())).add(card);
            for (int start = 1; start <= 3; start++) {
                HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
                View shown = AppDriver.mailList(host.getSupportFragmentManager()).requireView()
                        .findViewById(com.meltarix.portal.mail.maillist.R.id.pcl_swipe_layout);
                int counted = start;
                if (start <= 2) {
                    until(() -> shown.getVisibility() == View.VISIBLE && card.getDisplayCounter() == counted,
                            () -> "counted " + card.getDisplayCounter());
                } else {
                    waitFor(host, "Your order 4711 has shipped");
                    assertEquals(View.GONE, shown.getVisibility());
                    assertEquals(2, card.getDisplayCounter());
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The list groups mails under date headers: a mail delivered now stands under "Today"; a row names its sender, not the raw header. */
    @Test
    public void aMailOfTodayStandsUnderTheTodayHeader() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Ben Kraus <ben.kraus@example.net>", "Fresh news", "Hello Anna");
            HostActivity host = signedInInbox();
            List<String> texts = waitFor(host, "Fresh news");
            int today = texts.indexOf(host.getString(com.meltarix.portal.mail.maillist.R.string.header_section_today));
            assertTrue(today >= 0 && today < texts.indexOf("Fresh news"));
            assertTrue(texts.toString(), texts.contains("Ben Kraus"));
        } finally {
            server.stop();
        }
    }

    /** The toolbar's filters narrow the inbox one after another; when they leave nothing the list says so. */
    @Test
    public void eachFilterNarrowsTheInboxAndAnEmptyResultSaysSo() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            waitFor(host, "Your order 4711 has shipped");
            shadowOf(host).clickMenuItem(de.web.mobile.android.mail.R.id.mail_list_menu_filter_unread);
            until(() -> !texts(host).contains("Your order 4711 has shipped"));
            assertTrue(texts(host).toString(), texts(host).containsAll(List.of("Meeting notes", "Lunch on Friday?")));
            // Opened from the filtered list, the mail view pages through the unread mails only.
            click(host, "Meeting notes");
            Activity mailView = AppDriver.next(host);
            androidx.viewpager.widget.ViewPager pager = mailView.findViewById(de.web.mobile.android.mail.R.id.mail_fragment_pager);
            until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
            assertTrue("pages: " + pager.getAdapter().getCount(), pager.getAdapter().getCount() <= 2);
            AppDriver.back(mailView);
            shadowOf(host).clickMenuItem(de.web.mobile.android.mail.R.id.mail_list_menu_filter_starred);
            until(() -> !texts(host).contains("Meeting notes"));
            assertTrue(texts(host).toString(), texts(host).contains("Lunch on Friday?") && !texts(host).contains("Meeting notes"));
            shadowOf(host).clickMenuItem(de.web.mobile.android.mail.R.id.mail_list_menu_filter_attachments);
            String nothing = host.getString(de.web.mobile.android.mail.R.string.empty_list_filter_title);
            until(() -> texts(host).contains(nothing));
            assertTrue(texts(host).toString(), texts(host).contains(nothing) && !texts(host).contains("Lunch on Friday?"));
        } finally {
            server.stop();
        }
    }

    /** With the config's sign-in wizard reminder on, the list reminds of the wizard, and the reminder's action opens it. */
    @Test
    public void theSignInWizardReminderOpensTheWizard() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "loginWizard", "{\"reminderEnabled\": true, \"reminderShownTimeout\": 0}");
            HostActivity host = signedInInbox();
            assertTrue(waitFor(host, host.getString(de.web.mobile.android.mail.R.string.login_wizard_reminder)).contains(host.getString(de.web.mobile.android.mail.R.string.login_wizard_reminder)));
            // A finger on the action, above the compose button.
            AppDriver.touch(host, host.getString(de.web.mobile.android.mail.R.string.login_wizard_reminder_action));
            assertEquals(com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity.class.getName(),
                    AppDriver.nextIntent(host).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** Scrolling to the end of the inbox loads its next, older page from the server, with the footer's progress; at the end its tap says there is no more. */
    @Test
    public void scrollingToTheEndOfTheInboxLoadsOlderMails() throws Exception {
        MailServer server = startServer();
        try {
            // 3 seed mails and 30 older ones: the first page of 25 ends at "Old report 22".
            long november = java.time.Instant.parse("2026-11-30T12:00:00Z").toEpochMilli();
            for (int i = 1; i <= 30; i++) {
                server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Archive <archive@example.net>", "Old report " + i, "Report", november - i * 60_000L);
            }
            HostActivity host = signedInInbox();
            RecyclerView list = host.findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
            // The first sync settles (rows, headers and the inbox ad come in one after another).
            for (int count = -1, still = 0, i = 0; still < 20 && i < 600; i++, still = list.getAdapter().getItemCount() == count ? still + 1 : 0) {
                count = list.getAdapter().getItemCount();
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            // While the server holds the next page back, the footer shows its progress.
            synchronized (server.getStore()) {
                until(() -> {
                    list.scrollBy(0, 400);
                    android.view.View progress = host.findViewById(com.meltarix.portal.mail.maillist.R.id.mailListFooterProgress);
                    return progress != null && progress.isShown();
                });
            }
            scrollUntilShown(host, list, "Old report 30");
            // At the end a tap on the footer (once no page loads) finds no older mail and says so.
            android.view.View progress = host.findViewById(com.meltarix.portal.mail.maillist.R.id.mailListFooterProgress);
            String noMore = host.getString(de.web.mobile.android.mail.R.string.mail_list_no_more_mails);
            until(() -> {
                if (!progress.isShown()) ((android.view.View) progress.getParent()).performClick();
                return noMore.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            });
        } finally {
            server.stop();
        }
    }

    /**
     * The remote config switches One-Inbox on after the sign-in; the next day's follow-up sets the account's flag, and on
     * the start after it the inbox lists the categories (chosen on the web): a category lists its mails from the server;
     * one marked as spam leaves it.
     */
    @Test
    public void onceOneInboxIsOnACategoryListsItsMailsFromTheServer() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true, \"oneInbox\": true}");
            server.getStore().putSetting(AppDriver.EMAIL, "oneInboxActive", true);
            // Only with the smart-inbox permission does the list show a category itself (without, its default folder).
            server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
            server.getStore().deliverInCategory(AppDriver.EMAIL, "social", "Soziales", "Friends <news@social.example>", "Lena shared a photo");
            HostActivity next = category("Social networks");
            List<String> texts = waitFor(next, "Lena shared a photo");
            assertTrue(texts.contains("Lena shared a photo"));
            assertFalse(texts.contains("Meeting notes"));

            // Marked as spam, it leaves the category: a mail in the spam folder is in no category's list.
            AppDriver.selectAndRun(next, "Lena shared a photo", de.web.mobile.android.mail.R.id.mark_as_spam);
            until(() -> !texts(next).contains("Lena shared a photo"));
            assertFalse(texts(next).contains("Lena shared a photo"));
        } finally {
            server.stop();
        }
    }

    /**
     * A newsletter in the One-Inbox's newsletter category (no newsletter web view): tapping it shows its body; once
     * deleted, the empty category says so.
     */
    @Test
    public void aMailOfTheNewsletterCategoryOpensWithItsBodyAndItsHeaderUnsubscribes() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true, \"oneInbox\": true}");
            server.getStore().putConfig("mail-app-config", "smartInbox", "{}");
            server.getStore().putSetting(AppDriver.EMAIL, "oneInboxActive", true);
            server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
            String id = server.getStore().deliverInCategory(AppDriver.EMAIL, "newsletter", "Newsletter", "Garden Club <news@garden.example.org>",
                    "Winter pruning", "Cut back the roses in March.", System.currentTimeMillis());
            server.getStore().makeNewsletter(AppDriver.EMAIL, id, "<html><body><p>Cut back the roses in March.</p></body></html>",
                    "http://localhost:8080/newsletter/unsubscribe/" + id, true);
            HostActivity next = category("Newsletters");
            waitFor(next, "Winter pruning");
            click(next, "Winter pruning");
            Activity mailView = AppDriver.next(next);
            assertTrue(mailView instanceof MailViewActivity);
            assertTrue(AppDriver.mailBody(mailView).contains("Cut back the roses in March."));

            // The newsletter header's link, opened from the category (a virtual folder), asks and unsubscribes.
            waitFor(mailView, "Unsubscribe");
            AppDriver.clickText(mailView, "Unsubscribe");
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            until(() -> server.getStore().unsubscriptions().size() == 1);

            // Deleted in the list, the category's last mail leaves its empty view: a title and a text.
            AppDriver.swipe(next, "Winter pruning");
            List<String> texts = waitFor(next, "No newsletters");
            assertTrue(texts.toString(), texts.contains("No newsletters") && texts.contains("Newsletters you receive appear here."));
        } finally {
            server.stop();
        }
    }

    /** A mail's attachments show in its row until the general settings' switch takes them out of the list. */
    @Test
    public void aMailsAttachmentsShowInItsRowUntilTheGeneralSettingTurnsThemOff() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().deliverShoppingMail(AppDriver.EMAIL, "Your receipt 815", "receipt.txt");
            HostActivity host = signedInInbox();
            waitFor(host, "Your receipt 815");
            until(() -> attachmentsShown(host, "Your receipt 815"));
            assertTrue(attachmentsShown(host, "Your receipt 815"));
            // A tap on the attachment's name opens it in the attachment gallery.
            android.view.ViewGroup names = com.meltarix.portal.ui.maildetails.MailViewJobsTest.rowOf(host.getWindow().getDecorView(),
                    "Your receipt 815").findViewById(de.web.mobile.android.mail.R.id.inlineAttachmentsView);
            names.getChildAt(0).performClick();
            assertEquals(com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity.class.getName(),
                    AppDriver.nextIntent(host).getComponent().getClassName());

            Activity settings = Robolectric.buildActivity(com.meltarix.portal.ui.settings.SettingsActivity.class).setup().get();
            ((androidx.preference.PreferenceFragmentCompat) ((androidx.fragment.app.FragmentActivity) settings).getSupportFragmentManager()
                    .findFragmentById(de.web.mobile.android.mail.R.id.settings_container)).findPreference("settings_general").performClick();
            androidx.fragment.app.FragmentActivity general = (androidx.fragment.app.FragmentActivity) AppDriver.next(settings);
            ((androidx.preference.PreferenceFragmentCompat) general.getSupportFragmentManager()
                    .findFragmentById(de.web.mobile.android.mail.R.id.settings_container)).findPreference("general_settings_attachments_preview").performClick();
            // Back in the list, which lays its rows out again.
            AppDriver.returnTo(host);
            until(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return !attachmentsShown(host, "Your receipt 815");
            });
            assertFalse(attachmentsShown(host, "Your receipt 815"));
        } finally {
            server.stop();
        }
    }

    /** An encrypted mail's row shows the PGP icon; a plain mail's row does not. */
    @Test
    public void anEncryptedMailsRowShowsThePgpIcon() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().deliverEncrypted(AppDriver.EMAIL, "Tom Hale <tom.hale@example.net>", "Sealed plans", "-----BEGIN PGP MESSAGE-----");
            HostActivity host = signedInInbox();
            until(() -> shown(host, "Sealed plans", R.id.pgpIcon));
            assertFalse(shown(host, "Meeting notes", R.id.pgpIcon));
        } finally {
            server.stop();
        }
    }

    /** A draft whose upload failed shows the sync-failed icon in the drafts; one on the server does not. */
    @Test
    public void aDraftWhoseUploadFailedShowsTheSyncFailedIcon() throws Exception {
        MailServer server = startServer();
        try {
            // Every upload fails, so the draft stays off the server however often the queue retries it.
            server.failDraftUploads(Integer.MAX_VALUE);
            HostActivity host = signedInInbox();
            host.findViewById(R.id.new_mail_button).performClick();
            Activity compose = AppDriver.next(host);
            ((TextView) compose.findViewById(R.id.compose_subject)).setText("Unsent thoughts");
            compose.onBackPressed();
            AppDriver.returnTo(host);
            openDrafts(host);
            until(() -> shown(host, "Unsent thoughts", R.id.imgSyncFailed) && texts(host).contains("Budget"), () -> texts(host).toString());
            assertFalse(shown(host, "Budget", R.id.imgSyncFailed));
        } finally {
            server.stop();
        }
    }

    /** In the inbox a tap on a row's star stars the mail (on the server too), a second tap unstars it; the drafts have no star to tap. */
    @Test
    public void aTapOnARowsStarStarsAndUnstarsTheMail() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            until(() -> shown(host, "Meeting notes", R.id.imgStarredIcon));
            rowOf(host.getWindow().getDecorView(), "Meeting notes").findViewById(R.id.imgStarredIcon).performClick();
            until(() -> server.getStore().isMailFlagged(AppDriver.EMAIL, "M1")
                    && rowOf(host.getWindow().getDecorView(), "Meeting notes").findViewById(R.id.imgStarredIcon).isActivated());
            rowOf(host.getWindow().getDecorView(), "Meeting notes").findViewById(R.id.imgStarredIcon).performClick();
            until(() -> !server.getStore().isMailFlagged(AppDriver.EMAIL, "M1"));
            openDrafts(host);
            waitFor(host, "Budget");
            assertFalse(shown(host, "Budget", R.id.imgStarredIcon));
        } finally {
            server.stop();
        }
    }

    /** A seed mail from a trusted sender shows its seal, its brand logo and, in a folder the config names, its picture. */
    @Test
    public void aTrustedSendersMailShowsItsSealLogoAndPicture() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "trustedDialog", "{\"FoldersWithImages\": \"Inbox\"}");
            HostActivity host = AppDriver.signedInInbox("jonas.weber@web.de", "blue-lantern", "Your parcel arrives today");
            until(() -> {
                View row = rowOf(host.getWindow().getDecorView(), "Your parcel arrives today");
                ViewGroup pictures = row == null ? null : row.findViewById(R.id.trustedImagesRowLinearLayout);
                // The seal, the brand logo and the picture after them, each loaded from the server.
                return pictures != null && pictures.getChildCount() == 3 && loaded(pictures.getChildAt(0))
                        && loaded(pictures.getChildAt(1)) && loaded(pictures.getChildAt(2));
            });
            assertFalse(shown(host, "Band rehearsal moved", R.id.trustedSeal));
        } finally {
            server.stop();
        }
    }

    private static boolean loaded(View image) {
        return image.getVisibility() == View.VISIBLE && ((ImageView) image).getDrawable() != null;
    }

    private static boolean shown(HostActivity host, String subject, int id) {
        View row = rowOf(host.getWindow().getDecorView(), subject);
        return row != null && row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void openDrafts(HostActivity host) {
        long accountId = ((AccountIdProvider) host.getCurrentMainFragment()).getCurrentAccountId();
        open(host, accountId, FolderHelper.getFolderForType(1, accountId), 1);
    }

    private static boolean attachmentsShown(HostActivity host, String subject) {
        android.view.View row = com.meltarix.portal.ui.maildetails.MailViewJobsTest.rowOf(host.getWindow().getDecorView(), subject);
        return row != null && row.findViewById(de.web.mobile.android.mail.R.id.inlineAttachmentsView).getVisibility() == android.view.View.VISIBLE;
    }

    /** Signs in with One-Inbox switched on (as the test above does) and opens the category with the label. */
    private static HostActivity category(String label) throws Exception {
        HostActivity next = categories();
        AppDriver.waitForPart(next, label);
        click(next, label);
        return next;
    }

    /** As {@link #category(String)}, up to the start that lists the categories above the mails. */
    private static HostActivity categories() throws Exception {
        HostActivity host = signedInInbox();
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
        FeatureManager features = ComponentProvider.getApplicationComponent().getFeatureManager();
        until(() -> features.isFeatureEnabled(FeatureEnum.ONE_INBOX));

        // A day later the follow-up of the next start sets the flag; the start after it shows the categories.
        host.getSharedPreferences("DoAdditionalService", Context.MODE_PRIVATE).edit()
                .putLong("nextTimeStampAdditionalServiceCalls_" + account.getUuid(), 0).commit();
        Robolectric.buildActivity(HostActivity.class).setup();
        until(() -> account.isOneInboxActive() && account.isOneInboxChosen() && account.isCategoryNavigationExpanded());
        HostActivity next = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The category rows come in above the mails: the user scrolls up to them.
        RecyclerView list = next.findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
        until(() -> ((MailListAdapter) list.getAdapter()).getCurrentList().stream().anyMatch(item -> item instanceof MailListFolderItem));
        list.scrollToPosition(0);
        return next;
    }

    private static boolean categoryRows(RecyclerView list) {
        return ((MailListAdapter) list.getAdapter()).getCurrentList().stream().anyMatch(item -> item instanceof MailListFolderItem && ((MailListFolderItem) item).isVisible());
    }

    /** A category holding more mails than a page: scrolling to its end loads the older ones; a row previews its mail's text. */
    @Test
    public void scrollingToTheEndOfACategoryLoadsOlderMails() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true, \"oneInbox\": true}");
            server.getStore().putSetting(AppDriver.EMAIL, "oneInboxActive", true);
            // Only with the smart-inbox permission does the list page a category itself.
            server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
            long november = java.time.Instant.parse("2026-11-30T12:00:00Z").toEpochMilli();
            for (int i = 1; i <= 30; i++) {
                server.getStore().deliverInCategory(AppDriver.EMAIL, "social", "Soziales", "Friends <news@social.example>", "Old post " + i, "Lena wrote " + i, november - i * 60_000L);
            }
            HostActivity next = category("Social networks");
            assertTrue(waitFor(next, "Lena wrote 1").contains("Lena wrote 1"));
            RecyclerView list = next.findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
            scrollUntilShown(next, list, "Old post 30");
            // A new post changes the folder listing (which clears the categories' ETags); the refresh still brings it.
            server.getStore().deliverInCategory(AppDriver.EMAIL, "social", "Soziales", "Friends <news@social.example>", "Fresh post", "Lena wrote again", System.currentTimeMillis());
            list.scrollToPosition(0);
            AppDriver.pullToRefresh(next);
            until(() -> {
                list.scrollToPosition(0);
                return texts(next).contains("Lena wrote again");
            });
        } finally {
            server.stop();
        }
    }

    /** The toolbar names the shown folder and its last sync; back from the orders it names the inbox again. */
    @Test
    public void theToolbarNamesTheShownFolderAndItsLastSync() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            androidx.appcompat.app.ActionBar bar = host.getSupportActionBar();
            String lastSync = host.getString(de.web.mobile.android.mail.R.string.last_sync_text, "");
            until(() -> "Inbox".equals(String.valueOf(bar.getTitle())) && String.valueOf(bar.getSubtitle()).startsWith(lastSync));
            com.meltarix.portal.trackandtrace.ui.orders.OrdersJobsTest.openOrders(host);
            until(() -> "My orders".equals(String.valueOf(bar.getTitle())));
            host.getOnBackPressedDispatcher().onBackPressed();
            until(() -> "Inbox".equals(String.valueOf(bar.getTitle())));
            // A user's next choice comes frames later: the drawer's answer to the way back (it opens the inbox the list
            // told it, a frame on) reaches the screen first.
            AppDriver.runFrames(host, 500);
            long accountId = ((AccountIdProvider) host.getCurrentMainFragment()).getCurrentAccountId();
            Folder sent = FolderHelper.getFolderForType(2, accountId);
            open(host, accountId, sent, 2);
            String name = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getMailFolder(sent.getFolderId()).getName());
            until(() -> name.equals(String.valueOf(bar.getTitle())), () -> "toolbar: " + bar.getTitle());
        } finally {
            server.stop();
        }
    }

    /** The mail settings' answer, asked for on the way into the inbox, leaves the folder the user went on to. */
    @Test
    public void aLateMailSettingsAnswerLeavesTheFolderTheUserWentOnTo() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            androidx.appcompat.app.ActionBar bar = host.getSupportActionBar();
            // The server had no One-Inbox choice and was sent the app's: the next way into the inbox asks it again.
            until(() -> server.getStore().setting(AppDriver.EMAIL, "oneInboxActive") != null);
            long accountId = ((AccountIdProvider) host.getCurrentMainFragment()).getCurrentAccountId();
            Folder sent = FolderHelper.getFolderForType(2, accountId);
            String name = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getMailFolder(sent.getFolderId()).getName());
            open(host, accountId, sent, 2);
            until(() -> name.equals(String.valueOf(bar.getTitle())));
            // The server answers only once the user is in the Sent folder again.
            synchronized (server.getStore()) {
                open(host, accountId, FolderHelper.getFolderForType(0, accountId), 0);
                until(() -> "Inbox".equals(String.valueOf(bar.getTitle())));
                open(host, accountId, sent, 2);
                until(() -> name.equals(String.valueOf(bar.getTitle())));
            }
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(name, String.valueOf(bar.getTitle()));
        } finally {
            server.stop();
        }
    }

    /** Opening a folder from the drawer records the visit at its newest mail (the first opening has synced the folder). */
    @Test
    public void openingAFolderRecordsTheVisitAtItsNewestMail() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            long accountId = ((AccountIdProvider) host.getCurrentMainFragment()).getCurrentAccountId();
            Folder sent = FolderHelper.getFolderForType(2, accountId);
            open(host, accountId, sent, 2);
            waitFor(host, "Re: Holiday photos");
            open(host, accountId, FolderHelper.getFolderForType(0, accountId), 0);
            waitFor(host, "Meeting notes");
            long newest = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getMailProviderClient()
                    .getMostRecentMailTimeStampForFolder(accountId, sent.getFolderId()));
            assertTrue(newest > 0);

            open(host, accountId, sent, 2);
            FolderRepository folders = ComponentProvider.getApplicationComponent().getFolderRepository();
            until(() -> folders.getMailFolder(sent.getFolderId()).getLastVisitDate() == newest);
        } finally {
            server.stop();
        }
    }

    /**
     * One-Inbox on for an account outside the German-speaking brands (its inbox keeps the One-Inbox toggle): once the
     * next day's follow-up has made it available, the inbox shows the config's spotlight; a tap dismisses it for good.
     */
    @Test
    public void theOneInboxSpotlightShowsOverTheInboxUntilTapped() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true, \"oneInbox\": true}");
            server.getStore().putConfig("mail-app-config", "oneInboxText", "{\"isEnabled\": true, \"spotLightText\": \"Sort your inbox by categories\"}");
            server.getStore().setPermission("eva.lang@mail.com", "SI_SMART_INBOX", "VALID");
            HostActivity host = AppDriver.signedInInbox("eva.lang@mail.com", "quiet-harbour", "Flat viewing on Monday");
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            host.getSharedPreferences("DoAdditionalService", Context.MODE_PRIVATE).edit()
                    .putLong("nextTimeStampAdditionalServiceCalls_" + account.getUuid(), 0).commit();
            Robolectric.buildActivity(HostActivity.class).setup();
            until(() -> ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().isOneInboxActive());

            HostActivity next = Robolectric.buildActivity(HostActivity.class).setup().get();
            until(() -> spotlight(next) != null && texts(spotlight(next).requireView()).contains("Sort your inbox by categories"));
            spotlight(next).requireView().performClick();
            until(() -> spotlight(next) == null);
            assertTrue(ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().isOneInboxSpotLightToggleShown());
            org.robolectric.android.controller.ActivityController<HostActivity> start = Robolectric.buildActivity(HostActivity.class).setup();
            HostActivity later = start.get();
            waitFor(later, "Flat viewing on Monday");
            assertNull(spotlight(later));
            // The toggle's header outlives a turn of the phone.
            until(() -> later.findViewById(com.meltarix.portal.mail.maillist.R.id.categories_header_layout).getVisibility() == android.view.View.VISIBLE);
            HostActivity turned = start.recreate().get();
            until(() -> turned.findViewById(com.meltarix.portal.mail.maillist.R.id.categories_header_layout).getVisibility() == android.view.View.VISIBLE);
            // The user turns the categories off or on in the header: the server, which held the other choice, keeps it.
            android.widget.CompoundButton toggle = turned.findViewById(com.meltarix.portal.mail.maillist.R.id.sortByCategoriesSwitch);
            boolean chosen = !toggle.isChecked();
            server.getStore().putSetting("eva.lang@mail.com", "oneInboxActive", !chosen);
            toggle.setPressed(true);
            toggle.setChecked(chosen);
            until(() -> Boolean.valueOf(chosen).equals(server.getStore().setting("eva.lang@mail.com", "oneInboxActive")));
        } finally {
            server.stop();
        }
    }

    /** One-Inbox on in the config: an account without the smart-inbox permission keeps its inbox, without the switch, after the next day's start. */
    @Test
    public void anAccountWithoutTheSmartInboxPermissionGetsNoCategoriesSwitch() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true, \"oneInbox\": true}");
            HostActivity host = AppDriver.signedInInbox("jonas.weber@web.de", "blue-lantern", "Band rehearsal moved");
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            android.content.SharedPreferences checks = host.getSharedPreferences("DoAdditionalService", Context.MODE_PRIVATE);
            checks.edit().putLong("nextTimeStampAdditionalServiceCalls_" + account.getUuid(), 0).commit();
            Robolectric.buildActivity(HostActivity.class).setup();
            until(() -> checks.getLong("nextTimeStampAdditionalServiceCalls_" + account.getUuid(), 0) > 0);
            assertFalse(account.isOneInboxActive());
            HostActivity later = Robolectric.buildActivity(HostActivity.class).setup().get();
            waitFor(later, "Band rehearsal moved");
            assertFalse(later.findViewById(com.meltarix.portal.mail.maillist.R.id.categories_header_layout).isShown());
        } finally {
            server.stop();
        }
    }

    /**
     * The One-Inbox switch over the categories, labelled with the config's texts: turned off it takes the list to the
     * whole inbox (a category's mail too) and stays; after a restart the inbox and the switch show the choice, and turned
     * on again in the switch's spotlight the list shows the categories with their mails.
     */
    @Test
    public void theOneInboxSwitchTurnsTheListToTheInboxAndBackToTheCategories() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "oneInboxText",
                    "{\"isEnabled\": false, \"oneInboxOnText\": \"Sorted by categories\", \"oneInboxOffText\": \"Sort by categories\"}");
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true, \"oneInbox\": true}");
            server.getStore().putSetting(AppDriver.EMAIL, "oneInboxActive", true);
            server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
            server.getStore().deliverInCategory(AppDriver.EMAIL, "social", "Soziales", "Friends <news@social.example>", "Lena shared a photo");
            HostActivity host = categories();
            android.widget.CompoundButton toggle = host.findViewById(com.meltarix.portal.mail.maillist.R.id.sortByCategoriesSwitch);
            until(() -> toggle.isShown() && toggle.isChecked() && texts(host).contains("Sorted by categories"),
                    () -> "shown " + toggle.isShown() + ", on " + toggle.isChecked() + ": " + texts(host));
            // After the start on the categories a tap in the arrow's spotlight folds the category rows away; the header's
            // tap unfolds them again to the plain arrow.
            RecyclerView rows = host.findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
            android.view.View header = host.findViewById(com.meltarix.portal.mail.maillist.R.id.categories_header_layout);
            until(() -> host.findViewById(com.meltarix.portal.mail.maillist.R.id.expandingIndicatorWithoutNewMails).isShown() && categoryRows(rows));
            AppDriver.mailList(host.getSupportFragmentManager()).onSpotLightIconClick(MailSpotLightOverlay.REQUEST_KEY_ICON_EXPAND, "");
            android.widget.TextView newMails = host.findViewById(com.meltarix.portal.mail.maillist.R.id.expandingIndicatorWithNewMails);
            until(() -> !categoryRows(rows));
            header.performClick();
            until(() -> categoryRows(rows) && !newMails.isShown()
                    && host.findViewById(com.meltarix.portal.mail.maillist.R.id.expandingIndicatorWithoutNewMails).isShown());

            toggle.setPressed(true);
            toggle.setChecked(false);
            MailListFragment list = AppDriver.mailList(host.getSupportFragmentManager());
            until(() -> !list.getCurrentFolder().isVirtual() && !categoryRows(rows) && texts(host).contains("Meeting notes")
                    && texts(host).contains("Lena shared a photo") && toggle.isShown(), () -> toggle.isShown() + ": " + texts(host));
            assertFalse(categoryRows(rows));
            assertEquals(Boolean.FALSE, server.getStore().setting(AppDriver.EMAIL, "oneInboxActive"));

            HostActivity later = Robolectric.buildActivity(HostActivity.class).setup().get();
            android.widget.CompoundButton laterToggle = later.findViewById(com.meltarix.portal.mail.maillist.R.id.sortByCategoriesSwitch);
            until(() -> laterToggle.isShown() && !laterToggle.isChecked() && texts(later).contains("Sort by categories")
                    && texts(later).contains("Lena shared a photo"),
                    () -> "shown " + laterToggle.isShown() + ", on " + laterToggle.isChecked() + ": " + texts(later));
            assertFalse(AppDriver.mailList(later.getSupportFragmentManager()).getCurrentFolder().isVirtual());
            // A tap in the switch's spotlight turns it on as the switch does.
            AppDriver.mailList(later.getSupportFragmentManager()).onSpotLightIconClick(MailSpotLightOverlay.REQUEST_KEY_TOGGLE, "");
            RecyclerView laterRows = later.findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
            until(() -> AppDriver.mailList(later.getSupportFragmentManager()).getCurrentFolder().isVirtual() && categoryRows(laterRows)
                    && texts(later).contains("Sorted by categories") && Boolean.TRUE.equals(server.getStore().setting(AppDriver.EMAIL, "oneInboxActive"))
                    && texts(later).stream().anyMatch(t -> t.contains("Friends")), () -> texts(later).toString());
            assertTrue(categoryRows(laterRows));
        } finally {
            server.stop();
        }
    }

    private static androidx.fragment.app.Fragment spotlight(HostActivity host) {
        MailListFragment list = AppDriver.mailList(host.getSupportFragmentManager());
        return list == null ? null : list.getChildFragmentManager().findFragmentByTag(MailSpotLightOverlay.MAIL_SPOTLIGHT_FRAGMENT_TAG);
    }

    /** Opens the folder as the drawer's folder list does. */
    private static void open(HostActivity host, long accountId, Folder folder, int type) {
        ((FolderSelectedListenerProvider) host.getCurrentMainFragment()).getFolderSelectedListener().onFolderSelected(accountId, folder, type);
    }

    /** Scrolls the list down while the older mails load, until the screen shows the text. */
    private static void scrollUntilShown(Activity activity, RecyclerView list, String text) throws Exception {
        for (int i = 0; i < 600 && !texts(activity).contains(text); i++) {
            list.scrollBy(0, 400);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(texts(activity).contains(text));
    }
}
