/*
 * Hosts the app's module tabs: a bottom navigation built from the ordered enabled modules, one
 * frame per tab position from 0 to 3, and a navigation drawer with a toolbar toggle that follows
 * whichever module fragment is loaded. onCreate resolves the account and folder from saved state,
 * the intent or preferences, builds the menu, then selects the restored or first tab. Selecting a
 * tab adds or reuses the module fragment, stores it in a shared ModuleFragmentCache keyed by
 * position, and schedules the drawer setup on a handler after a short throttle. Incoming intents
 * are offered to each module's IntentResolver and to the quota upsell path, with extras marking
 * what was already handled so resumes and recreation don't repeat it. Back presses go first to the
 * permission play-out fragments, then the drawer, then the current module, while account changes
 * are routed to every cached module fragment.
 */
package com.meltarix.portal.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.meltarix.android.pcl.ui.PCLActionExecutor;
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract;
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents;
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.android.mail.login.tracking.Source;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.parcelable.ParcelableExtensionsKt;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.animation.BurgerAnimationConductor;
import com.meltarix.portal.appmon.AppMonEvents;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.helper.Interactions;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.interception.InterceptionController;
import com.meltarix.portal.mail.maillist.iap.EntryPoint;
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel;
import com.meltarix.portal.manager.AgofConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.modules.ModuleType;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.MailTrackerHelper;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.hostactivity.CustomAccountAndFolderAtStart;
import com.meltarix.portal.ui.hostactivity.DrawerIndicatorChanger;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.hostactivity.LoadedFragmentInitializer;
import com.meltarix.portal.ui.inapppurchase.InAppPurchaseSuccessDialog;
import com.meltarix.portal.ui.main.AccountIdProvider;
import com.meltarix.portal.ui.main.FolderIdProvider;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.permissionPlayOut.TrackFreeInterceptionListener;
import com.meltarix.portal.ui.permissionPlayOut.Usecase;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.viewmodel.EventObserver;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;

import dagger.Lazy;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The interfaces implemented here are how module fragments reach the drawer, toolbar, bottom
 * navigation, purchase flow and account changes, while the activity itself owns the tab and drawer
 * state declared below.
 */
