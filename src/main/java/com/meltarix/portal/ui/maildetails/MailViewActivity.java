/*
 * Shows one mail in a horizontal pager and lets the user swipe through the other mails of the same
 * list. onCreate reads the extras written by createIntent, or the same keys from saved state, into
 * the view model. The view model's mail list then fills the pager adapter and moves to the
 * selected mail. Page callbacks track user swipes, cancel a running decryption and schedule
 * neighbouring mail bodies to load. Back navigation goes to a parent screen carrying the current
 * account and folder. When the activity finishes, cached attachment and body files are deleted.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment;
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate;
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.util.OpenedFrom;

import de.web.mobile.android.mail.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Main screen to display details of a mail.
 * It contains a view pager that shows the wanted mail, user can swipe to see other mails
 * from the list of mails from which this mail comes.
 */
public class MailViewActivity
        extends BaseActivity
        implements MailViewFragment.MailViewFragmentCallback, PrivateKeyPasswordHandler,
        ViewPager.OnPageChangeListener {

    /**
     * These keys are shared by createIntent, onSaveInstanceState and the readers in onCreate.
     * Because of that, arrangeNavDrawer and initViewModel can read a launch bundle or a
     * saved-state bundle the same way.
     */
    public static final String CLICKED_MAIL_ID_KEY = "MailViewActivity.ClickedMailId";
    public static final String CLICKED_ACCOUNT_ID_KEY = "MailViewActivity.AccountId";
    public static final String FOLDER_KEY = "MailViewActivity.Folder";
    public static final String QUERY_KEY = "MailViewActivity.Query";
    public static final String FILTER_KEY = "MailViewActivity.Filters";
    public static final String UUID_LIST_KEY = "MailViewActivity.Uuids";
    public static final String SECTION_OF_ORIGIN = "MailViewActivity.SECTION_OF_ORIGIN";
    public static final String PRIVATE_KEY_PASSWORD_KEY = "PRIVATE_KEY_PASSWORD";
    public static final String ANALYTICS_SCREEN_NAME_MAIL_VIEW = "mail_view";
    /**
     * Position of the last selected page. onPageSelected compares the new position against it to
     * tell a swipe to the next mail from a swipe to the previous one.
     */
    private int previousPage = 0;
    /**
     * Set when a drag turns into settling and cleared when that settle goes idle. Only page
     * selections made during a user swipe are tracked; programmatic setCurrentItem calls are not.
     */
    private boolean userSwiped = false;
    /**
     * True only while the pager state is DRAGGING. onPageScrolled schedules body loading only in
     * that state.
     */
    private boolean pagerSwiping = false;
    /**
     * Last state seen by onPageScrollStateChanged. It starts at 0, which is
     * ViewPager.SCROLL_STATE_IDLE.
     */
    private int previousPagerState;
    private MailViewFragmentPagerAdapter adapter;
    private ViewPager pager;

    MailViewActivityViewModel viewModel;

    @Inject
    ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper;

    @Inject
    NavigationDrawerManager navigationDrawerManager;

    @Inject
    FolderHelperWrapper folderHelperWrapper;

    /**
     * Id of the mail the screen was launched or restored with, or -1 if there is none. It must be
     * read before initFragmentPagerAdapter, because the adapter receives it at construction.
     */
    private long pgaMailIdComeFromMailListForTrack = -1L;

    public static Intent createIntent(
            @NonNull Context context,
            @Nullable Long accountId,
            @Nullable Long mailId,
            @Nullable Folder folder,
            @Nullable List<String> filterList,
            @Nullable String query,
            @Nullable List<String> databaseMailUuidList,
            @NonNull final OpenedFrom sectionOfOrigin) {

        Intent createIntent = new Intent(context, MailViewActivity.class);

        // The ids are boxed Longs and may be null. Readers use getLong with defaults, so a null
        // mail id reads back as -1 and a null account id as 0.
        createIntent.putExtra(CLICKED_ACCOUNT_ID_KEY, accountId);
        createIntent.putExtra(CLICKED_MAIL_ID_KEY, mailId);
        // The section is stored as its int value, and readers map it back with
        // OpenedFrom.getOpenedFromByValue.
        createIntent.putExtra(SECTION_OF_ORIGIN, sectionOfOrigin.getValue());
        if (folder != null) {
            createIntent.putExtra(FOLDER_KEY, folder);
        }

        if (filterList != null) {
            // The list is copied because putStringArrayListExtra only accepts an ArrayList.
            createIntent.putStringArrayListExtra(FILTER_KEY, new ArrayList<>(filterList));
        }

        if (query != null) {
            createIntent.putExtra(QUERY_KEY, query);
        }

        if (databaseMailUuidList != null) {
            // A non-empty UUID list marks a set of search results for getFolderTypeForMails and
            // isStartedFromSearch.
            createIntent.putStringArrayListExtra(UUID_LIST_KEY, new ArrayList<>(databaseMailUuidList));
        }

        return createIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first. initViewModel uses programmaticInboxAdLoaderWrapper and
        // arrangeNavDrawer uses navigationDrawerManager.
        ComponentProvider.getApplicationComponent().inject(this);
        setContentView(R.layout.mail_view_activity);
        pager = findViewById(R.id.mail_fragment_pager);

        // Saved state is preferred over the launch extras. It holds the mail selected last, which
        // onMailLoaded updates as the user swipes.
        if (savedInstanceState != null) {
            pgaMailIdComeFromMailListForTrack = savedInstanceState.getLong(CLICKED_MAIL_ID_KEY, -1L);
        } else {
            if (getIntent().getExtras() != null) {
                pgaMailIdComeFromMailListForTrack = getIntent().getExtras().getLong(CLICKED_MAIL_ID_KEY, -1L);
            }
        }

        // The adapter and pager must exist before initViewModel registers the mail list observer,
        // since that observer writes to both.
        initFragmentPagerAdapter();
        initViewModel(savedInstanceState);

        if (savedInstanceState != null) {
            // Only a bundle whose section is NOTIFICATION_OR_WIDGET changes the drawer; for every
            // other section this call does nothing.
            arrangeNavDrawer(savedInstanceState);
        } else {
            if(getIntent().getExtras() != null) {
                arrangeNavDrawer(getIntent().getExtras());
            }
        }
    }

    private void initFragmentPagerAdapter() {
        // The pages are separated by a 20 dp gap, converted to pixels and truncated to an int.
        float pagerMargin = DeviceUtils.dpToPx(this, 20);
        pager.setPageMargin((int) pagerMargin);
        adapter = new MailViewFragmentPagerAdapter(getSupportFragmentManager(), pgaMailIdComeFromMailListForTrack);
        pager.setAdapter(adapter);
    }

    private void arrangeNavDrawer(Bundle bundle) {
        OpenedFrom openedFromSection = OpenedFrom.getOpenedFromByValue(
                bundle.getInt(SECTION_OF_ORIGIN));

        if (openedFromSection == OpenedFrom.NOTIFICATION_OR_WIDGET) {
            // The account id defaults to 0 when absent. The folder goes through
            // mapToGeneralFolderIfOneInbox before the drawer is set up as if the app were opened
            // from outside.
            long accountIdFromBundle = bundle.getLong(CLICKED_ACCOUNT_ID_KEY);
            Folder destinationFolder = bundle.getParcelable(FOLDER_KEY);
            Folder foundFolder = navigationDrawerManager
                    .mapToGeneralFolderIfOneInbox(accountIdFromBundle, destinationFolder);

            navigationDrawerManager.arrangeOpeningAppFromOutside(foundFolder, accountIdFromBundle, true);
        }
    }

    /**
     * On restore, the values come from saved state. A fresh start without a folder finishes and
     * returns before observing or loading mails.
     */
    private void initViewModel(Bundle savedInstanceState) {
        // ViewModelProvider keeps one view model per activity across configuration changes. The
        // factory is only used when no instance exists yet.
        viewModel = new ViewModelProvider(this, new MailViewActivityViewModelFactory()).get(MailViewActivityViewModel.class);

        Bundle initBundle = getIntent().getExtras();
        if (savedInstanceState != null) {
            // The restore branch sets no folder type, notification flag or ad preload, and it has
            // no finish check for a null folder.
            viewModel.setSelectedMailId(savedInstanceState.getLong(CLICKED_MAIL_ID_KEY, -1L));
            viewModel.setAccountId(savedInstanceState.getLong(CLICKED_ACCOUNT_ID_KEY));
            folder = savedInstanceState.getParcelable(FOLDER_KEY);
            viewModel.setSearchQuery(savedInstanceState.getString(QUERY_KEY));
            // The key password is only restored here; a fresh start passes none to the delegate
            // below.
            viewModel.setPrivateKeyPassword(savedInstanceState.getString(PRIVATE_KEY_PASSWORD_KEY));
            viewModel.setMailFilters(savedInstanceState.getStringArrayList(FILTER_KEY));
            viewModel.setMailUuids(savedInstanceState.getStringArrayList(UUID_LIST_KEY));
            OpenedFrom openedFromSection = OpenedFrom.getOpenedFromByValue(
                    savedInstanceState.getInt(SECTION_OF_ORIGIN));
            // Any section other than SEARCH counts as not coming from search, which
            // getParentActivityIntent reads.
            viewModel.setNotComingFromSearch(openedFromSection != OpenedFrom.SEARCH);
            viewModel.setFolderOfOrigin(openedFromSection);
        } else if (initBundle != null) {
            viewModel.setSelectedMailId(initBundle.getLong(CLICKED_MAIL_ID_KEY, -1L));
            viewModel.setAccountId(initBundle.getLong(CLICKED_ACCOUNT_ID_KEY));
            folder = initBundle.getParcelable(FOLDER_KEY);

            if (folder == null) {
                finish();
                return;
            }

            viewModel.setSearchQuery(initBundle.getString(QUERY_KEY));
            String query = initBundle.getString(QUERY_KEY);
            viewModel.setSearchQuery(query);
            viewModel.setMailFilters(initBundle.getStringArrayList(FILTER_KEY));
            // This local is kept so getFolderTypeForMails receives the UUID list.
            ArrayList<String> databaseMailUuids = initBundle.getStringArrayList(UUID_LIST_KEY);
            viewModel.setMailUuids(initBundle.getStringArrayList(UUID_LIST_KEY));
            OpenedFrom openedFromSection = OpenedFrom.getOpenedFromByValue(
                    initBundle.getInt(SECTION_OF_ORIGIN));
            viewModel.setNotComingFromSearch(openedFromSection != OpenedFrom.SEARCH);
            viewModel.setFolderOfOrigin(openedFromSection);
            // For example, query "abc" gives 15. No query, no UUIDs and NEWSLETTER_WEBVIEW give
            // 10. No query and NOTIFICATION_OR_WIDGET give the folder's service type.
            int folderDrawerType = getFolderTypeForMails(
                    query,
                    databaseMailUuids,
                    openedFromSection,
                    folder
            );
            viewModel.setFolderType(folderDrawerType);

            // Only a notification or widget launch sets the flag onBackPressed uses to rebuild the
            // parent stack, and only this launch preloads ads for the account.
            if (openedFromSection == OpenedFrom.NOTIFICATION_OR_WIDGET) {
                viewModel.setOpenedFromNotificationOrWidget(true);
                trackerHelper.callTracker(viewModel.getAccountId(), MailTrackerSections.GOOGLE_ADS_PRELOAD_FROM_MAILVIEW_NOTIFICATION);
                programmaticInboxAdLoaderWrapper.preloadAds(viewModel.getAccountId());
            }
        } else {
            Timber.w("No instance state and no extras -> finish");
            finish();
        }

        // The observer is bound to this activity's lifecycle. It receives lists only while the
        // activity is started and is dropped when it is destroyed.
        viewModel.getMailList().observe(this, mailListUpdateObserver);

        // The delegate is created with the password restored from saved state, so the user is not
        // asked again after recreation.
        // The activity's account starts as the launched one, so onMailLoaded keeps this delegate
        // (and its restored password) for mails of the same account.
        accountId = viewModel.getAccountId();
        setPrivateKeyPasswordDelegate(new PrivateKeyPasswordDelegate(this, accountId,
                viewModel.getPrivateKeyPassword()));
        // Loading the mails is what produces the list the observer consumes.
        viewModel.loadMails(folder);
    }

    /**
     * Returns 15 for search results when a query is set, or when the UUID list is non-empty and
     * the section is SEARCH. Otherwise it returns 10 for the newsletter view, or else the view
     * model's service type for the folder. For example, an empty query with UUIDs ["a"] from
     * SEARCH gives 15. The same UUIDs from a notification give the service type.
     */
    private int getFolderTypeForMails(String query,
                                      List<String> databaseMailUuids,
                                      OpenedFrom openedFrom,
                                      Folder folder) {
        if (StringUtils.isEmpty(query) &&
                (databaseMailUuids == null || databaseMailUuids.isEmpty() || openedFrom != OpenedFrom.SEARCH)) {
            if (openedFrom == OpenedFrom.NEWSLETTER_WEBVIEW) {
                // folder type for mails opened from the newsletter view
                return 10;
            }
            return viewModel.getFolderServiceType(folder);

        } else {
            // folder type for search results
            return 15;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mail_view_options, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem lockItem = menu.findItem(R.id.lock_app);
        // The lock action is shown only while PIN locking is enabled, and this runs each time the
        // menu is prepared.
        lockItem.setVisible(pinLockManager.isLockingEnabled());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false for a configuration change, so the cached files survive a rotation
        // and are removed only on a real exit.
        if (isFinishing()) {
            cleanCacheDirectory();
        }
    }

    /**
     * Looks only at files directly in the app cache directory whose names start with either
     * prefix. A failed delete is logged and not retried. listFiles returns null if the directory
     * cannot be listed, and then nothing is deleted.
     */
    private void cleanCacheDirectory() {
        Timber.d("cleanCacheDirectory");
        Context applicationContext = getApplicationContext();
        File cacheDir = applicationContext.getCacheDir();
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File fileToDelete : files) {
                String name = fileToDelete.getName();
                if (name.startsWith("secure_attachment") || name.startsWith("inlined_body_")) {
                    boolean result = fileToDelete.delete();
                    Timber.v("Clean up file %s, result: %s ", fileToDelete.toString(), result);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up in the toolbar behaves exactly like back, so it uses the parent navigation in
                // onBackPressed.
                onBackPressed();
                result = true;
                break;
            case R.id.lock_app:
                // The app is marked locked first, so checkIsLocked sees the new state and can show
                // the lock screen.
                pinLockManager.setLocked();
                trackerHelper.callTracker(accountId, MailTrackerSections.MAILVIEW_LOCK_APP);
                checkIsLocked();
                result = true;
                break;
        }
        // Unhandled items return false without calling the superclass implementation.
        return result;
    }

    private void removeDecryptMailTaskFragment() {
        // The task fragment is found by its tag. Decryption is cancelled before the fragment is
        // removed, so the work stops along with it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("DecryptMailTaskFragment");
        if (fragment != null) {
            ((DecryptMailTaskFragment) fragment).cancelDecryption();
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never pops to the previous screen; it always navigates to the parent intent built
        // below.
        Intent upIntent = createParentActivityIntent();
        boolean recreateTask = shouldUpRecreateTask(upIntent);

        // When opened from a notification or widget without an existing back stack, the parent stack is rebuilt
        if ((recreateTask || isTaskRoot()) && viewModel.getOpenedFromNotificationOrWidget()) {
            TaskStackBuilder
                    .create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            navigateUpTo(upIntent);
        }
    }

    @NonNull
    private Intent createParentActivityIntent() {
        Intent upIntent = getParentActivityIntent();
        // onMailLoaded updates accountId and folder, so the mail list opens on the account and
        // folder of the last loaded mail, not the launched one.
        upIntent.putExtra("MailListFragment.AccountId", accountId);
        upIntent.putExtra("MailListFragment.Folder", folder);
        upIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return upIntent;
    }

    @Override
    public Intent getParentActivityIntent() {
        // The search screen becomes the parent only if the section was SEARCH and a UUID list or
        // query is present. In every other case, the parent declared for this activity comes from
        // super.
        if (!viewModel.getNotComingFromSearch()) {
            if (isStartedFromSearch()) {
                return new Intent(this, SearchMailActivity.class);
            }
        }
        return super.getParentActivityIntent();
    }

    private boolean isStartedFromSearch() {
        // A non-empty UUID list or a non-empty query counts as a search. The UUID list from the
        // view model is used without a null check.
        return !viewModel.getDatabaseMailUuids().isEmpty() || !TextUtils.isEmpty(viewModel.getSearchQuery());
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The title is cleared and a custom toolbar view is enabled in its place.
        getToolbar().setTitle("");
        ActionBar supportActionBar = getSupportActionBar();
        //noinspection ConstantConditions
        supportActionBar.setDisplayShowCustomEnabled(true);
    }

    private final Observer<List<Mail>> mailListUpdateObserver = mailList -> {
        // An empty list changes nothing, so the pages already shown stay.
        if (mailList.size() > 0) {
            // So is one without the selected mail (it left the folder meanwhile): another mail would take its place
            // and turn read. A screen that has no pages yet closes.
            long selectedMailId = viewModel.getSelectedMailId();
            // Ids are compared as unboxed longs, and mails with a null id never match. If the list
            // lacks the selected mail, it is ignored; if the adapter has no pages yet, the screen
            // closes.
            if (mailList.stream().noneMatch(mail -> mail.getId() != null && mail.getId() == selectedMailId)) {
                if (adapter.getCount() == 0) {
                    finish();
                }
                return;
            }
            // The observer runs on every list update and addOnPageChangeListener appends, so
            // clearing first keeps this activity registered only once. It also keeps page
            // callbacks away while the adapter's data changes.
            pager.clearOnPageChangeListeners();
            adapter.setMailList(mailList, folder, viewModel.getFolderOfOrigin());
            adapter.setSelectedMail(viewModel.getSelectedMailId());
            adapter.notifyDataSetChanged();
            pager.addOnPageChangeListener(this);
            int position = adapter.getSelectedPosition();
            Timber.v("updateAdapter, setCurrentItem %s", position);
            // The jump to the selected mail is not animated, and no drag happened, so
            // onPageSelected does not track it as a swipe.
            pager.setCurrentItem(position, false);
        }
    };

    /**
     * @param hasAttachment                Mail has attachment or not
     * @param folder                       folder of the mail
     * @param mailId                       id of mail that was loaded
     * @param accountId                    account id of mail that was loaded
     * @param mailIsNma                    mailIsNma indicates whether it is NMA mail or not
     * @param inboxAccomodationType        inbox ad type of the mail
     * @param isEncrypted                  true if the MailView belongs to an encrypted mail.
     */
    @Override
    public void onMailLoaded(boolean hasAttachment,
                             long mailId,
                             long accountId,
                             Folder folder,
                             boolean mailIsNma,
                             String inboxAccomodationType,
                             boolean isEncrypted,
                             boolean isUnsubscribeableNewsletter) {
        // The selected id follows the displayed mail. Saved state and later list updates therefore
        // keep the mail the user swiped to.
        viewModel.setSelectedMailId(mailId);

        // A new delegate, without a password, is created only when the account changes. For
        // example, with a restored password for account 5, a mail of account 5 keeps it, while a
        // mail of account 7 gets a fresh delegate.
        if (accountId != this.accountId) {
            setPrivateKeyPasswordDelegate(new PrivateKeyPasswordDelegate(this, accountId));
        }
        this.accountId = accountId;
        this.folder = folder;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This uses the same keys as createIntent, so initViewModel reads the restored bundle like
        // a launch bundle. The key password from the current delegate is saved as well.
        outState.putLong(CLICKED_MAIL_ID_KEY, viewModel.getSelectedMailId());
        outState.putLong(CLICKED_ACCOUNT_ID_KEY, viewModel.getAccountId());
        outState.putParcelable(FOLDER_KEY, folder);
        outState.putString(QUERY_KEY, viewModel.getSearchQuery());
        outState.putString(PRIVATE_KEY_PASSWORD_KEY, getPrivateKeyPassword());
        outState.putStringArrayList(FILTER_KEY, viewModel.getMailFilterStringList());
        outState.putStringArrayList(UUID_LIST_KEY, new ArrayList<>(viewModel.getDatabaseMailUuids()));
        outState.putInt(SECTION_OF_ORIGIN, viewModel.getFolderOfOrigin().getValue());
    }

    @Override
    public void onPrivateKeyPasswordEntered(String password, boolean savePassword, boolean setAsDefault, int keyHint, boolean isImportKey) {
        // The delegate of the current account handles storing the password. Only the visible page
        // restarts decryption with it.
        getPrivateKeyPasswordDelegate(accountId).onPrivateKeyPasswordEntered(password, savePassword, setAsDefault, keyHint, isImportKey);
        MailViewFragment currentlyDisplayedFragment = getCurrentFragment();
        if (currentlyDisplayedFragment != null) {
            currentlyDisplayedFragment.restartDecrypting(password, savePassword);
        }
    }

    @Override
    public void onNoPrivateKeyPasswordEntered(boolean setAsDefault, boolean isImportKey) {
        // Only the visible page shows the missing-key error; neighbouring pages are not told.
        getPrivateKeyPasswordDelegate(accountId).onNoPrivateKeyPasswordEntered(setAsDefault, isImportKey);
        MailViewFragment currentlyDisplayedFragment = getCurrentFragment();
        if (currentlyDisplayedFragment != null) {
            currentlyDisplayedFragment.showNoPrivateKeyError();
        }
    }

    @Nullable
    MailViewFragment getCurrentFragment() {
        // The pager is null only before onCreate assigns it.
        return pager != null ? adapter.getFragment(pager.getCurrentItem()) : null;
    }

    private MailViewFragment getNextFragment() {
        return pager != null ? adapter.getFragment(pager.getCurrentItem() + 1) : null;
    }

    private MailViewFragment getPreviousFragment() {
        return pager != null ? adapter.getFragment(pager.getCurrentItem() - 1) : null;
    }

    @Override
    public View getViewForSnackbar() {
        return getCurrentFragment().getCoordinatorLayout();
    }

    @Override
    public String getScreenName() {
        return ANALYTICS_SCREEN_NAME_MAIL_VIEW;
    }

    /**
     * If swiping at the moment, the offset from the current one (where 0 is completely on the current page
     * and 1 is completely on the next or previous) determines which page gets its mail body loaded.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final int currentPosition = pager.getCurrentItem();
        Timber.v("onPageScrolled(position = %s, positionOffset = %s, positionOffsetPixels = %s), currentPosition = %s",
                position, positionOffset, positionOffsetPixels, currentPosition);

        if (pagerSwiping) {
            PageToLoad pageToLoad = PageToLoad.CURRENT;

            // For example, with current page 3: dragging toward page 2 gives position 2. An offset
            // of 0.9 keeps CURRENT, while 0.6 loads PREVIOUS. Dragging toward page 4 gives
            // position 3, where 0.3 loads NEXT and 0.1 keeps CURRENT. In both directions, the load
            // starts after about a quarter of a page.
            if (position < currentPosition && positionOffset <= 0.75) {
                pageToLoad = PageToLoad.PREVIOUS;
            } else if (position == currentPosition && positionOffset >= 0.25) {
                pageToLoad = PageToLoad.NEXT;
            }

            MailViewFragment fragment = null;
            switch (pageToLoad) {
                case PREVIOUS:
                    fragment = getPreviousFragment();
                    break;
                case NEXT:
                    fragment = getNextFragment();
                    break;
                case CURRENT:
                    Timber.d("Current page - no loading needed");
                    break;
            }
            if (fragment != null) {
                Timber.v("onPageScrolled %s - mail body not shown, page to load %s", position, pageToLoad);
                // The body is only scheduled to load here; the fragment decides when it actually
                // loads.
                fragment.scheduleWebViewLoadingUrl();
            }
        }
    }

    /**
     * Cancels a running decryption, tracks user swipes and notifies the neighbouring pages
     * that their mails were scrolled away.
     *
     * @param position the current position of the VIEW PAGE
     */
    @Override
    public void onPageSelected(int position) {
        Timber.v("onPageSelected %s", position);

        // Every selection cancels a running decryption, including programmatic ones from the list
        // observer.
        removeDecryptMailTaskFragment();

        if (userSwiped) {
            if (previousPage < position) {
                // swipe to next email
                viewModel.trackMailAction(MailTrackerSections.MAILVIEW_SWIPE_TO_NEXT_MAIL);
            } else {
                viewModel.trackMailAction(MailTrackerSections.MAILVIEW_SWIPE_TO_PREVIOUS_MAIL);
            }
        }

        // This must be updated on every selection, tracked or not, so the next swipe direction is
        // judged from the current page.
        previousPage = position;
        // Both neighbours of the current item are told their mail left the view.
        MailViewFragment nextFragment = getNextFragment();
        if (nextFragment != null) {
            nextFragment.mailScrolledAway();
        }

        MailViewFragment previousFragment = getPreviousFragment();
        if (previousFragment != null) {
            previousFragment.mailScrolledAway();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling after the finger lifts does not count, so onPageScrolled stops scheduling loads
        // once the drag ends.
        pagerSwiping = state == ViewPager.SCROLL_STATE_DRAGGING;

        // A drag that settles marks a user swipe, and the settle going idle ends it. A drag
        // released back onto the same page also sets the flag, but no selection follows.
        if (previousPagerState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
            userSwiped = true;
        } else if (previousPagerState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
            userSwiped = false;
        }

        previousPagerState = state;
    }

    /**
     * This is the page whose mail body onPageScrolled schedules to load, and CURRENT means none.
     */
    private enum PageToLoad {
        CURRENT, NEXT, PREVIOUS
    }
}
