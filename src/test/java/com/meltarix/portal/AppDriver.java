package com.meltarix.portal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.lang.reflect.Field;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.authentication.authenticator.Authenticator;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.stubs.mailserver.MailStore;
import com.meltarix.portal.ui.HostActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app in tests as a user does: starts it from the launcher activity, signs in on the sign-in
 * screen against the local mail server (stubs/mailserver), follows the activities it starts and reads
 * the screens' texts.
 */
public final class AppDriver {

    /** The port of the app's sign-in settings (res/values/strings_oauth2.xml). */
    public static final int MAIL_SERVER_PORT = 8080;
    public static final String EMAIL = "anna.berg@web.de";
    public static final String PASSWORD = "correct-horse";

    private AppDriver() {
    }

    /** The local mail server on the sign-in settings' port, seeded from stubs/mailserver/seed.json. */
    public static MailServer startServer() throws Exception {
        return new MailServer(MailStore.load(new File("stubs/mailserver/seed.json"))).start(MAIL_SERVER_PORT);
    }

    /**
     * Starts the app, signs in with the seed account and waits for the inbox to list its mails; needs
     * {@link AuthenticatingAccountManager} among the test's shadows and a started server.
     */
    public static HostActivity signedInInbox() throws Exception {
        return signedInInbox(EMAIL, PASSWORD, "Meeting notes");
    }

    /** Signs in with the account and waits until its inbox shows the mail. */
    public static HostActivity signedInInbox(String email, String password, String mail) throws Exception {
        Activity login = startApp();
        goOnline(login);
        signIn(login, email, password);
        Activity host = login;
        while (!(host instanceof HostActivity)) {
            host = next(host);
        }
        waitFor(host, mail);
        return (HostActivity) host;
    }

    /** Adds an account on the sign-in screen that adding an account opens; returns the main screen that then shows it. */
    public static HostActivity addedAccount(Activity current, String email, String password) throws Exception {
        com.meltarix.portal.helper.Interactions.startCreateNewAccount(current, com.meltarix.portal.android.mail.login.tracking.Source.SETTINGS, null);
        Activity login = next(current);
        signIn(login, email, password);
        Activity host = login;
        while (!(host instanceof HostActivity)) {
            host = next(host);
        }
        return (HostActivity) host;
    }