public class HostActivity extends BaseActivity implements View.OnClickListener, HostActivityApi,
    AccountUiEvents, PCLActionExecutorProvider, MailPCLActionExecutor.PCLActionExecutorCallback,
    AnimatedBottomNavigationView.BottomNavigationStateListener, TrackFreeInterceptionListener {

    /**
     * Intent or saved-state key whose string value says where the user came from;
     * loadedFragmentInitializer reads it, and the back handling keeps the one-inbox value instead
     * of clearing it.
     */
    public static final String COMING_FROM_KEY = "HostActivity.COMING_FROM_KEY";
    /**
     * Values for COMING_FROM_KEY; of these, only COMING_FROM_ONE_INBOX is compared in this
     * activity, in the back handling.
     */
    public static final String COMING_FROM_OTHER = "HostActivity.COMING_FROM_OTHER";
    public static final String COMING_FROM_NAV_DRAWER = "HostActivity.COMING_FROM_NAV_DRAWER";
    public static final String COMING_FROM_ONE_INBOX = "HostActivity.COMING_FROM_ONE_INBOX";
    public static final String COMING_FROM_GROUP_NOTIFICATION = "HostActivity.COMING_FROM_GROUP_NOTIFICATION";
    public static final String COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK = "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK";
    public static final String COMING_FROM_SMART_SERVICE_LABEL = "HostActivity.COMING_FROM_SMART_SERVICE_LABEL";
    /**
     * Boolean extra set on an intent once a module fragment has handled it; handleModuleIntent
     * skips intents carrying it, and onSaveInstanceState keeps it across recreation.
     */
    public static final String INTENT_HANDLED = "processed";

    /**
     * Holds the account id both in saved state and in the upsell intents built by
     * getUpsellingLaunchIntent.
     */
    protected static final String ACCOUNT_KEY = "HostActivity.ACCOUNT_KEY";
    /**
     * The presence of this extra, not its value, triggers the quota-full purchase flow in
     * handleMailQuotaFullUpsellIntentCase; in saved state it records whether the extra was still
     * on the intent.
     */
    protected static final String MAIL_QUOTA_UPSELL_KEY = "HostActivity.MAIL_QUOTA_UPSELL_KEY";
    protected static final String FOLDER_KEY = "HostActivity.FOLDER_KEY";
    protected static final String PREVIOUSLY_SELECTED_TAB = "HostActivity.PREVIOUSLY_SELECTED_TAB";
    protected static final String CURRENTLY_SELECTED_POSITION = "HostActivity.CURRENTLY_SELECTED_POSITION";
    protected static final String POSITION_BY_FRAGMENT_TAG = "HostActivity.POSITION_BY_FRAGMENT_TAG";
    protected static final String NAVIGATION_DRAWER_STATE = "HostActivity.NAVIGATION_DRAWER_STATE";

    /**
     * Delay in milliseconds for the handler posts of drawerIndicatorChanger and
     * loadedFragmentInitializer; each new request removes the pending post first, so a burst of
     * calls within 100 ms ends in a single run with the last values.
     */
    private static final int BURGER_STATE_THROTTLE_TIME = 100;

    public static final String AGOF_SURVEY_PREFERENCE = "AgofSurveyPreference";
    public static final String SUPPRESS_AGOF_SURVEY_DIALOG = "suppressAgofSurveyDialog";

    protected AccountProviderClient accountProviderClient;
    protected MailAppMonProxy mailAppMonProxy;
    protected PushProblemTracker pushProblemTracker;
    protected RxCommandExecutor rxCommandExecutor;
    protected PclHandler pclHandler;
    protected EsimTrackerHelper esimTrackerHelper;
    protected MailPCLActionExecutor mailPclActionExecutor;
    protected Lazy<PersistentCommandEnqueuer> lazyPersistentCommandEnqueuer;
    protected HostActivityViewModelFactory viewModelFactory;
    protected NavigationDrawerManager navigationDrawerManager;
    protected InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper;
    protected AgofConfigBlock agofConfigBlock;
    protected CustomTabsLauncher customTabsLauncher;
    protected ConsentStorage consentStorage;
    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;
    protected PermissionPlayOutHelper permissionPlayOutHelper;
    protected TimeTracker timeTracker;

    /**
     * Saved and restored with the instance state under POSITION_BY_FRAGMENT_TAG; the initial
     * capacity of 4 matches the four tab frames.
     */
    private HashMap<Integer, String> positionByFragmentTag = new HashMap<>(4);
    private MaterialToolbar toolbar;
    private FrameLayout frameLayoutTabOne;
    private FrameLayout frameLayoutTabTwo;
    private FrameLayout frameLayoutTabThree;
    private FrameLayout frameLayoutTabFour;
    private DrawerLayout navigationDrawer;
    /**
     * True when the drawer was open at the last save; set from saved state and cleared by
     * drawerIndicatorChanger after it reopens the drawer without animation.
     */
    private boolean navigationDrawerState;
    private ModuleActionBarDrawerToggle actionBarDrawerToggle;
    private AnimatedBottomNavigationView animatedBottomNavigationView;
    /**
     * Modules in tab order: index i is both the bottom navigation menu item id and the tab
     * position, so badges, pixels and fragment creation all look modules up by position.
     */
    private List<ModulesAdapter> orderedEnabledModules = new ArrayList<>(4);
    /**
     * A value of -1 means no tab yet. previouslySelectedPosition drives the unselect callback and
     * the click pixel, currentlySelectedPosition the selection pixel and getCurrentMainFragment,
     * and currentDrawerFragmentPosition the tab whose drawer is installed.
     */
    private int previouslySelectedPosition = -1;
    private int currentlySelectedPosition = -1;
    private int currentDrawerFragmentPosition = -1;
    private FragmentsSharedViewModel fragmentsSharedViewModel;
    private HostActivityViewModel viewModel;
    private ActivityResultLauncher<EntryPointIntentData> inAppPurchaseActivityLauncher;
    /**
     * Whether the toolbar shows the burger rather than the back arrow; drawerIndicatorChanger
     * compares it with the wanted state to animate only on a real change, and selecting tab 0
     * resets it to true.
     */
    boolean isInBurgerState = true;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread creating the
     * activity; onDestroy removes everything still queued.
     */
    private final Handler handler = new Handler();
    /**
     * Set when tab 0 is picked after another tab; getNavigationDrawerFragment consumes it once to
     * force the drawer onto the mail fragment's current folder.
     */
    private boolean comingFromAnotherTab = false;
    /**
     * The four tab frames in position order; showFragment indexes it with the tab position to show
     * one frame and hide the rest.
     */
    private final List<FrameLayout> tabLayouts = new ArrayList<>();

    /**
     * Runs on the handler after showHamburger throttles it, applying the wanted indicator state to
     * the toolbar toggle and the drawer lock.
     */
    private final DrawerIndicatorChanger drawerIndicatorChanger = new DrawerIndicatorChanger() {

        @Override
        public void run() {
            // A drawer that was open before recreation is reopened without animation and the state
            // is forced back to burger with the drawer unlocked, ignoring any pending indicator
            // request for this run.
            if (navigationDrawerState) {
                openDrawer(false);
                navigationDrawerState = false;
                isInBurgerState = true;
                enableDrawer(true);
                BurgerAnimationConductor.animateToBurger(navigationDrawer, actionBarDrawerToggle);
            } else {
                // Otherwise the state last passed to showHamburger is applied, with an animation
                // only on a transition. Example: showHamburger(false) while in burger state hides
                // the indicator, locks the drawer closed and animates to the arrow; a second
                // showHamburger(false) then changes nothing.
                setDrawerIndicatorEnabled(getDrawerIndicatorEnabledIntermediate());

                if (!getDrawerIndicatorEnabled() && isInBurgerState) {
                    isInBurgerState = false;
                    enableDrawer(false);
                    BurgerAnimationConductor
                            .animateToArrow(getSupportActionBar(), navigationDrawer, actionBarDrawerToggle);
                } else if (getDrawerIndicatorEnabled() && !isInBurgerState) {
                    isInBurgerState = true;
                    enableDrawer(true);
                    BurgerAnimationConductor.animateToBurger(navigationDrawer, actionBarDrawerToggle);
                }
            }
        }
    };

    /**
     * Rebuilds the drawer for the tab set by onMainFragmentLoaded or onNewIntent: it replaces the
     * toolbar toggle with one from the loaded module fragment, installs that module's drawer
     * fragment and notifies the fragment when its tab changed.
     */
    private final LoadedFragmentInitializer loadedFragmentInitializer =
        new LoadedFragmentInitializer(this, drawerIndicatorChanger) {

            @Override
            public void run() {
                // The old toggle is detached first, so only the current module's toggle listens to
                // drawer slides.
                if (actionBarDrawerToggle != null) {
                    navigationDrawer.removeDrawerListener(actionBarDrawerToggle);
                }

                actionBarDrawerToggle =
                    getLoadedFragment().getActionBarDrawerToggle(HostActivity.this, navigationDrawer,
                        toolbar, R.string.drawer_open, R.string.drawer_close);
                // Toolbar navigation clicks reach onClick, which runs the back handling.
                actionBarDrawerToggle.setToolbarNavigationClickListener(HostActivity.this);

                initialize(actionBarDrawerToggle, navigationDrawer);
                initNavigationDrawer(getLoadedFragmentPosition());

                // onTabSelected fires only when the drawer moves to a different position, so
                // reposts for the same tab, as from onNewIntent, don't repeat it.
                if (getLoadedFragmentPosition() != currentDrawerFragmentPosition) {
                    getLoadedFragment().onTabSelected();
                }

                currentDrawerFragmentPosition = getLoadedFragmentPosition();

                // Reopens a drawer that was open before recreation; the flag itself is cleared
                // later by drawerIndicatorChanger.
                if (navigationDrawerState) {
                    openDrawer(false);
                }
            }
        };

    /**
     * Enabled from the start and registered in onCreate with the activity as lifecycle owner, so
     * every back press, including the one onClick triggers, lands in handleOnBackPress.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleOnBackPress();
        }
    };

    /**
     * Builds the intent that handleMailQuotaFullUpsellIntentCase acts on, which needs both the
     * account id and the upsell flag.
     */
    public static Intent getUpsellingLaunchIntent(Context context, long accountId) {
        Intent resultIntent = new Intent(context, HostActivity.class);
        resultIntent.putExtra(ACCOUNT_KEY, accountId);
        resultIntent.putExtra(MAIL_QUOTA_UPSELL_KEY, true);
        return resultIntent;
    }

    /**
     * Handles back in priority order: an open permission play-out dialog, then the play-out
     * progress screen, then an open drawer, and only then the current module.
     */
    private void handleOnBackPress() {
        SoftwareKeyboardManager.hideSoftwareKeyboard(HostActivity.this);

        PermissionPlayOutDialogFragment permissionPlayOutDialogFragment =
            (PermissionPlayOutDialogFragment)
                getSupportFragmentManager().findFragmentByTag("PermissionPlayOutDialogFragment");
        PermissionPlayOutProgressFragment permissionPlayOutProgressFragment =
            (PermissionPlayOutProgressFragment)
                getSupportFragmentManager().findFragmentByTag("PermissionPlayOutProgressFragment");

        // The dialog decides first; only if its onBackPressed returns true is the back stack
        // popped, and the activity finishes when nothing was popped.
        if (permissionPlayOutDialogFragment != null) {
            if (permissionPlayOutDialogFragment.onBackPressed()) {
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    finishAfterTransition();
                    showHamburger(true);
                    setComingFrom(null);
                }
            }
        } else if (permissionPlayOutProgressFragment != null) {
            // While the progress screen forbids leaving, back does nothing at all.
            if (permissionPlayOutProgressFragment.isLeavingByBackAllowed()) {
                finishAfterTransition();
                showHamburger(true);
                setComingFrom(null);
            }
        } else if (isDrawerOpened()) {
            closeDrawer();
        } else {
            // A one-inbox coming-from value survives the back press; any other value is cleared.
            showHamburger(true);

            if (!COMING_FROM_ONE_INBOX.equals(loadedFragmentInitializer.getComingFrom())) {
                setComingFrom(null);
            }

            handleModuleBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // Application setup and injection run before super.onCreate, so injected fields are set
        // before any restored fragments come back and before timeTracker is used.
        ComponentProvider
            .getApplicationComponent()
            .getMailApplication()
            .initAfterOnCreate();

        ComponentProvider
            .getApplicationComponent()
            .inject(this);

        // Starts the timer that checkForInterceptions reads as the time from activity creation to
        // the interception check.
        timeTracker.trackStart("HostActivity.onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.host_activity);

        // Local PCL completion results are forwarded to the activity-scoped
        // FragmentsSharedViewModel.
        pclHandler.getRefreshLocalPClLiveData().observe(this, this::onLocalPClWorkFinished);

        navigationDrawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        frameLayoutTabOne = findViewById(R.id.tab_one);
        frameLayoutTabTwo = findViewById(R.id.tab_two);
        frameLayoutTabThree = findViewById(R.id.tab_three);
        frameLayoutTabFour = findViewById(R.id.tab_four);
        animatedBottomNavigationView = findViewById(R.id.bottom_navigation_linear_layout);
        setSupportActionBar(toolbar);

        // Saved state wins over the intent: after recreation, account, folder, tab positions and
        // drawer state come from the bundle, with -333 and Folder.InvalidFolder as the not-set
        // defaults.
        if (savedInstanceState != null) {
            accountId = savedInstanceState.getLong(ACCOUNT_KEY, -333);
            folder = ParcelableExtensionsKt.getParcelableOrDefault(savedInstanceState, FOLDER_KEY,
                Folder.InvalidFolder);
            currentlySelectedPosition = savedInstanceState.getInt(CURRENTLY_SELECTED_POSITION, -1);
            previouslySelectedPosition = savedInstanceState.getInt(PREVIOUSLY_SELECTED_TAB, -1);
            positionByFragmentTag =
                (HashMap<Integer, String>) savedInstanceState.getSerializable(POSITION_BY_FRAGMENT_TAG);

            // Flags set on the intent while running may not survive recreation, so the saved
            // handled flag is copied back and handleIntent won't give the same intent to a module
            // a second time.
            getIntent().putExtra(INTENT_HANDLED, savedInstanceState.getBoolean(INTENT_HANDLED));
            // Likewise the quota upsell, whose extra goes once it has opened the purchase screen.
            if (!savedInstanceState.getBoolean(MAIL_QUOTA_UPSELL_KEY)) {
                getIntent().removeExtra(MAIL_QUOTA_UPSELL_KEY);
            }
            loadedFragmentInitializer.setComingFrom(savedInstanceState);
            navigationDrawerState = savedInstanceState.getBoolean(NAVIGATION_DRAWER_STATE, false);
        } else {
            // On a fresh start account and folder come from the sanitized intent, while the
            // coming-from value is read from the raw intent extras.
            Intent intent = ParcelableExtensionsKt.sanitizeIntent(getIntent());

            // -333 marks a missing account id; initAccountId then falls back to preferences.
            accountId = intent.getLongExtra("MailListFragment.AccountId", -333);

            if (intent.hasExtra("MailListFragment.Folder")) {
                folder = ParcelableExtensionsKt.getParcelableOrDefault(intent, "MailListFragment.Folder",
                    Folder.InvalidFolder);
            }

            loadedFragmentInitializer.setComingFrom(getIntent().getExtras());
        }

        // The shared view model uses the default factory and the host view model the injected one;
        // both are scoped to this activity and survive recreation.
        fragmentsSharedViewModel = new ViewModelProvider(this).get(FragmentsSharedViewModel.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HostActivityViewModel.class);
        // Observing with this activity as owner ties these updates to its lifecycle; badge updates
        // name a module type, which is mapped to its tab position.
        viewModel.getShouldShowSmartInboxWizard().observe(this, new EventObserver<>(this::startOnBoardingWizardActivity));
        viewModel.getShowBadgeLiveData().observe(this, this::showBottomNavigationBadge);
        viewModel.getClearBadgeLiveData().observe(this, this::removeBottomNavigationBadge);
        viewModel.getMailSentEventSingleLiveData().observe(this, this::handleMailSentEvent);

        // Without any account the activity is already finished and account creation started, so
        // the rest of setup is skipped.
        if (!initAccountId()) {
            return;
        }

        // Order matters: the folder default needs the account id, the tabs need the modules, and
        // the first tab switch below needs all of them.
        initFolderId();
        initModules();
        initTabs();

        checkForInterceptions();
        doAdditionalServiceCalls();

        // Sends one tracking call per entry of the push problem data, with a label such as
        // folderId=7&numberOfPushes=3 for key 7 and value 3; any exception is caught and logged
        // here.
        rxCommandExecutor.execute(() -> {
            try {
                Map<String, Integer> pushProblemTelemetryData =
                    pushProblemTracker.getFolderIdSet();

                for (Map.Entry<String, Integer> telemetryFolder : pushProblemTelemetryData.entrySet()) {
                    trackerHelper.callTracker(accountId,
                        MailTrackerSections.NO_REFRESH_FOR_PUSH_HAPPENED_UNTIL_APP_START,
                        "folderId=" + telemetryFolder.getKey() + "&numberOfPushes=" + telemetryFolder
                            .getValue());
                }
            } catch (Exception e) {
                Timber.e(e, "Error while submitting push problem pixel");
            }
        });

        // A fresh start has currentlySelectedPosition -1 and opens tab 0; after recreation the
        // saved tab opens again, with full selection handling and pixels.
        switchToTab(Math.max(currentlySelectedPosition, 0), true);

        // Registered here and cleared again in onDestroy.
        mailPclActionExecutor.setPCLActionExecutorCallback(this);
        animatedBottomNavigationView.addBottomNavigationStateListener(this);
        jumpToOnBoardingWizardIfNecessary();
        subscribeToMailSentEventDispatcher();

        // The headless permission play-out logic fragment is added once; after recreation the
        // fragment manager restores it under the same tag, and adding again would create a second
        // one.
        if (findPermissionPlayoutLogicFragment() == null) {
            getSupportFragmentManager()
                .beginTransaction()
                .add(PermissionPlayOutLogicFragment.newInstance(accountId),
                    "PermissionPlayOutLogicFragment")
                .commit();
        }

        // Registered in onCreate because activity result launchers have to be registered before
        // the activity is started; startInAppPurchaseActivity launches it.
        inAppPurchaseActivityLauncher =
            registerForActivityResult(new InAppPurchaseActivityResultContract(), result -> {
                Timber.d("Got result from InAppPurchaseActivityResultContract: %s", result);

                switch (result) {
                    case PURCHASE_SUCCESS:
                        InAppPurchaseSuccessDialog.newInstance()
                            .show(getSupportFragmentManager(), "InAppPurchaseSuccessDialog");

                        // After a successful purchase the account's workers are queued:
                        // PacsRequestWorker at once, TracoUpdateWorker and RequestPCLWorker
                        // delayed.
                        new PacsRequestWorker.Enqueuer(getApplicationContext()).enqueue(accountId, true);
                        new TracoUpdateWorker.Enqueuer(getApplicationContext()).enqueueDelayed(accountId);
                        new RequestPCLWorker.Enqueuer(getApplicationContext()).enqueueDelayed();
                        break;

                    case ERROR_EXCEPTION_THROWN:
                        Timber.e("Exception thrown");
                        break;

                    // Only this error is shown to the user; the other results are just logged.
                    case ERROR_OBFUSCATED_USER_ID_EMPTY:
                        showColoredSnackbar(getString(R.string.iap_error_user_id_empty));
                        break;

                    case ERROR_NO_PRODUCTS:
                        Timber.w("No products found");
                        break;

                    default:
                        Timber.w("Unknown result");
                }

            });

        // Queued on every creation, recreations included.
        new DownloadIAPConfigWorker.Enqueuer(getApplication()).enqueue();

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * A main fragment that isn't a module counts as having consumed the back press, so nothing
     * more happens; a module that declines it lets the back stack pop, and with an empty stack the
     * activity finishes.
     */
    private void handleModuleBackPressed() {
        Fragment mainFragment = getCurrentMainFragment();
        boolean isModuleConsumed = true;

        if (mainFragment instanceof ModuleFragmentApi) {
            isModuleConsumed = ((ModuleFragmentApi) mainFragment).onBackPressed();
        }

        if (!isModuleConsumed && !getSupportFragmentManager().popBackStackImmediate()) {
            finishAfterTransition();
        }
    }

    private void handleMailSentEvent(MailSentEvent mailSentEvent) {
        fragmentsSharedViewModel.onMailSentEvent(mailSentEvent);
    }

    private void onLocalPClWorkFinished(boolean isLocalPclWorkFinished) {
        fragmentsSharedViewModel.onLocalPClWorkFinished(isLocalPclWorkFinished);
    }

    /**
     * Menu item ids equal list indexes, so the matching module's index is the badge position;
     * every module of that type gets the badge.
     */
    private void showBottomNavigationBadge(ModuleType moduleType) {
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            if (orderedEnabledModules.get(i).getModuleType() == moduleType) {
                animatedBottomNavigationView.addBadgeAt(i);
            }
        }
    }

    private void removeBottomNavigationBadge(ModuleType moduleType) {
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            if (orderedEnabledModules.get(i).getModuleType() == moduleType) {
                animatedBottomNavigationView.removeBadgeAt(i);
            }
        }
    }

    private Account getAccount() {
        return preferences.getAccount(accountId);
    }

    /**
     * The smart inbox wizard is triggered only for an existing account with the mail tab selected,
     * on a launcher start and when the feature is on and track and trace is inactive; the view
     * model event then reaches startOnBoardingWizardActivity.
     */
    private void jumpToOnBoardingWizardIfNecessary() {
        final Account account = preferences.getAccount(accountId);
        if (account != null && isMailModuleSelected() && isLaunchIntent()
            && isSmartInboxWizardPossible(account)) {
            final String accountUuid = account.getUuid();
            viewModel.triggerSmartInboxWizard(accountUuid);
        }
    }

    /**
     * Only ids above zero are subscribed; doAccountChange calls this again when the account
     * changes.
     */
    private void subscribeToMailSentEventDispatcher() {
        Account account = preferences.getAccount(accountId);
        if (account != null && account.getId() > 0L) {
            viewModel.subscribeToMailSentEventDispatcher(account.getId());
        }
    }

    /**
     * Tags the onboarding start with its app-start campaign extra.
     */
    private void startOnBoardingWizardActivity(String accountUuid) {
        Intent intent = OnboardingActivity.getIntent(HostActivity.this, accountUuid);
        intent.putExtra("info.layer.pcl.campaign", "onboarding_appstart");
        startActivity(intent);
    }

    private boolean isSmartInboxWizardPossible(Account account) {
        return featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_INBOX_WIZARD_SHOW_ON_APPSTART)
                && !account.isTrackAndTraceActive();
    }

    /**
     * Reads the activity's stored intent, so after onNewIntent it still reflects the intent that
     * created the activity or was last set on it.
     */
    private boolean isLaunchIntent() {
        return getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN);
    }

    @Override
    protected void onDestroy() {
        // Pending drawer posts are dropped before the views go away, so neither runnable runs on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        animatedBottomNavigationView.removeBottomNavigationStateListener(this);
        super.onDestroy();

        mailPclActionExecutor.setPCLActionExecutorCallback(null);
    }

    /**
     * Measures the time since onCreate started, reports it both as an app-monitoring event and a
     * tracker pixel, then starts the interception check unless interceptions are disabled or a
     * permission play-out is already in progress.
     */
    private void checkForInterceptions() {
        final long timeToCheckInterceptions =
            timeTracker.trackIntermediate("HostActivity.onCreate");
        mailAppMonProxy.sendEvent(
            new SingleDurationEvent("ppp_duration_from_activity_create_to_check_interceptions",
                timeToCheckInterceptions));
        trackerHelper.callTracker(accountId,
            MailTrackerSections.HOSTACTIVITY_CHECK_FOR_INTERCEPTIONS,
            "durationsincecreate=" + timeToCheckInterceptions);

        if (ConfigHandler.isInterceptionEnabled() && !interceptionHandlingInProgress()) {
            Timber.d("Checking for potential interceptions");
            InterceptionController
                .checkForInterceptions(() -> Timber.d("onInterceptionUrlChecked done"));
        }
    }

    /**
     * Runs DoAdditionalServiceCommand with a null argument and only logs its completion.
     */
    private void doAdditionalServiceCalls() {
        rxCommandExecutor.execute(new DoAdditionalServiceCommand(null),
            () -> Timber.d("finished additionalServiceCalls"));
    }

    /**
     * An invalid folder, from a missing extra or saved value, is replaced by the account's default
     * folder, which is why the account id must be settled first.
     */
    private void initFolderId() {
        if (folder.isInvalidFolder()) {
            folder = viewModel.getDefaultFolder(accountId);
        }
    }

    /**
     * Falls back step by step while the id is still -333: last used account, then the default
     * account. With none, account creation starts, this activity finishes and false stops
     * onCreate.
     */
    private boolean initAccountId() {
        if (accountId == -333) {
            accountId = preferences.getLastUsedAccountId(-333);

            if (accountId == -333) {
                Account account = preferences.getDefaultAccount();
                if (account != null) {
                    accountId = account.getId();
                }
            }

            if (accountId == -333) {
                Timber.e("Wow some bad stuff is going on, there is no account");
                Interactions.startCreateNewAccount(this, Source.INSTALL, null);
                finish();
                return false;
            }

            // When a fallback account was chosen and a module fragment is already cached at the
            // current position, that fragment is told about the account.
            if (getCurrentMainFragment() instanceof ModuleFragmentApi) {
                Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
                ((ModuleFragmentApi) getCurrentMainFragment()).getAccountEventListener().onAccountSelected(account);
            }
        }
        return true;
    }

    /**
     * Menu item ids are tab positions, so a tap calls handleTabSelection with the item id and
     * pixels on; it then refills tabLayouts and re-caches fragments already in the four frames,
     * which after recreation are the ones the fragment manager restored.
     */
    void initTabs() {
        animatedBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            final int position = item.getItemId();
            handleTabSelection(position, true);
            return true;
        });

        tabLayouts.clear();
        tabLayouts.add(frameLayoutTabOne);
        tabLayouts.add(frameLayoutTabTwo);
        tabLayouts.add(frameLayoutTabThree);
        tabLayouts.add(frameLayoutTabFour);

        findFragmentAndCache(R.id.tab_one, 0);
        findFragmentAndCache(R.id.tab_two, 1);
        findFragmentAndCache(R.id.tab_three, 2);
        findFragmentAndCache(R.id.tab_four, 3);
    }

    /**
     * Any fragment found in a tab frame is cast to ModuleFragmentApi; ViewModelProvider returns
     * the same activity-scoped ModuleFragmentCache on every call, so all lookups share it.
     */
    private void findFragmentAndCache(int layoutIdForTab, int selectedPosition) {
        ModuleFragmentApi moduleFragment =
            (ModuleFragmentApi) getSupportFragmentManager().findFragmentById(layoutIdForTab);
        if (moduleFragment != null) {
            ViewModelProvider provider = new ViewModelProvider(this);
            ModuleFragmentCache moduleFragmentCache = provider.get(ModuleFragmentCache.class);
            moduleFragmentCache.addFragmentApi(selectedPosition, moduleFragment);
        }
    }

    /**
     * Only a move to tab 0 from another, already selected tab sets the flag. Example: previous 2
     * and selected 0 sets it; previous -1 (first selection) or previous 0 leaves it unchanged.
     */
    private void setComingFromAnotherTab(int selectedPosition) {
        if (selectedPosition == 0 && previouslySelectedPosition != -1
            && previouslySelectedPosition != 0) {
            comingFromAnotherTab = true;
        }
    }

    /**
     * Always makes sure the tab's fragment exists; with shouldSendPixel false that is all it does,
     * leaving positions, title, frame visibility and pixels untouched.
     */
    private void handleTabSelection(final int selectedPosition, boolean shouldSendPixel) {
        setComingFromAnotherTab(selectedPosition);
        displayFragmentForPosition(selectedPosition, shouldSendPixel);

        if (shouldSendPixel) {
            // Computed before previouslySelectedPosition is updated below, so it compares against
            // the tab being left.
            final boolean shouldSendClickPixel = shouldSendClickTabPixel(selectedPosition, previouslySelectedPosition);

            boolean showAttentionIndicator = false;

            // The title and the attention dismissal apply only to positions backed by a module;
            // the dismiss result picks the label of both pixels.
            if (selectedPosition < orderedEnabledModules.size()) {
                final ModulesAdapter modulesAdapter = orderedEnabledModules.get(selectedPosition);
                setTitle(modulesAdapter.getTabName());
                showAttentionIndicator = viewModel.dismissAttentionMessageForModule(modulesAdapter.getModuleType());
            }

            // On a real tab change the old tab's fragment is told it was unselected, and the
            // toolbar title is cleared for the new module to set.
            if (previouslySelectedPosition != selectedPosition) {
                ModuleFragmentApi moduleFragmentApi = getFragmentForPosition(previouslySelectedPosition);

                if (moduleFragmentApi != null) {
                    moduleFragmentApi.onTabUnselected();
                }

                previouslySelectedPosition = selectedPosition;
                resetToolbarTitle();
            }

            // Drawer and toggle setup and the selection pixel need the fragment to be cached; the
            // pixel goes only once per change of currentlySelectedPosition.
            ModuleFragmentApi moduleFragmentApi = getFragmentForPosition(selectedPosition);
            if (moduleFragmentApi != null) {
                onMainFragmentLoaded(moduleFragmentApi, selectedPosition);

                if (currentlySelectedPosition != selectedPosition) {
                    currentlySelectedPosition = selectedPosition;
                    TrackerSection mailTrackerSection =
                        MailTrackerHelper.getSelectedPixelForTab(orderedEnabledModules.get(selectedPosition).getModuleType());
                    String selectionLabel = MailTrackerHelper.clickSelectionPixelLabel(showAttentionIndicator);
                    trackerHelper.callTracker(accountId, mailTrackerSection, selectionLabel);
                }
            }

            // Example: previous 0 and selected 1 sends the click pixel; the first selection from
            // onCreate, with previous -1, does not.
            if (shouldSendClickPixel) {
                TrackerSection mailTrackerSection =
                    MailTrackerHelper.getClickPixelForTab(orderedEnabledModules.get(selectedPosition).getModuleType());
                String clickLabel = MailTrackerHelper.clickSelectionPixelLabel(showAttentionIndicator);
                trackerHelper.callTracker(accountId, mailTrackerSection, clickLabel);
            }
        }
    }

    private void resetToolbarTitle() {
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("");
            actionBar.setSubtitle("");
        }
    }

    private void displayFragmentForPosition(int selectedPosition, boolean shouldSendPixel) {
        final FragmentManager fragmentManager = getSupportFragmentManager();

        // Only tab 0 gets the account and folder in its bundle and resets the burger state; other
        // tabs get an empty bundle, and positions outside 0 to 3 show nothing.
        if (selectedPosition == 0) {
            isInBurgerState = true;
            final Bundle params = new Bundle();
            params.putLong("MailListFragment.AccountId", accountId);
            params.putParcelable("MailListFragment.Folder", folder);
            showFragment(selectedPosition, R.id.tab_one, fragmentManager, params, shouldSendPixel);

        } else if (selectedPosition == 1) {
            showFragment(selectedPosition, R.id.tab_two, fragmentManager, new Bundle(), shouldSendPixel);

        } else if (selectedPosition == 2) {
            showFragment(selectedPosition, R.id.tab_three, fragmentManager, new Bundle(), shouldSendPixel);

        } else if (selectedPosition == 3) {
            showFragment(selectedPosition, R.id.tab_four, fragmentManager, new Bundle(), shouldSendPixel);

        }
    }

    /**
     * The last parameter comes from shouldSendPixel, so frame visibility changes only on a
     * pixel-sending selection. A fragment already in the frame, such as one restored after
     * recreation, is cached as is; otherwise the module creates one, committed at once so later
     * lookups see it, with state loss allowed so this works after state was saved.
     */
    private void showFragment(int selectedPosition, int layoutId, FragmentManager fragmentManager, Bundle params, boolean switchToTab) {
        Fragment mailListFragment = fragmentManager.findFragmentById(layoutId);

        ViewModelProvider provider = new ViewModelProvider(this);
        ModuleFragmentCache moduleFragmentCache = provider.get(ModuleFragmentCache.class);

        // With an empty module list nothing is created, and whatever the frame holds is cached for
        // the position.
        if (mailListFragment == null && !orderedEnabledModules.isEmpty()) {
            final ModulesAdapter modulesAdapter = orderedEnabledModules.get(selectedPosition);
            final ModuleFragmentApi moduleFragmentApi = modulesAdapter.getMainFragment(params);
            fragmentManager.beginTransaction().add(layoutId, moduleFragmentApi.getFragment()).commitNowAllowingStateLoss();
            moduleFragmentCache.addFragmentApi(selectedPosition, moduleFragmentApi);
        } else {
            moduleFragmentCache.addFragmentApi(selectedPosition, (ModuleFragmentApi) mailListFragment);
        }

        // tabLayouts index equals tab position, so exactly one frame stays visible.
        if (switchToTab && !tabLayouts.isEmpty()) {
            for (FrameLayout frameLayout : tabLayouts) {
                frameLayout.setVisibility(View.GONE);
            }

            tabLayouts.get(selectedPosition).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Saves everything onCreate restores; the intent's handled flag and whether the upsell
        // extra is still present go along, so a recreated activity doesn't act on the same intent
        // again.
        outState.putLong(ACCOUNT_KEY, accountId);
        outState.putParcelable(FOLDER_KEY, folder);
        outState.putInt(PREVIOUSLY_SELECTED_TAB, previouslySelectedPosition);
        outState.putInt(CURRENTLY_SELECTED_POSITION, currentlySelectedPosition);
        outState.putSerializable(POSITION_BY_FRAGMENT_TAG, positionByFragmentTag);
        outState.putString(COMING_FROM_KEY, loadedFragmentInitializer.getComingFrom());
        outState.putBoolean(NAVIGATION_DRAWER_STATE, isDrawerOpened());

        if (getIntent() != null) {
            outState.putBoolean(INTENT_HANDLED, getIntent().getBooleanExtra(INTENT_HANDLED, false));
            outState.putBoolean(MAIL_QUOTA_UPSELL_KEY, getIntent().hasExtra(MAIL_QUOTA_UPSELL_KEY));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(final View v) {
        // Goes through the back dispatcher and ends in handleOnBackPress.
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Relies on currentlySelectedPosition being a valid index, as set by the tab switch in
        // onCreate, and rechecks attention messages for all modules against the current account.
        final ModulesAdapter currentlySelectedModule = orderedEnabledModules.get(currentlySelectedPosition);
        viewModel.checkForAttentionMessageInModules(orderedEnabledModules, getAccount(), currentlySelectedModule.getModuleType());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean isDrawerOpened() {
        // False before the layout is set, since navigationDrawer is still null then.
        return navigationDrawer != null && navigationDrawer.isDrawerOpen(Gravity.START);
    }

    @Override
    public void closeDrawer() {
        navigationDrawer.closeDrawer(Gravity.START);
    }

    public void tryToOpenLeadgenPermissionPlayout(final Long delay, final String forceLayer,
                                                  final String campaign, final String accountUUID) {
        // Forwards a leadgen ad click as a Usecase.LeadgenAd to the logic fragment; without that
        // fragment nothing happens.
        PermissionPlayOutLogicFragment fragment = findPermissionPlayoutLogicFragment();
        if (fragment != null) {
            fragment.onLeadgenAdClicked(new Usecase.LeadgenAd(delay, forceLayer, campaign, accountUUID));
        }
    }

    private PermissionPlayOutLogicFragment findPermissionPlayoutLogicFragment() {
        return (PermissionPlayOutLogicFragment) getSupportFragmentManager()
            .findFragmentByTag("PermissionPlayOutLogicFragment");
    }

    @Override
    public void openDrawer() {
        navigationDrawer.openDrawer(Gravity.START);
    }

    public void openDrawer(boolean animate) {
        // The non-animated form is used to restore an open drawer after recreation.
        navigationDrawer.openDrawer(Gravity.START, animate);
    }

    private void initNavigationDrawer(final int selectedPosition) {
        // A drawer fragment restored for this tab is kept; if it is a NavigationDrawerFragment and
        // a custom start account and folder exist, those replace the current ones, the drawer
        // manager learns of the outside opening and the account change reaches every module.
        // Without a restored fragment a new one is built and put in the container.
        Fragment navigationDrawerFragment = findRestoredNavigationDrawerFragment(selectedPosition);

        if (navigationDrawerFragment instanceof NavigationDrawerFragment) {
            CustomAccountAndFolderAtStart accountAndFolderAtStart =
                loadedFragmentInitializer.getCustomAccountAndFolderAtStart();

            if (accountAndFolderAtStart != null) {
                folder = accountAndFolderAtStart.getFolder();
                accountId = accountAndFolderAtStart.getAccountId();

                Folder drawerFolder = navigationDrawerManager.mapToGeneralFolderIfOneInbox(accountId, folder);
                navigationDrawerManager.arrangeOpeningAppFromOutside(drawerFolder, accountId, true);

                onAccountSelected(preferences.getAccount(accountId));
                doAccountChange();
            }
        }

        if (navigationDrawerFragment == null) {
            navigationDrawerFragment = getNavigationDrawerFragment(selectedPosition);

            if (navigationDrawerFragment != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Tagged with the canonical class name, while findRestoredNavigationDrawerFragment
                // searches by the module's tag, so a restored drawer is found only when the two
                // match.
                fragmentTransaction.replace(R.id.navigation_drawer_container, navigationDrawerFragment,
                        navigationDrawerFragment.getClass().getCanonicalName());
                fragmentTransaction.commitNowAllowingStateLoss();
            } else {
                Timber.wtf("some bad stuff happened. This should not ever happen omg.");
            }
        }
    }

    private Fragment findRestoredNavigationDrawerFragment(final int selectedPosition) {
        // A position outside orderedEnabledModules makes List.get throw; a null entry is logged
        // and gives null.
        final ModulesAdapter currentlySelectedModule = orderedEnabledModules.get(selectedPosition);

        if (currentlySelectedModule == null) {
            Timber.e("orderedEnabledModules.get(position) returned NULL");
            return null;
        }

        final String tag = currentlySelectedModule.getNavigationDrawerFragmentTag();
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    private Fragment getNavigationDrawerFragment(int selectedPosition) {
        // Only the mail module gets account and folder arguments. A custom start account and
        // folder take priority and force the drawer folder; otherwise the mail fragment's current
        // folder and account are used, and the folder is forced only after a switch back from
        // another tab. Other modules get an empty bundle.
        final ModulesAdapter currentlySelectedModule = orderedEnabledModules.get(selectedPosition);

        if (currentlySelectedModule == null) {
            Timber.e("orderedEnabledModules.get(position) returned NULL");
            return null;
        }

        if (currentlySelectedModule.getModuleType() == ModuleType.MAIL) {
            Fragment currentFragment = getCurrentMainFragment();
            Bundle params = new Bundle();

            if (currentFragment instanceof MainFragment) {
                CustomAccountAndFolderAtStart accountAndFolderAtStart =
                    loadedFragmentInitializer.getCustomAccountAndFolderAtStart();

                if (accountAndFolderAtStart != null) {
                    accountId = accountAndFolderAtStart.getAccountId();
                    folder = accountAndFolderAtStart.getFolder();
                    // The folder passes through getFinalOneInboxFolderForDrawer and then the
                    // manager's one-inbox mapping before the drawer is told where it opens.
                    folder = navigationDrawerManager.mapToGeneralFolderIfOneInbox(accountId,
                        getFinalOneInboxFolderForDrawer(folder));

                    navigationDrawerManager.arrangeOpeningAppFromOutside(folder, accountId, false);
                    params.putBoolean("NavigationDrawerFragment.ForceSetFolder", true);
                } else {
                    folder = ((FolderIdProvider) currentFragment).getCurrentFolder();
                    accountId = ((AccountIdProvider) currentFragment).getCurrentAccountId();

                    if (comingFromAnotherTab) {
                        folder = navigationDrawerManager.mapToGeneralFolderIfOneInbox(accountId,
                            getFinalOneInboxFolderForDrawer(folder));

                        navigationDrawerManager.arrangeOpeningAppFromOutside(folder, accountId, false);
                        params.putBoolean("NavigationDrawerFragment.ForceSetFolder", true);
                        comingFromAnotherTab = false;
                    }
                }
            } else {
                // The bundle still receives the current accountId and folder fields in this case.
                Timber.e("getNavigationDrawerFragment: getCurrentMainFragment() did not return an "
                    + "instance of FolderIdAccountIdProvider");
            }
            params.putLong("NavigationDrawerFragment.AccountId", accountId);
            params.putParcelable("NavigationDrawerFragment.Folder", folder);

            return currentlySelectedModule.getNavigationDrawerFragment(params);
        }

        return currentlySelectedModule.getNavigationDrawerFragment(new Bundle());
    }

    private Folder getFinalOneInboxFolderForDrawer(Folder folderToSet) {
        // Folder type 0 is the inbox, 12 the One Inbox folder
        if (featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
            && viewModel.getFolderForType(0, accountId).getFolderId() == folderToSet.getFolderId()) {
            folderToSet = viewModel.getFolderForType(12, accountId);
        }
        return folderToSet;
    }

    private void initModules() {
        // With at least two modules each gets a menu item whose id is its index, plus its icon,
        // and only then is onHostActivityCreated called on it; a single module hides the bottom
        // navigation.
        orderedEnabledModules = ComponentProvider.getApplicationComponent().getMailApplication()
            .getModulesManager().getOrderedEnabledModules();

        if (isInMultiModuleMode()) {
            final Menu menu = animatedBottomNavigationView.getMenu();

            for (int i = 0; i < orderedEnabledModules.size(); i++) {
                final ModulesAdapter moduleAdapter = orderedEnabledModules.get(i);
                menu.add(Menu.NONE, i, Menu.NONE, moduleAdapter.getTabName());
                menu.getItem(i).setIcon(moduleAdapter.getTabIcon());
                moduleAdapter.onHostActivityCreated(this);
            }
        } else {
            animatedBottomNavigationView.setVisibility(View.GONE);
        }
    }

    public boolean isInMultiModuleMode() {
        // Example: one enabled module gives false, so showBottomNavigation and
        // hideBottomNavigation do nothing.
        return orderedEnabledModules.size() >= 2;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // syncState runs only if a toggle already exists; the title is cleared and a shadow set
        // for the start-edge drawer.
        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.syncState();
        }

        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setTitle("");
        }

        navigationDrawer.setClickable(true);
        navigationDrawer
            .setDrawerShadow(R.drawable.nine_patch_slide_in_shadow, GravityCompat.START);
    }

    private void onMainFragmentLoaded(final ModuleFragmentApi moduleFragment, final int selectedPosition) {
        // Rebuilds the drawer only when none is set up yet or it belongs to another tab; the post
        // is delayed by BURGER_STATE_THROTTLE_TIME and replaces any pending one, so quick tab
        // switches set it up once, for the last tab.
        if (actionBarDrawerToggle == null || currentDrawerFragmentPosition != selectedPosition) {
            loadedFragmentInitializer.setLoadedFragment(moduleFragment);
            loadedFragmentInitializer.setLoadedFragmentPosition(selectedPosition);
            handler.removeCallbacks(loadedFragmentInitializer);
            handler.postDelayed(loadedFragmentInitializer, BURGER_STATE_THROTTLE_TIME);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume. The handled flag and the removed upsell extra keep the same intent
        // from acting twice. While the app is locked it waits for the resume after the unlock, so no
        // screen it opens comes above the lock screen.
        if (pinLockManager == null || !pinLockManager.isLocked()) {
            handleIntent(getIntent());
        }
        // Local PCL work is enqueued on every resume.
        scheduleLocalPclJob();
        mailAppMonProxy.sendEvent(AppMonEvents.HOST_ACTIVITY_RESUMED);
        timeTracker.trackStart("HostActivity.onResume");
        playStoreAvailabilityHelper.showPlayStoreRequiredNotification();
        viewModel.checkMailQuota();
        esimTrackerHelper.trackEsimCapabilities();
    }

    protected void scheduleLocalPclJob() {
        new LocalPCLWorker.Enqueuer(getApplicationContext()).enqueue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed on to the current main fragment, if there is one.
        Fragment mainFragment = getCurrentMainFragment();

        if (mainFragment != null) {
            mainFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is handled directly but not stored with setIntent, so getIntent,
        // isLaunchIntent and the handling in onResume still see the earlier intent. A coming-from
        // extra reruns the drawer setup at once, without the throttle delay.
        handleIntent(intent);

        if (intent.getExtras() != null && intent.getExtras().containsKey(COMING_FROM_KEY)) {
            loadedFragmentInitializer.setComingFrom(intent.getExtras());
            handler.post(loadedFragmentInitializer);
        }
        jumpToOnBoardingWizardIfNecessary();
    }

    private void handleIntent(Intent intent) {
        // A null intent is ignored; module intents are handled before the quota upsell.
        if (intent == null) {
            return;
        }

        Timber.d("Received new Intent action: %s", intent.getAction());

        handleModuleIntent(intent);
        handleMailQuotaFullUpsellIntentCase(intent);
    }

    private void handleModuleIntent(Intent intent) {
        // Every module whose resolver accepts the intent gets its tab unless the handled flag is
        // already set; do.not.open.tab only makes sure the fragment exists without selecting it.
        // The first fragment that reports handling sets the flag, which also stops later modules
        // in this loop.
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            final IntentResolver intentResolver = orderedEnabledModules.get(i).getIntentResolver();

            if (!intent.getBooleanExtra(INTENT_HANDLED, false)
                    && intentResolver.canHandleIntent(intent)) {

                if (intent.hasExtra("do.not.open.tab")) {
                    handleTabSelection(i, false);
                } else {
                    switchToTab(i);
                }

                ModuleFragmentApi moduleFragmentApi = getFragmentForPosition(i);

                if (moduleFragmentApi != null && moduleFragmentApi.handleIntent(this, intent)) {
                    intent.putExtra(INTENT_HANDLED, true);
                }
            }
        }
    }

    private void handleMailQuotaFullUpsellIntentCase(Intent intent) {
        // Needs both extras, as built by getUpsellingLaunchIntent. The accountId local shadows the
        // field, so the pixel and the purchase use the intent's account; removing the extra and
        // storing the intent keeps later resumes from opening the purchase screen again.
        if (intent.hasExtra(MAIL_QUOTA_UPSELL_KEY) && intent.hasExtra(ACCOUNT_KEY)) {
            final long accountId = intent.getLongExtra(ACCOUNT_KEY, -1);

            trackerHelper.callTracker(accountId,
                MailTrackerSections.MAIL_QUOTA_FULL_NOTIFICATION_CLICK,
                "campaign=premium_mailstorage_quotanotification");
            startInAppPurchaseActivity(accountId,
                EntryPoint.MAIL_QUOTA_NOTIFICATION.getEntryPointId(),
                "premium_mailstorage_quotanotification", null, "");

            intent.removeExtra(MAIL_QUOTA_UPSELL_KEY);
            setIntent(intent);
        }
    }

    protected void switchToTab(final int selectedPosition) {
        // Moves only the bottom navigation selection; no pixel handling runs here.
        switchToTab(selectedPosition, false);
    }

    protected void switchToTab(final int selectedPosition, final boolean shouldSendPixel) {
        animatedBottomNavigationView.setSelectedItemId(selectedPosition);

        // With shouldSendPixel the full selection handling follows the navigation update.
        if (shouldSendPixel) {
            handleTabSelection(selectedPosition, true);
        }
    }

    boolean isMailModuleSelected() {
        // Tab 0 is treated as mail, matching the mail list arguments given to position 0.
        return currentlySelectedPosition == 0;
    }

    @Override
    public Fragment getCurrentMainFragment() {
        // Null when no fragment is cached for the current position, for example while it is still
        // -1.
        ModuleFragmentApi moduleFragment = getFragmentForPosition(currentlySelectedPosition);
        return moduleFragment != null ? moduleFragment.getFragment() : null;
    }

    private ModuleFragmentApi getFragmentForPosition(int position) {
        ViewModelProvider provider = new ViewModelProvider(this);
        ModuleFragmentCache moduleFragmentCache = provider.get(ModuleFragmentCache.class);
        // Same activity-scoped cache instance on every call; it returns whatever was stored for
        // the position.
        return moduleFragmentCache.getModuleApi(position);
    }

    @Override
    public void enableDrawer(boolean enable) {
        if (enable) {
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            // Locking closed keeps the drawer from being swiped open while the back arrow shows.
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void updateToolbarTitle(final String title) {
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }

    @Override
    public void updateToolbarTitle(String title, String subTitle) {
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
            supportActionBar.setSubtitle(subTitle);
        }
    }

    @Override
    public void showHamburger(final boolean doShowHamburger) {
        // Without an action bar nothing changes. The wanted state is stored at once but applied
        // only by the throttled drawerIndicatorChanger, and only once a toggle exists; before
        // that, the value waits for the next run.
        if (getSupportActionBar() == null) {
            return;
        }

        drawerIndicatorChanger.setDrawerIndicatorEnabledIntermediate(doShowHamburger);

        if (actionBarDrawerToggle != null) {
            handler.removeCallbacks(drawerIndicatorChanger);
            handler.postDelayed(drawerIndicatorChanger, BURGER_STATE_THROTTLE_TIME);
        }
    }

    @Override
    public void onAccountSelected(final HostAccount hostAccount) {
        // Notifies every cached module fragment, rechecks attention messages for the newly
        // selected account, and for a non-null account looks the local id up by its uuid, tells
        // the permission play-out logic and switches consent storage to that id.
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            ModuleFragmentApi moduleFragmentApi = getFragmentForPosition(i);
            if (moduleFragmentApi != null) {
                moduleFragmentApi.getAccountEventListener().onAccountSelected(hostAccount);
            }
        }

        viewModel.clearAttentionMessage();
        final ModulesAdapter currentlySelectedModule = orderedEnabledModules.get(currentlySelectedPosition);
        viewModel.checkForAttentionMessageInModules(orderedEnabledModules, hostAccount, currentlySelectedModule.getModuleType());

        if (hostAccount != null) {
            accountId = preferences.getAccount(hostAccount.getUuid()).getId();
            PermissionPlayOutLogicFragment fragment = findPermissionPlayoutLogicFragment();
            if (fragment != null) {
                fragment.accountChanged();
            }
            consentStorage.updateActiveAccountConsentStorage(accountId);
        }
    }

    @Override
    public PCLActionExecutor getPCLActionExecutor() {
        return mailPclActionExecutor;
    }

    @Override
    public void showBottomNavigation() {
        if (isInMultiModuleMode()) {
            animatedBottomNavigationView.show();
        }
    }

    @Override
    public void hideBottomNavigation() {
        if (isInMultiModuleMode()) {
            animatedBottomNavigationView.hide();
        }
    }

    @Override
    public boolean isShowingInterception() {
        // Both interception checks report whether the permission play-out logic fragment has a
        // play-out running, and false when that fragment is absent.
        return isPPPinProgress();
    }

    private boolean interceptionHandlingInProgress() {
        return isPPPinProgress();
    }

    private boolean isPPPinProgress() {
        final PermissionPlayOutLogicFragment fragment = findPermissionPlayoutLogicFragment();
        if (fragment == null) {
            return false;
        }
        return fragment.isPPPinProgress();
    }

    /**
     * Starts IAP activity
     *
     * @param accountId The accountId
     * @param entrypoint The origin entry to launch the IAP
     * @param campaign The campaign
     * @param variant The variant
     * @param activeProductId Active productId
     */
    @Override
    public void startInAppPurchaseActivity(Long accountId, String entrypoint, String campaign, String variant, String activeProductId) {
        final Account account;

        // The account comes from accountId when it is given or for the track-free entry point,
        // otherwise from the activity's current account.
        if (entrypoint.equals(EntryPoint.MAIL_TRACK_FREE.getEntryPointId()) || accountId != null) {
            account = preferences.getAccount(accountId.longValue());
        } else {
            account = getAccount();
        }

        // Throws instead of launching when IAP upselling is not enabled for the chosen account, unless the
        // debug drawer's track-free override offered the track-free product.
        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)
            && !(entrypoint.equals(EntryPoint.MAIL_TRACK_FREE.getEntryPointId()) && permissionPlayOutHelper.isTrackFreeDebugOverride())) {
            throw new IllegalArgumentException("Start IAP called with account that doesnt allow it");
        }

        // A null product id is sent as an empty string.
        final String productId = activeProductId == null ? "" : activeProductId;

        // Without an account, email or IAP user id the purchase screen simply isn't launched.
        if (account != null && account.getEmail() != null && account.getObfuscatedUserIdForIAP() != null) {

            final EntryPointIntentData data = new EntryPointIntentData(account.getEmail(),
                entrypoint, account.getObfuscatedUserIdForIAP(), getString(R.string.brand), productId, campaign,
                variant);

            inAppPurchaseActivityLauncher.launch(data);
        }
    }

    @Override
    public void startActivityIntent(final Intent intent) {
        // A missing handling activity is logged as a warning instead of crashing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Timber.w(exception, "No activity found");
        }
    }

    @Override
    public void startPostAviseActivity(String campaignId) {
        // Uses the activity's current accountId.
        startActivity(PostAviseWebviewActivity.getIntent(this, accountId, campaignId));
    }

    @Override
    public void startCustomTabs(Uri uri) {
        customTabsLauncher.launch(uri, this);
    }

    @Override
    public void bottomNavigationHidden() {
        // Both bottom navigation callbacks go only to the fragment of the current tab, if one is
        // cached.
        final ModuleFragmentApi moduleFragment = getFragmentForPosition(currentlySelectedPosition);
        if (moduleFragment != null) {
            moduleFragment.onBottomNavigationHidden();
        }
    }

    @Override
    public void bottomNavigationShown() {
        final ModuleFragmentApi moduleFragment = getFragmentForPosition(currentlySelectedPosition);
        if (moduleFragment != null) {
            moduleFragment.onBottomNavigationShown();
        }
    }

    public void setComingFrom(String comingFrom) {
        loadedFragmentInitializer.setComingFrom(comingFrom);
    }

    public boolean isInBurgerState() {
        return isInBurgerState;
    }

    public void setInBurgerState(final boolean inBurgerState) {
        this.isInBurgerState = inBurgerState;
    }

    private void showColoredSnackbar(final String message) {
        // Shown on the content root; nothing is shown if that view isn't found.
        View rootView = findViewById(android.R.id.content);

        if (rootView != null) {
            ColoredSnackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public void doAccountChange() {
        // Observers of this value in the view model see the account change.
        viewModel.toggleAccountChangeValue();
        // The sent mails followed are those of the account chosen now.
        subscribeToMailSentEventDispatcher();
    }

    @Override
    public void onRedirectToTrackFreeProduct(long accountId) {
        // The track-free entry point always reads the given account, with no campaign, no variant
        // and an empty product id.
        startInAppPurchaseActivity(accountId, EntryPoint.MAIL_TRACK_FREE.getEntryPointId(), null, null, "");
    }

    public void setFolder(final Folder folder) {
        this.folder = folder;
    }

    public Folder getFolder() {
        return folder;
    }

    private boolean shouldSendClickTabPixel(final int selectedPosition, final int previouslySelectedPosition) {
        // True only when a tab was selected before and the new one differs. Example: previous -1
        // gives false, 1 to 1 gives false, 0 to 3 gives true.
        return (previouslySelectedPosition != -1) && (selectedPosition != previouslySelectedPosition);
    }

    @Override
    public String getScreenName() {
        // Fixed screen name for this activity.
        return "host_activity";
    }
}
