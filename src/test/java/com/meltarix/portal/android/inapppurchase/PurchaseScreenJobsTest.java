/*
 * Drives the app under Robolectric from a signed-in inbox through the mail-quota upsell to the
 * in-app purchase screen, against local servers started in each test and stopped in finally
 * blocks. openUpsell first requests the user id that purchases are made under, then launches the
 * main screen with the upselling intent and returns the activity it started. It keeps that main
 * screen in upsellHost for the tests that restore it or hand it the purchase screen's result.
 * Tests that need a store answer pass one straight to the view model's purchases-updated listener.
 * products and pixels read the product catalogue and the tracking server's decoded pixels for the
 * assertions.
 */
package com.meltarix.portal.android.inapppurchase;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.show;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.startServices;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.test.platform.app.InstrumentationRegistry;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModel;
import com.meltarix.portal.billing.BillingProduct;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The purchase screen as the mail-quota upsell opens it: products from the CoCoS IAP config that the
 * Play Store stand-in lists, and a purchase that the stand-in never completes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class PurchaseScreenJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /** The main screen that openUpsell opened the purchase screen from. */
    private HostActivity upsellHost;

    /**
     * Returns the activity that the main screen starts from the upselling launch intent, which
     * callers expect to be the purchase screen; the first stored account is used throughout.
     */
    private Activity openUpsell(HostActivity inbox) throws Exception {
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccounts()[0];
        // the id purchases are made under, as ObfuscatedUserIdWorker loads it after sign-in (its network
        // constraint is never reported met under Robolectric)
        ApplicationComponent component = ComponentProvider.getApplicationComponent();
        new ObfuscatedUserIdRequestExecutor(component.getMailCommunicatorProvider(), component.getPreferences())
                .requestObfuscatedUserId(account, true);
        // setup() takes the main screen through its lifecycle so it acts on the upselling intent;
        // the host is kept for the later restore and result steps.
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                HostActivity.getUpsellingLaunchIntent(inbox, account.getId())).setup().get();
        upsellHost = host;
        return next(host);
    }

    /**
     * Calls the suspending getProductsForEntryPoint from Java by running it to completion with
     * runBlocking on the IO dispatcher; the lambda receives the continuation and passes it on as
     * the last argument, and the untyped result is cast to a list.
     */
    private static List<?> products(ProductsRepo repo, String entryPoint) throws Exception {
        return (List<?>) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, cont) -> repo.getProductsForEntryPoint(entryPoint, "", cont));
    }

    /** The tracking server's pixels, decoded. */
    private static List<String> pixels(MailServer server) throws Exception {
        // Pixels are URL-decoded so the assertions can search for plain section and campaign text.
        List<String> pixels = new java.util.ArrayList<>();
        for (String pixel : server.getStore().trackingPixels()) {
            pixels.add(java.net.URLDecoder.decode(pixel, "UTF-8"));
        }
        return pixels;
    }

    @Test
    public void quotaUpsellOpensThePurchaseScreenWithTheConfiguredProduct() throws Exception {
        MailServer server = startServer();
        try {
            Activity screen = openUpsell(signedInInbox());
            // The texts that waitFor returns are then checked for the product's benefit line and
            // its price.
            List<String> texts = waitFor(screen, "Mail Premium");
            show(screen, "purchase-screen");
            assertEquals("com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity", screen.getClass().getName());
            assertTrue(texts.contains("No ads in your inbox"));
            assertTrue(texts.contains("€2.99"));
            // Restored by the system after it ended the process (a new view model), the screen lists them again.
            Bundle state = new Bundle();
            // Saving through the instrumentation fills the bundle that the system would hand back
            // when it recreates the screen.
            InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state);
            Activity restored = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(state).get();
            assertTrue(waitFor(restored, "Mail Premium").contains("€2.99"));
            // The main screen restored with the notification's intent does not open it once more.
            Bundle hostState = new Bundle();
            InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(upsellHost, hostState);
            long accountId = ComponentProvider.getApplicationComponent().getPreferences().getAccounts()[0].getId();
            // Passing the saved bundle to setup makes this launch a recreation, and that is what
            // must keep the purchase screen from opening a second time.
            HostActivity host = Robolectric.buildActivity(HostActivity.class,
                    HostActivity.getUpsellingLaunchIntent(upsellHost, accountId)).setup(hostState).get();
            // Drains every activity the restored host started; none may be the purchase screen.
            for (android.content.Intent started; (started = shadowOf(host).getNextStartedActivity()) != null; ) {
                assertFalse(started.toString(), InAppPurchaseActivity.class.getName().equals(started.getComponent().getClassName()));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The screen, the click and back send the IAP funnel pixels (media code, campaign) to the tracking server;
     * account pixels need the analytics consent, which the app loads from TraCo after sign-in.
     */
    @Test
    public void aPurchaseClickLeavesTheAccountUnpaid() throws Exception {
        MailServer server = startServer();
        // The services server is started from the mail server and is stopped before it in finally.
        MailServer services = startServices(server);
        try {
            HostActivity inbox = AppDriver.signedInInboxWithConsent(server);
            Activity screen = openUpsell(inbox);
            waitFor(screen, "Mail Premium");
            click(screen, "Buy");
            List<String> texts = waitFor(screen, "The purchase could not be completed.");
            ApplicationComponent component = ComponentProvider.getApplicationComponent();
            assertTrue(texts.contains("The purchase could not be completed."));
            // After the failed purchase the screen stays open, and neither the pay-mail state nor
            // the local billing inventory gains the ad-free product.
            assertFalse(screen.isFinishing());
            assertFalse(component.getPayMailManager().isPayMailCustomer());
            assertFalse(new BillingUserInventory(screen).hasProduct(BillingProduct.ADFREE));
            // Media code and campaign that every funnel pixel from this entry must carry.
            String label = "mc=iap&campaign=premium_mailstorage_quotanotification";
            // Waits until the error pixel, which follows the click, has reached the server before
            // reading all pixels.
            AppDriver.until(() -> server.getStore().trackingPixels().stream().anyMatch(p -> p.contains("section=event.iap.api.error")));
            List<String> pixels = pixels(server);
            // Each funnel step must appear together with the label in one and the same pixel.
            for (String section : new String[] {"pi.iap.landingpage", "event.iap.api.purchase", "event.iap.api.error"}) {
                assertTrue(section + " in " + pixels, pixels.stream().anyMatch(p -> p.contains("section=" + section) && p.contains(label)));
            }

            // Leaving the screen by back ends the funnel with its back pixel.
            ((androidx.activity.ComponentActivity) screen).getOnBackPressedDispatcher().onBackPressed();
            // Back finishes the screen at once, but its pixel arrives later, hence the wait below.
            assertTrue(screen.isFinishing());
            // The condition rethrows the checked exception from pixels unchecked, since the wait
            // condition cannot throw it.
            AppDriver.until(() -> {
                try {
                    return pixels(server).stream().anyMatch(p -> p.contains("section=click.iap.landingpage.back") && p.contains(label));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        } finally {
            services.stop();
            server.stop();
        }
    }

    /**
     * A purchase the store completes (done here by the test: the stand-ins never complete one) closes the screen with
     * PURCHASE_SUCCESS, and the main screen shows the success dialog.
     */
    @Test
    public void aCompletedPurchaseShowsTheSuccessDialog() throws Exception {
        MailServer server = startServer();
        try {
            Activity screen = openUpsell(signedInInbox());
            waitFor(screen, "Mail Premium");
            // ViewModelProvider on the screen returns the view model already held in its store, so
            // the listener called is the one the screen uses.
            InAppPurchaseViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) screen).get(InAppPurchaseViewModel.class);
            // An OK result with a null purchase list is all this test gives the screen before
            // expecting it to finish.
            viewModel.getPurchasesUpdatedListener$mail()
                    .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), null);
            // Runs the main-thread work the callback posted before checking that the screen
            // finished.
            ShadowLooper.idleMainLooper();
            assertTrue(screen.isFinishing());
            // Delivers the screen's result code and data to the main screen, as if it had returned
            // from the purchase screen; the screen's own intent serves as the request.
            shadowOf(upsellHost).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            ShadowLooper.idleMainLooper();
            // The success dialog is found by its fragment tag and must be showing.
            assertNotNull(upsellHost.getSupportFragmentManager().findFragmentByTag("InAppPurchaseSuccessDialog"));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.stop();
        }
    }

    /** The store answers that the account owns the product already: the screen says so and stays, the account unpaid. */
    @Test
    public void aProductTheStoreSaysIsOwnedIsSaidToBeOwned() throws Exception {
        MailServer server = startServer();
        try {
            Activity screen = openUpsell(signedInInbox());
            waitFor(screen, "Mail Premium");
            InAppPurchaseViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) screen).get(InAppPurchaseViewModel.class);
            viewModel.getPurchasesUpdatedListener$mail().onPurchasesUpdated(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
            // The expected text is read from the string resource, so the check follows whatever
            // that resource holds.
            String owned = screen.getString(R.string.iap_already_purchased);
            assertTrue(waitFor(screen, owned).contains(owned));
            assertFalse(screen.isFinishing());
            assertFalse(ComponentProvider.getApplicationComponent().getPayMailManager().isPayMailCustomer());
        } finally {
            server.stop();
        }
    }

    /**
     * With the config's swipe-to-upsell block and a catalogue offering its entry point, in the first session a swipe-delete
     * shows the bottom teaser, whose action opens the purchase screen for that entry point.
     */
    @Test
    public void aSwipeDeleteShowsTheTeaserWhoseActionOpensThePurchaseScreen() throws Exception {
        MailServer server = startServer();
        try {
            // An empty object is enough for the swipe-to-upsell block to be present; the IAP
            // config maps the swipe-delete entry point to the premium product.
            server.getStore().putConfig("mail-app-config", "swipe2Upsell", "{}");
            server.getStore().putConfig("mail-iap-config", "entryPoints", "[{\"id\": \"mail_swipeToDelete\", \"products\": [\"premium\"]}]");
            HostActivity inbox = signedInInbox();
            ApplicationComponent component = ComponentProvider.getApplicationComponent();
            // Requests the purchase user id as openUpsell does, since this path opens the screen
            // without going through openUpsell.
            new ObfuscatedUserIdRequestExecutor(component.getMailCommunicatorProvider(), component.getPreferences())
                    .requestObfuscatedUserId(component.getPreferences().getAccounts()[0], true);
            // The IAP config has to be downloaded before the swipe, or the list finds no entry
            // point in the catalogue.
            AppDriver.waitForWork(inbox, "DownloadIAPConfigWorker");
            // Back in the app, the list finds the entry point in the catalogue.
            AppDriver.returnTo(inbox);
            HostActivity host = inbox;
            AppDriver.swipe(host, "Meeting notes");
            // The teaser is the latest dialog shown after the swipe.
            android.app.Dialog teaser = ShadowDialog.getLatestDialog();
            assertTrue(teaser != null && teaser.isShowing());
            teaser.findViewById(R.id.upsell_teaser_action).performClick();
            Activity screen = next(host);
            // The entry point reaches the purchase screen as a parcelable extra of its intent.
            assertEquals("mail_swipeToDelete", screen.getIntent().<com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData>getParcelableExtra(
                    com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract.EXTRA_ENTRY_POINT_DATA).getEntryPoint());
            assertTrue(waitFor(screen, "€2.99").contains("€2.99"));
            assertFalse(component.getPayMailManager().isPayMailCustomer());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theCatalogueDropsAnEntryPointWhoseProductTheStoreDoesNotSell() throws Exception {
        MailServer server = startServer();
        try {
            Activity screen = openUpsell(signedInInbox());
            waitFor(screen, "Mail Premium");
            // Queried only after the screen has shown its product, so the catalogue is already
            // loaded.
            ProductsRepo repo = new ProductsRepo(screen);
            // mail_quotaFullNotification keeps its one product, while mail_storagePcl yields none.
            assertEquals(1, products(repo, "mail_quotaFullNotification").size());
            assertTrue(products(repo, "mail_storagePcl").isEmpty());
        } finally {
            server.stop();
        }
    }
}