    /** Signs in with the analytics consent given at TraCo, once the app has loaded it (account pixels need it). */
    public static HostActivity signedInInboxWithConsent(MailServer server) throws Exception {
        server.getStore().giveConsent(EMAIL, "analytics");
        HostActivity host = signedInInbox();
        long accountId = com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().getPreferences().getAccounts()[0].getId();
        org.junit.Assert.assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, waitForWork(host, "TracoUpdateWorker_" + accountId));
        return host;
    }

    /** The device is online: Robolectric's default network has no capabilities. */
    public static void goOnline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        announceNetwork(connectivity);
    }

    /** Runs the main looper while the background work goes on, until the screen shows text. */
    public static List<String> waitFor(Activity activity, String text) throws Exception {
        for (int i = 0; i < 600 && !texts(activity).contains(text); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return texts(activity);
    }

    /**
     * Robolectric's AccountManager knows no authenticators; this one hands token requests to the app's
     * authenticator (registered in the manifest) as the system does.
     */
    @Implements(AccountManager.class)
    public static class AuthenticatingAccountManager extends ShadowAccountManager {

        @Implementation
        @Override
        protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
                boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
            Bundle result = new Authenticator(RuntimeEnvironment.getApplication()).getAuthToken(null, account, authTokenType, options);
            return new AccountManagerFuture<Bundle>() {
                @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
                @Override public boolean isCancelled() { return false; }
                @Override public boolean isDone() { return true; }
                @Override public Bundle getResult() { return result; }
                @Override public Bundle getResult(long timeout, TimeUnit unit) { return result; }
            };
        }
    }

    /** The file a preference DataStore reads and writes. */
    private static String storeFile(Object store) throws Exception {
        while (!(store instanceof kotlin.jvm.functions.Function0)) {
            String name = store instanceof androidx.datastore.preferences.core.PreferenceDataStore ? "delegate"
                    : store instanceof androidx.datastore.core.DataStore ? "storage" : "producePath";
            Field field = store.getClass().getDeclaredField(name);
            field.setAccessible(true);
            store = field.get(store);
        }
        return String.valueOf(((kotlin.jvm.functions.Function0<?>) store).invoke());
    }

    public static Activity startApp() throws Exception {
        // Robolectric runs no content providers: these from the manifest initialise FirebaseApp and WorkManager.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        startWorkManager();
        // FileProvider keeps each authority's roots in a static map: as in a new process, this test's app reads its own.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Material's snackbar manager is a singleton: an earlier test's snackbar stays current in it (the looper reset
        // dropped its timeout), and the next one shown would dismiss it on that test's screen. A new process has none.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        restartComposeDispatcher();
        // The app's preference DataStores are JVM-wide singletons too, each bound to the first app that read it: a
        // write an earlier test left waiting for its ended main looper keeps the store locked, and every later write
        // waits for good (the One Inbox choice's sync then never ends). A new process has new ones: each gets one on
        // this app's file at once unless it has one already (left empty, an earlier test's late read could make it on
        // that test's file, which the store of that test still held, and every read failed).
        for (String owner : new String[] {"repository.MailSettingsDataStoreKt", "manager.TrustedDialogDataStoreManagerKt",
                "manager.NotificationDelayDataStoreManagerKt", "manager.OneInboxTextDataStoreManagerKt"}) {
            for (Field delegate : Class.forName("com.meltarix.portal." + owner).getDeclaredFields()) {
                if (delegate.getName().endsWith("$delegate")) {
                    delegate.setAccessible(true);
                    Object singleton = delegate.get(null);
                    Field store = singleton.getClass().getDeclaredField("INSTANCE");
                    Field name = singleton.getClass().getDeclaredField("name");
                    store.setAccessible(true);
                    name.setAccessible(true);
                    java.io.File file = androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(
                            RuntimeEnvironment.getApplication(), (String) name.get(singleton));
                    if (store.get(singleton) == null || !file.getAbsolutePath().equals(storeFile(store.get(singleton)))) {
                        store.set(singleton, androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE.create(() -> file));
                    }
                }
            }
        }
        Robolectric.setupContentProvider(InitializationProvider.class);
        if (androidx.work.impl.WorkManagerImpl.getInstance() == null) {
            new androidx.work.WorkManagerInitializer().create(RuntimeEnvironment.getApplication());
        }
        // The mail rows the operation queue reads and changes.
        Robolectric.setupContentProvider(RoomMailProvider.class, "de.web.mobile.android.mail.roommailprovider");
        ActivityController<HostActivity> controller = track(Robolectric.buildActivity(HostActivity.class)).create();
        Activity activity = controller.get();
        if (activity.isFinishing()) {
            return next(activity);
        }
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Compose's main-thread dispatcher is a JVM-wide singleton as well. A dispatch it posted as an earlier test ended
     * went with that test's looper queue (and its frame with that test's Choreographer); still marked as scheduled, it
     * never posted again, so no screen of a later test recomposed after its first frame. A new process has a fresh
     * one: it gets this test's Choreographer and posts anew whatever waits in it.
     */
    private static void restartComposeDispatcher() throws Exception {
        androidx.compose.ui.platform.AndroidUiDispatcher dispatcher = (androidx.compose.ui.platform.AndroidUiDispatcher)
                androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlin.coroutines.ContinuationInterceptor.Key);
        android.view.Choreographer choreographer = android.view.Choreographer.getInstance();
        for (Object owner : new Object[] {dispatcher, dispatcher.getFrameClock()}) {
            Field field = owner.getClass().getDeclaredField("choreographer");
            field.setAccessible(true);
            field.set(owner, choreographer);
        }
        Field lock = dispatcher.getClass().getDeclaredField("lock");
        lock.setAccessible(true);
        synchronized (lock.get(dispatcher)) {
            for (String name : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                Field field = dispatcher.getClass().getDeclaredField(name);
                field.setAccessible(true);
                field.setBoolean(dispatcher, false);
            }
        }
        dispatcher.dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> { });
    }

    public static void signIn(Activity login, String email, String password) {
        ((TextView) login.findViewById(de.web.mobile.android.mail.R.id.loginEmailEditText)).setText(email);
        ((TextView) login.findViewById(de.web.mobile.android.mail.R.id.loginPasswordEditText)).setText(password);
        ShadowLooper.idleMainLooper();
        login.findViewById(de.web.mobile.android.mail.R.id.loginLoginButton).performClick();
    }

    /** Runs the main looper while the background work goes on, until current starts the next activity. */
    public static Activity next(Activity current) throws Exception {
        Intent next = nextIntent(current);
        System.out.println("next started: " + next);
        endReplaced(current, next);
        Activity activity = track(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper while the background work goes on, until the screen shows a new text. */
    public static List<String> waitForTexts(Activity activity, String what) throws Exception {
        List<String> before = texts(activity);
        List<String> texts = before;
        for (int i = 0; i < 600 && texts.equals(before); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            texts = texts(activity);
        }
        System.out.println(what + ": " + texts);
        return texts;
    }

    /** Prints the screen's visible texts and draws it to target/start/<name>.png. */
    public static List<String> show(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        List<String> texts = texts(activity);
        System.out.println(name + ": " + activity.getClass().getName());
        System.out.println("visible texts: " + texts);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // Clicking by text and started intents.

    /** Clicks the clickable view around the first visible text that contains part, then runs the main looper. */
    public static void click(View root, String part) {
        clickAround(find(root, text -> text.contains(part)), part);
    }

    private static void clickAround(View view, String text) {
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, String part) {
        click(activity.getWindow().getDecorView(), part);
    }

    /** Touches the screen at the centre of the view showing the text, once a snackbar's slide-in has ended: whatever lies on top there takes the touch. */
    public static void touch(Activity activity, String text) {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        View view = find(root, text::equals);
        assertNotNull("nothing shows " + text, view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper while the background work goes on, until a text on the screen contains part. */
    public static List<String> waitForPart(Activity activity, String part) throws Exception {
        for (int i = 0; i < 600 && find(activity.getWindow().getDecorView(), text -> text.contains(part)) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return texts(activity);
    }

    /** Whether the account's stored mails hold one with the subject. */
    public static boolean stored(String subject, long accountId) {
        try {
            return !inBackground(() -> com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().getMailProviderClient()
                    .querySearchForMails(subject, accountId)).isEmpty();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while the background work goes on, until the condition holds. */
    public static void until(java.util.function.BooleanSupplier condition) throws Exception {
        until(condition, () -> null);
    }

    /** As until, with what the failure shows. */
    public static void until(java.util.function.BooleanSupplier condition, java.util.function.Supplier<String> message) throws Exception {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(message.get(), condition.getAsBoolean());
    }

    /** Runs the main looper until the mail view's page has loaded its mail's body file; returns the body's HTML. */
    public static String mailBody(Activity mailView) throws Exception {
        until(() -> shownBodyUrl(mailView) != null);
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(android.net.Uri.parse(shownBodyUrl(mailView)).getPath())));
    }

    /** The URL the shown page's body loaded last, or null. */
    public static String shownBodyUrl(Activity mailView) {
        View page = shownPage(mailView);
        return page == null ? null : shadowOf((android.webkit.WebView) page.findViewById(de.web.mobile.android.mail.R.id.messageView)).getLastLoadedUrl();
    }

    /**
     * The view of the mail view's shown page, or null. The pager keeps neighbour pages beside the shown one and
     * remakes a page whose mail moved (its views then come after the neighbours' in the activity's), so the page is
     * looked up again each time.
     */
    public static View shownPage(Activity mailView) {
        for (androidx.fragment.app.Fragment page : ((androidx.fragment.app.FragmentActivity) mailView).getSupportFragmentManager().getFragments()) {
            if (page.isMenuVisible() && page.getView() != null && page.getView().findViewById(de.web.mobile.android.mail.R.id.messageView) != null) {
                return page.getView();
            }
        }
        return null;
    }

    /** Runs the main looper while the background work goes on, until current starts an intent; returns it. */
    public static Intent nextIntent(Activity current) throws Exception {
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(current.getClass().getName() + " started nothing", next);
        return next;
    }

    /** The first visible text view whose text matches. */
    private static View find(View view, java.util.function.Predicate<String> matches) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && matches.test(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- push and background work

    /** Google Play services as on a phone that has them: push is allowed (Robolectric has no Play services). */
    @Implements(com.google.android.gms.common.GoogleApiAvailability.class)
    public static class PlayServicesPresent {

        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return com.google.android.gms.common.ConnectionResult.SUCCESS;
        }
    }

    /** Runs work on a background thread, as the system calls services and workers, while the main looper runs. */
    public static <T> T inBackground(java.util.concurrent.Callable<T> work) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(work);
        new Thread(task).start();
        while (!task.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return task.get();
    }

    /** Hands an FCM data message to the app's messaging service on a background thread, as FCM does. */
    public static void push(java.util.Map<String, String> data) throws Exception {
        com.meltarix.portal.push.MailFirebaseMessagingService service = Robolectric.setupService(com.meltarix.portal.push.MailFirebaseMessagingService.class);
        inBackground(() -> {
            service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("push@fcm").setData(data).build());
            return null;
        });
    }

    // Pull to refresh, notifications, Compose screens.

    /** Pulls the screen's swipe-to-refresh list down, as the user's gesture does. */
    public static void pullToRefresh(Activity activity) throws Exception {
        SwipeRefreshLayout layout = find(activity.getWindow().getDecorView(), SwipeRefreshLayout.class);
        assertNotNull("no pull-to-refresh list", layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        ShadowLooper.idleMainLooper();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** As next, but an activity that finishes in onCreate is only created (as on Android), and what it starts is followed. */
    public static Activity nextShown(Activity current) throws Exception {
        Intent next = nextIntent(current);
        endReplaced(current, next);
        ActivityController<? extends Activity> controller = track(Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)).create();
        if (controller.get().isFinishing()) {
            return nextShown(controller.get());
        }
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Runs the main looper while the background work goes on, until this app posts a notification with the title.
     * Robolectric keeps the posted notifications in one JVM-wide map: work an earlier test's app left running can post
     * into it during this test (its enter-password prompt could open this test's screen before this app's own
     * refusal). A notification names the app that built it (its data folder is each test's own).
     */
    public static Notification waitForNotification(Context context, String title) throws Exception {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 600; i++) {
            for (Notification notification : shadowOf(manager).getAllNotifications()) {
                if (title.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                        && RuntimeEnvironment.getApplication().getApplicationInfo().dataDir.equals(
                                notification.extras.<android.content.pm.ApplicationInfo>getParcelable("android.appInfo").dataDir)) {
                    return notification;
                }
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("no notification " + title);
    }

    /** Taps the notification: starts the activity of its content intent. */
    public static Activity tap(Notification notification) throws Exception {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        endReplaced(null, intent);
        Activity activity = track(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The texts of the screen's Compose nodes. */
    public static List<String> composeTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : semanticsNodes(activity)) {
            String text = composeText(node);
            if (text != null) {
                texts.add(text);
            }
        }
        return texts;
    }

    /** Lets the Compose screen run (frames, background work) until it shows text. */
    public static List<String> waitForCompose(Activity activity, String text) throws Exception {
        for (int i = 0; i < 600 && !composeTexts(activity).contains(text); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        System.out.println("compose texts: " + composeTexts(activity));
        return composeTexts(activity);
    }

    /** Clicks the Compose node that shows text (or its clickable parent). */
    public static void clickCompose(Activity activity, String text) {
        for (SemanticsNode node : semanticsNodes(activity)) {
            if (!text.equals(composeText(node))) {
                continue;
            }
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                    return;
                }
            }
        }
        throw new AssertionError("nothing to click shows " + text + " in " + composeTexts(activity));
    }

    /** The screen's unmerged Compose nodes (each text its own node). */
    private static List<SemanticsNode> semanticsNodes(Activity activity) {
        return composeNodes(activity.getWindow().getDecorView(), false, new ArrayList<>());
    }

    private static String composeText(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        if (!config.contains(SemanticsProperties.INSTANCE.getText())) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (AnnotatedString part : config.get(SemanticsProperties.INSTANCE.getText())) {
            text.append(part.getText());
        }
        return text.toString();
    }

    /** The port of the tracking and app-monitoring settings (strings_tracking.xml, appmon_base_url in strings_cocos.xml). */
    public static final int SERVICES_PORT = 8090;

    /** The local server's config and tracking endpoints on the services' port, on the same store as server. */
    public static MailServer startServices(MailServer server) throws Exception {
        return new MailServer(server.getStore()).start(SERVICES_PORT);
    }

    // Compose screens (drawers, layers): their texts and taps go through the semantics tree.

    /** Taps the Compose node that shows text, as a finger does. */
    @SuppressWarnings("unchecked")
    public static void clickComposeText(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        for (SemanticsNode node : composeNodes(activity.getWindow().getDecorView(), true, new ArrayList<>())) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && nodeText(node).contains(text)) {
                ((kotlin.jvm.functions.Function0<Boolean>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no Compose node to click shows " + text + ": " + composeTexts(activity));
    }

    /** The screen's Compose nodes: merged (a clickable element with its texts) or unmerged. */
    private static List<SemanticsNode> composeNodes(View view, boolean merged, List<SemanticsNode> nodes) {
        if (view instanceof ViewRootForTest) {
            SemanticsOwner owner = ((ViewRootForTest) view).getSemanticsOwner();
            addNodes(merged ? owner.getRootSemanticsNode() : owner.getUnmergedRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeNodes(((ViewGroup) view).getChildAt(i), merged, nodes);
            }
        }
        return nodes;
    }

    private static void addNodes(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            addNodes(child, nodes);
        }
    }

    private static String nodeText(SemanticsNode node) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        StringBuilder joined = new StringBuilder();
        for (AnnotatedString part : text == null ? new ArrayList<AnnotatedString>() : text) {
            joined.append(joined.length() > 0 ? " " : "").append(part.getText());
        }
        return joined.toString();
    }

    /** Clicks the Compose element that shows text (or has it as content description); false when none. */
    public static boolean clickComposeLabel(Activity activity, String text) {
        for (androidx.compose.ui.semantics.SemanticsNode node : composeNodes(activity.getWindow().getDecorView(), true, new ArrayList<>())) {
            androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                    node.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (click != null && click.getAction() != null && composeLabels(node).contains(text)) {
                click.getAction().invoke();
                ShadowLooper.idleMainLooper();
                return true;
            }
        }
        return false;
    }

    /** Clicks the unlabelled clickable element (an arrow, an icon) inside the Compose element that shows text. */
    public static boolean clickComposeBeside(Activity activity, String text) {
        for (androidx.compose.ui.semantics.SemanticsNode node : composeNodes(activity.getWindow().getDecorView(), true, new ArrayList<>())) {
            if (composeLabels(node).contains(text)) {
                for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
                    androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                            child.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), () -> null);
                    if (click != null && click.getAction() != null && composeLabels(child).isEmpty()) {
                        click.getAction().invoke();
                        ShadowLooper.idleMainLooper();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static List<String> composeLabels(androidx.compose.ui.semantics.SemanticsNode node) {
        List<String> labels = new ArrayList<>();
        List<androidx.compose.ui.text.AnnotatedString> texts = node.getConfig()
                .getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (androidx.compose.ui.text.AnnotatedString text : texts) {
                labels.add(text.getText());
            }
        }
        List<String> descriptions = node.getConfig()
                .getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (descriptions != null) {
            labels.addAll(descriptions);
        }
        return labels;
    }

    /** Clicks the toolbar's navigation button (the drawer's burger or the up arrow) once the screen has settled. */
    public static void clickToolbarNavigation(Activity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(de.web.mobile.android.mail.R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        runFrames(activity, 1000);
    }

    /**
     * Robolectric draws no frames by itself: steps the screen's scrollers (a drawer's slide) every 16 ms for ms, as frames
     * do, while the background work goes on for as long (its answers reach the screen within that time, as on a device).
     */
    public static void runFrames(Activity activity, int ms) {
        for (int i = 0; i < ms; i += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            computeScroll(activity.getWindow().getDecorView());
            java.util.concurrent.locks.LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(16));
        }
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Clicks the nearest clickable view that holds the visible text (a list row, a button). */
    public static void clickText(Activity activity, String text) {
        clickAround(find(activity.getWindow().getDecorView(), text::equals), text);
    }

    /** Selects the list row that shows the text with a long tap and runs the action mode's menu item on it. */
    public static void selectAndRun(androidx.fragment.app.FragmentActivity host, String text, int actionId) throws Exception {
        com.meltarix.portal.mail.maillist.view.MailListFragment list = mailList(host.getSupportFragmentManager());
        androidx.recyclerview.widget.RecyclerView rows = list.requireView().findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performLongClick();
            }
        }
        ShadowLooper.idleMainLooper();
        java.lang.reflect.Field actionMode = com.meltarix.portal.mail.maillist.view.MailListFragment.class.getDeclaredField("actionMode");
        actionMode.setAccessible(true);
        ((androidx.appcompat.view.ActionMode) actionMode.get(list)).getMenu().performIdentifierAction(actionId, 0);
    }

    /** Swipes the list row that shows the text aside with a finger, once the list's item animations have ended. */
    public static void swipe(androidx.fragment.app.FragmentActivity host, String text) throws InterruptedException {
        // A list drawn anew under the finger (a late update) puts the row back: the user swipes again.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (int attempt = 0; attempt < 3 && texts(host).contains(text); attempt++) {
            swipeOnce(host, text);
            for (int i = 0; i < 100 && texts(host).contains(text) && org.robolectric.shadows.ShadowDialog.getLatestDialog() == before; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != before) {
                return;
            }
        }
    }

    private static void swipeOnce(androidx.fragment.app.FragmentActivity host, String text) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        androidx.recyclerview.widget.RecyclerView rows = mailList(host.getSupportFragmentManager()).requireView()
                .findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
        View row = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            row = texts(rows.getChildAt(i)).contains(text) ? rows.getChildAt(i) : null;
        }
        assertNotNull("No row " + text + " in " + texts(host), row);
        float y = row.getTop() + row.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + step * 10, android.view.MotionEvent.ACTION_MOVE, 10 + step * rows.getWidth() / 10f, y, 0));
        }
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 120, android.view.MotionEvent.ACTION_UP, 10 + rows.getWidth(), y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The mail list fragment the screen shows (in a child fragment manager, too). */
    public static com.meltarix.portal.mail.maillist.view.MailListFragment mailList(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            com.meltarix.portal.mail.maillist.view.MailListFragment found = fragment instanceof com.meltarix.portal.mail.maillist.view.MailListFragment
                    ? (com.meltarix.portal.mail.maillist.view.MailListFragment) fragment : mailList(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Activities the driver started, ended as Android ends them.

    /** The activities the driver started, with their controllers (weakly: a test's activities go with it). */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> started = new java.util.WeakHashMap<>();

    private static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        started.put(controller.get(), controller);
        return controller;
    }

    /**
     * Before intent's activity starts: a clear-task start ends every activity of the task (all the driver
     * started in this test), otherwise a current activity that called finish() is ended; each goes through
     * pause, stop and destroy.
     */
    private static void endReplaced(Activity current, Intent intent) {
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (java.util.Map.Entry<Activity, ActivityController<? extends Activity>> entry : new ArrayList<>(started.entrySet())) {
            Activity activity = entry.getKey();
            if (activity.getApplication() != RuntimeEnvironment.getApplication() || activity.isDestroyed()) {
                started.remove(activity);
            } else if (clearTask || (activity == current && activity.isFinishing())) {
                entry.getValue().close();
                started.remove(activity);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * As the test ends, the activities the driver started and Android has not ended yet are ended as Android ends them
     * when the app's task goes (their view models cleared): their work stops with them instead of running on into the
     * next test, where the app's JVM-wide parts already belong to that test's app.
     */
    public static final class Ending extends org.junit.rules.ExternalResource {
        @Override
        protected void after() {
            // As a start that clears the task ends them.
            endReplaced(null, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /** The phone is turned: Android re-creates the activity and its fragments from their saved state; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rotated(T activity) {
        ActivityController<? extends Activity> controller = started.remove(activity);
        controller.recreate();
        started.put(controller.get(), controller);
        ShadowLooper.idleMainLooper();
        return (T) controller.get();
    }

    /** The user presses Back: a screen that finishes is ended as Android ends it (its view models cleared). */
    public static void back(Activity activity) {
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        if (activity.isFinishing()) {
            started.remove(activity).close();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The user comes back to the activity from another screen: Android stopped it and starts and resumes it again. */
    public static void returnTo(Activity activity) {
        started.get(activity).pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
    }

    // WorkManager as in the app's own process: started for this test's app, its network constraint met while online.

    /**
     * WorkManager keeps its instance in static fields, and androidx.startup its initialised components: in a
     * JVM that ran an earlier test, the app's startup provider would leave WorkManager on that test's app
     * (its database, its network tracking on that app's connectivity). As a new process does, this test's app
     * gets its own; it runs in the app's process (Robolectric names none), where WorkManager runs work.
     */
    private static void startWorkManager() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        org.robolectric.shadows.ShadowApplication.setProcessName(packageName);
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = packageName;
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The network callbacks the network was announced to (Android announces it to each on registering). */
    private static final java.util.Set<ConnectivityManager.NetworkCallback> announced =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** Announces the active network to the callbacks registered since, as Android does on registering them. */
    private static void announceNetwork(ConnectivityManager connectivity) {
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            return;
        }
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            if (announced.add(callback)) {
                callback.onAvailable(connectivity.getActiveNetwork());
                callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
            }
        }
    }

    /** Runs the main looper until WorkManager has run the unique work as the app scheduled it; returns its state. */
    public static androidx.work.WorkInfo.State waitForWork(Context context, String uniqueName) throws Exception {
        androidx.work.WorkInfo info = waitForWork(context, uniqueName, i -> i.getState().isFinished());
        return info == null ? null : info.getState();
    }

    /** Runs the main looper, the network announced, until a work of the unique name is as asked; returns it (else one of them). */
    public static androidx.work.WorkInfo waitForWork(Context context, String uniqueName,
            java.util.function.Predicate<androidx.work.WorkInfo> done) throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(context);
        androidx.work.WorkInfo info = null;
        for (int i = 0; i < 600 && (info == null || !done.test(info)); i++) {
            announceNetwork(connectivity);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            List<androidx.work.WorkInfo> infos = work.getWorkInfosForUniqueWork(uniqueName).get();
            info = infos.stream().filter(done).findFirst().orElse(infos.isEmpty() ? null : infos.get(0));
        }
        return info;
    }

    // ---- The debug build's drawer

    /** Opens the general settings from the settings screen, as a debug build (debuggable), with its debug drawer open. */
    public static Activity debugDrawer() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        Activity settings = track(Robolectric.buildActivity(com.meltarix.portal.ui.settings.SettingsActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        ((androidx.preference.PreferenceFragmentCompat) ((androidx.fragment.app.FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentById(de.web.mobile.android.mail.R.id.settings_container)).findPreference("settings_general").performClick();
        Activity general = next(settings);
        ((androidx.drawerlayout.widget.DrawerLayout) general.findViewById(de.web.mobile.android.mail.R.id.general_settings_drawer))
                .openDrawer(androidx.core.view.GravityCompat.END, false);
        ShadowLooper.idleMainLooper();
        return general;
    }

    // ---- MFA sign-in (authorization-code grant)

    /** The seed account whose password sign-in the server answers with "use the authorization code". */
    public static final String MFA_EMAIL = "mara.klein@web.de";
    public static final String MFA_PASSWORD = "two-step-key";

    /**
     * Does in the browser what the user does on the sign-in page the app opened: posts the password with the
     * page's hidden fields to the local server and returns the redirect back to the app (code and state).
     */
    public static android.net.Uri browserSignIn(android.net.Uri page, String password) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(
                page.buildUpon().clearQuery().build().toString()).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        StringBuilder form = new StringBuilder("username=" + java.net.URLEncoder.encode(page.getQueryParameter("login_hint"), "UTF-8")
                + "&password=" + java.net.URLEncoder.encode(password, "UTF-8"));
        for (String name : new String[]{"client_id", "redirect_uri", "state", "code_challenge", "code_challenge_method"}) {
            form.append('&').append(name).append('=').append(java.net.URLEncoder.encode(String.valueOf(page.getQueryParameter(name)), "UTF-8"));
        }
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertNotNull("no redirect from the sign-in page", post.getHeaderField("Location"));
        return android.net.Uri.parse(post.getHeaderField("Location"));
    }

    /**
     * The browser hands the redirect to the app: the system starts the activity whose enabled intent filter takes
     * it (name asserted), which passes it on to the waiting screen through onNewIntent (SINGLE_TOP).
     */
    public static void redirectBack(android.net.Uri redirect, String component, Activity waiting) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE);
        // Two takers would have the system ask the user which one.
        org.junit.Assert.assertEquals(1, waiting.getPackageManager().queryIntentActivities(view, 0).size());
        android.content.pm.ResolveInfo target = waiting.getPackageManager().resolveActivity(view, 0);
        assertNotNull("nothing takes " + redirect, target);
        org.junit.Assert.assertEquals(component, target.activityInfo.name);
        Activity redirectActivity = Robolectric.buildActivity(Class.forName(target.activityInfo.targetActivity != null
                ? target.activityInfo.targetActivity : target.activityInfo.name).asSubclass(Activity.class), view).create().get();
        Intent back = nextIntent(redirectActivity);
        org.junit.Assert.assertEquals(waiting.getClass().getName(), back.getComponent().getClassName());
        // Android pauses an activity before it hands it a new intent, and resumes it after.
        started.get(waiting).pause().newIntent(back).resume();
        ShadowLooper.idleMainLooper();
    }
}
