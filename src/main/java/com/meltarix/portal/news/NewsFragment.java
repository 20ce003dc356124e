/*
 * Shows a news web page inside a tab of the host's module framework. onCreate builds extra HTTP
 * headers from DeviceInfoCreator and observes the view model's access tokens. Tab selection and
 * resume ask the view model for an authorized request, and each token is added as an Authorization
 * header before a page load. An intent or a stored breaking-news message sets a one-shot URL that
 * loads in the WebView if its host is listed, or otherwise opens in a custom tab. In-page
 * navigation goes through the same host check. Saved-state flags carry the navigation state across
 * recreation.
 */
package com.meltarix.portal.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.news.model.AccessToken;
import com.meltarix.portal.news.model.NewsViewModel;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.HostActivity;

import de.web.mobile.android.mail.R;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

public class NewsFragment extends Fragment implements ModuleFragmentApi, SwipeRefreshLayout.OnRefreshListener,
        AccountUiEvents {

    /**
     * Stored in default shared preferences, so the deletion in cleanWebViewCache runs once per
     * installation rather than once per fragment.
     */
    private static final String PREFERENCE_RESET_WEB_STORAGE_DONE = "reset_web_storage_done";

    private static final String EXTRA_SHOULD_CLEAR_HISTORY = "should_clear_history";

    private static final String EXTRA_IS_CHANGING_ORIENTATION = "is_changing_orientation";

    private static final String EXTRA_IS_TAB_CURRENTLY_SELECTED = "is_tab_currently_selected";

    private static final String EXTRA_IS_FIRST_START = "is_first_start";

    private static final String AUTHORIZATION = "Authorization";

    @Inject
    CustomTabsLauncher customTabsLauncher;

    @Inject
    ConnectivityManagerWrapper connectivityManagerWrapper;

    @Inject
    NewsIntentResolver newsIntentResolver;

    @Inject
    NewsViewModelFactory newsViewModelFactory;

    @Inject
    Tracker trackerHelper;

    private WebView newsWebview;

    private NewsWebChromeClient newsWebChromeClient;

    /**
     * Set from the "opened_from_inbox" intent extra; onBackPressed uses it to return to
     * HostActivity when the WebView has no earlier page.
     */
    private boolean isOpenedFromInbox = false;

    /**
     * Set when the fragment newly becomes opened-from-inbox. The next onPageFinished consumes it
     * and clears the history, so back does not lead to pages seen before that open.
     */
    private boolean shouldClearHistory = false;

    /**
     * Recorded in onPause and saved with the instance state, so a fragment recreated after
     * rotation can skip a new token request in onResume.
     */
    private boolean wasChangingOrientation;

    /**
     * One-shot URL from an intent or a breaking-news message; getUrlToLoad clears it on the first
     * read.
     */
    private String intentUrl = null;

    private boolean isTabCurrentlySelected = false;

    /**
     * Starts true, so the first onResume after creation requests no token; it is saved, so a
     * recreated fragment keeps the value it had.
     */
    private boolean isFirstStart = true;

    private ProgressBar progressBar;

    private ThemedSwipeRefreshLayout swipeRefreshLayout;

    private View loadingScreen;

    /**
     * Sent with every loadUrl from this fragment. It is built once in onCreate, and its
     * Authorization entry is replaced each time a token arrives.
     */
    private Map<String, String> additionalHttpHeaders;

    private NewsViewModel newsViewModel;

    /**
     * Held in a field so that the same instance passed to observeForever can be removed again in
     * onDestroy.
     */
    private final Observer<AccessToken> accessTokenObserver = this::loadUrlWithAccessToken;

    /**
     * Default constructor.
     */
    public NewsFragment() {
        // Injecting in the constructor sets the injected fields before any lifecycle callback uses
        // them.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Create a new NewsFragment.
     *
     * @return the fragment instance.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Static setting: it turns off remote debugging of WebView contents for the whole process,
        // not just this fragment's WebView.
        WebView.setWebContentsDebuggingEnabled(false);

        if (savedInstanceState != null) {
            isOpenedFromInbox = savedInstanceState.getBoolean("opened_from_inbox", false);
            shouldClearHistory = savedInstanceState.getBoolean(EXTRA_SHOULD_CLEAR_HISTORY, false);
            wasChangingOrientation = savedInstanceState.getBoolean(EXTRA_IS_CHANGING_ORIENTATION, false);
            isTabCurrentlySelected = savedInstanceState.getBoolean(EXTRA_IS_TAB_CURRENTLY_SELECTED, false);
            // A missing key defaults to true, matching the field's initial value.
            isFirstStart = savedInstanceState.getBoolean(EXTRA_IS_FIRST_START, true);
        }

        newsViewModel = new ViewModelProvider(this, newsViewModelFactory).get(NewsViewModel.class);
        // observeForever is not bound to a lifecycle, so tokens can arrive while no view is
        // visible. loadUrlWithAccessToken guards against that, and onDestroy removes this
        // observer.
        newsViewModel
                .getAccessTokenLiveData()
                .observeForever(accessTokenObserver);

        DeviceInfoCreator deviceInfoCreator = new DeviceInfoCreator(
                (MailApplication) requireActivity().getApplication(),
                connectivityManagerWrapper);
        // Built once per fragment instance and reused for every load, including drawer categories
        // and in-page navigation.
        additionalHttpHeaders = newsViewModel.provideAdditionalHeaders(deviceInfoCreator);
    }

    //region - Options menu

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.news_toolbar_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The inflated menu holds only the refresh item, so any other id throws rather than
        // returning false.
        if (itemId != R.id.news_menu_refresh) {
            throw new IllegalArgumentException("No other ids present");
        }
        newsWebview.reload();
        trackerHelper.callAccountIndependentTracker(MailTrackerSections.NEWS_REFRESH_CLICK);
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    //endregion

    private void loadUrlWithAccessToken(AccessToken token) {
        // A token that arrives while the fragment is not visible, or a null token, loads nothing.
        if (token != null && isVisible()) {
            // Overwrites any earlier Authorization value, so the map always carries the latest
            // token.
            additionalHttpHeaders.put(AUTHORIZATION, token.getToken());
            loadingScreen.setVisibility(View.GONE);
            newsWebview.loadUrl(getUrlToLoad(), additionalHttpHeaders);
        }
    }

    private String getUrlToLoad() {
        // Order of choice: a pending intentUrl on a listed host, then the URL the WebView shows
        // now, then the base URL. Example: an intentUrl on an unlisted host opens in a custom tab,
        // and the WebView reloads its current page, or the base URL if it has none.
        String url;
        if (!StringUtils.isEmpty(intentUrl)) {
            String requestedUrl = intentUrl;
            // Cleared before the host check, so the URL is used at most once, whether it is loaded
            // here or handed to the custom tab.
            intentUrl = null;
            Uri requestedUri = Uri.parse(requestedUrl);
            if (isTrustedDomain(requestedUri)) {
                return requestedUrl;
            }
            // Without an attached activity the unlisted URL is dropped and only the fallback URL
            // loads.
            if (getActivity() != null) {
                customTabsLauncher.launch(requestedUri, requireActivity());
            }
        }
        url = !StringUtils.isEmpty(newsWebview.getUrl()) ? newsWebview.getUrl() : getBaseUrl();
        return url;
    }

    //region - Fragment lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        newsWebview = view.findViewById(R.id.news_webview);
        progressBar = view.findViewById(R.id.news_progress_bar);
        swipeRefreshLayout = view.findViewById(R.id.news_pull_to_refresh);
        loadingScreen = view.findViewById(R.id.loading_screen);
        // The pull gesture starts disabled; onRefresh reloads the page whenever the layout does
        // trigger it.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.black));
        swipeRefreshLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the observeForever call in onCreate; without it the view model would keep
        // calling this fragment after destruction.
        newsViewModel.getAccessTokenLiveData().removeObserver(accessTokenObserver);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final NewsWebviewClient webViewClient = new NewsWebviewClient();
        newsWebview.setWebViewClient(webViewClient);

        newsWebChromeClient = new NewsWebChromeClient();
        newsWebview.setWebChromeClient(newsWebChromeClient);

        newsWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        newsWebview.getSettings().setJavaScriptEnabled(true);
        newsWebview.getSettings().setSupportZoom(true);
        // Null restores the WebView's default user-agent string.
        newsWebview.getSettings().setUserAgentString(null);
        newsWebview.getSettings().setDomStorageEnabled(true);
        // Lets page requests for a new window reach onCreateWindow in NewsWebChromeClient; whether
        // one opens depends on allowNewWindows.
        newsWebview.getSettings().setSupportMultipleWindows(true);
        newsWebview.getSettings().setAllowContentAccess(false);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled for this WebView only, alongside the global cookie
        // acceptance above.
        cookieManager.setAcceptThirdPartyCookies(newsWebview, true);

        cleanWebViewCache();

        if (savedInstanceState != null) {
            // Restores the back/forward list that onSaveInstanceState stored with saveState.
            newsWebview.restoreState(savedInstanceState);
        }

        // Bound to the view lifecycle, so updates stop when the view is destroyed. The JavaScript
        // setting and the chrome client flag always take the same value.
        newsViewModel.getAllowNewWindows().observe(getViewLifecycleOwner(), allowNew -> {
            Timber.i("New windows allowed in news webview: %s", allowNew);
            newsWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(allowNew);
            newsWebChromeClient.setAllowNewWindows(allowNew);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first call happens when the Activity initially starts; no action is taken then.
        if (isFirstStart) {
            isFirstStart = false;
            return;
        }

        // Rotation trace: onPause sets wasChangingOrientation to true, and the recreated fragment
        // restores it with isFirstStart already false. The check then skips the token request, and
        // restoreState supplies the page instead.
        if (!wasChangingOrientation && isTabCurrentlySelected) {
            Timber.i("onResume() and not changing orientation");
            newsViewModel.createAuthorizedRequest();
        }

        if (isTabCurrentlySelected) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isChangingConfigurations is true only while the activity is being torn down for
        // recreation, such as after a rotation.
        wasChangingOrientation = getActivity() != null && getActivity().isChangingConfigurations();
    }

    private void cleanWebViewCache() {
        try {
            Context context = requireContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // If deleteDirectory throws, the flag is never written and the deletion is tried again
            // on the next creation.
            if (!prefs.getBoolean(PREFERENCE_RESET_WEB_STORAGE_DONE, false)) {
                File dataDir = new File(context.getApplicationInfo().dataDir);
                // Removes the app_webview folder under the app's data directory; this runs before
                // restoreState and before any page load in this fragment.
                FileUtils.deleteDirectory(new File(dataDir.getPath() + "/app_webview/"));
                prefs.edit().putBoolean(PREFERENCE_RESET_WEB_STORAGE_DONE, true).apply();
            }
        } catch (Exception e) {
            Timber.e(e, "Error while cleaning WebView cache directory");
        }
    }

    /**
     * Check if the given {@link Uri} is part of the trusted domain.
     *
     * @return {@code true} if it the domain is trusted, {@code false} otherwise
     */
    private boolean isTrustedDomain(Uri uri) {
        boolean isTrustedDomain = false;

        // A null URI, or one without a host such as a relative or opaque URI, counts as not
        // listed.
        if (uri != null && uri.getHost() != null) {
            String host = uri.getHost();
            // The checks are exact, case-insensitive host matches, so a subdomain not spelled out
            // in the lists does not match.
            isTrustedDomain = isWebDeDomain(host) || isGmxDomain(host) || isDebugDomain(host);
        }
        return isTrustedDomain;
    }

    private boolean isWebDeDomain(String host) {
        return "web.de".equalsIgnoreCase(host) || "qa.web.de".equalsIgnoreCase(host);
    }

    private boolean isGmxDomain(String host) {
        return "www.gmx.net".equalsIgnoreCase(host)
                || "www.gmx.de".equalsIgnoreCase(host)
                || "www.gmx.at".equalsIgnoreCase(host)
                || "www.gmx.ch".equalsIgnoreCase(host)
                || "qa.www.gmx.net".equalsIgnoreCase(host)
                || "qa.www.gmx.de".equalsIgnoreCase(host)
                || "qa.www.gmx.at".equalsIgnoreCase(host)
                || "qa.www.gmx.ch".equalsIgnoreCase(host);
    }

    private boolean isDebugDomain(String host) {
        // The host is not consulted here: when the boolean in the "magazine" preferences is set,
        // every host counts as listed and all links stay in the WebView.
        return requireContext()
                .getSharedPreferences("magazine", Context.MODE_PRIVATE)
                .getBoolean("magazine_debug_stay_in_app_switch", false);
    }

    @Nullable
    private String getHostFromUrl(@NonNull String urlString) {
        return Uri.parse(urlString).getHost();
    }

    @NonNull
    private String getBaseUrl() {
        requireContext().getSharedPreferences("magazine", Context.MODE_PRIVATE);
        // The category paths from newsDrawerClickedForCategory are appended directly to this
        // value.
        String url = getString(R.string.news_base_url);

        Timber.d("Magazine/News URL: %s", url);
        return url;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("opened_from_inbox", isOpenedFromInbox);
        outState.putBoolean(EXTRA_SHOULD_CLEAR_HISTORY, shouldClearHistory);
        outState.putBoolean(EXTRA_IS_CHANGING_ORIENTATION, wasChangingOrientation);
        outState.putBoolean(EXTRA_IS_TAB_CURRENTLY_SELECTED, isTabCurrentlySelected);
        outState.putBoolean(EXTRA_IS_FIRST_START, isFirstStart);
        // Stores the WebView's back/forward list in the same bundle that onActivityCreated passes
        // to restoreState.
        newsWebview.saveState(outState);
    }
    //endregion

    //region - ModuleFragmentApi

    @Override
    public boolean onBackPressed() {
        // With an empty history this returns false, leaving the back press to the host.
        if (newsWebview.copyBackForwardList().getSize() > 0) {

            if (newsWebview.canGoBack()) {
                newsWebview.goBack();
                return true;
            }

            // At the first history entry, a fragment opened from the inbox starts HostActivity
            // with ACTION_VIEW and consumes the back press.
            if (isOpenedFromInbox && getContext() != null) {
                Intent intent = new Intent(getContext(), HostActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                getContext().startActivity(intent);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleIntent(@NonNull Activity activity, @NonNull Intent intent) {
        if (newsIntentResolver.canHandleIntent(intent)) {
            Timber.i("handleIntent() called with intent %s", intent);

            boolean wasOpenedFromInbox = isOpenedFromInbox;
            // Every handled intent overwrites the flag, and a missing extra resets it to false.
            isOpenedFromInbox = intent.getBooleanExtra("opened_from_inbox", false);

            // Only a false-to-true change schedules the history clear, so repeated inbox intents
            // do not clear it again.
            if (isOpenedFromInbox && !wasOpenedFromInbox) {
                shouldClearHistory = true;
            }

            trackerHelper.callAccountIndependentTracker(MailTrackerSections.NEWS_NOTIFICATION_CLICK);
            // The URL is stored, not loaded. getUrlToLoad uses it when the next token arrives, and
            // a missing extra leaves no pending URL.
            intentUrl = intent.getStringExtra("URL_EXTRA");

            return true;
        }

        return false;
    }

    @Override
    public void onTabSelected() {
        Timber.v("onTabSelected");
        setHasOptionsMenu(true);
        isTabCurrentlySelected = true;
        // The breaking news that badged the tab is seen now: its story opens (while still valid) and the message goes.
        NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();
        AttentionMessage breakingNews = newsPreferenceManager.getBreakingNewsAttentionMessage();
        if (breakingNews != null) {
            // validUntil is compared with epoch milliseconds. An expired message gives no URL but
            // is still cleared below.
            if (breakingNews.getValidUntil() > System.currentTimeMillis()) {
                intentUrl = newsPreferenceManager.getBreakingNewsAttentionUrl();
            }
            newsPreferenceManager.clearBreakingNewsAttentionMessage();
        }
        // Stays visible until loadUrlWithAccessToken hides it when a token arrives while the
        // fragment is visible.
        loadingScreen.setVisibility(View.VISIBLE);
        newsViewModel.createAuthorizedRequest();
        // The cast requires the host activity to implement HostActivityApi, and it throws
        // otherwise.
        HostActivityApi activity = (HostActivityApi) getActivity();
        if (activity != null) {
            activity.enableDrawer(true);
        }
    }

    @Override
    public void onBottomNavigationShown() {
        //no-op
    }

    @Override
    public void onBottomNavigationHidden() {
        //no-op
    }

    @Override
    public ModuleActionBarDrawerToggle getActionBarDrawerToggle(AppCompatActivity hostingActivity,
                                                                DrawerLayout drawerLayout,
                                                                Toolbar toolbar,
                                                                @StringRes int openDrawerContentDescRes,
                                                                @StringRes int closeDrawerContentDescRes) {
        return new NewsFragmentDrawerToggle(hostingActivity,
                drawerLayout,
                toolbar,
                openDrawerContentDescRes,
                closeDrawerContentDescRes);
    }

    void newsDrawerClickedForCategory(@NonNull String path) {
        // The path is appended with no separator, so base "B" and path "/x" give "B/x". The
        // headers carry the last token received, if any.
        final String url = getBaseUrl() + path;
        newsWebview.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void onTabUnselected() {
        Timber.v("onTabUnselected");
        setHasOptionsMenu(false);
        // Later resumes no longer request tokens until the tab is selected again.
        isTabCurrentlySelected = false;
    }

    //endregion

    //region - SwipeToRefresh

    @Override
    public void onRefresh() {
        // Reloads the current page with no new token request.
        newsWebview.reload();
    }

    private class NewsWebviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            if (request.getUrl() != null) {
                Uri uri = request.getUrl();
                // Unlisted hosts open in a custom tab while the WebView stays on its page. Without
                // an attached activity the URL falls through and loads in the WebView.
                if (!isTrustedDomain(uri) && getActivity() != null) {
                    customTabsLauncher.launch(uri, requireActivity());
                    return true;
                }
                // The load is reissued so that the extra headers, including Authorization, go with
                // every navigation; returning true cancels the WebView's own load.
                view.loadUrl(uri.toString(), additionalHttpHeaders);
                return true;
            }

            // Returning false lets the WebView load the request itself.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            // Runs after the first page that finishes following an inbox open, so the earlier
            // entries are removed and back leads out of the page.
            if (shouldClearHistory) {
                shouldClearHistory = false;
                newsWebview.clearHistory();
            }
        }
    }

    private class NewsWebChromeClient extends WebChromeClient {

        /**
         * True until the view model's first value arrives.
         */
        private boolean allowNewWindows = true;

        public void setAllowNewWindows(boolean allowNewWindows) {
            this.allowNewWindows = allowNewWindows;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // onProgressChanged can run before onCreateView has set the progress bar, hence the
            // null check.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                // A value of 100 marks a complete load, which hides the bar the same call just
                // showed.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Returning false declines the window, and the page's request for it gets no window.
            if (view != null && allowNewWindows) {
                handleJavaScriptWindowOpen(view, resultMsg);
                return true;
            }
            return false;
        }

        private void handleJavaScriptWindowOpen(WebView view, Message resultMsg) {
            // The child WebView is added inside the opener and handed back through the transport
            // message. sendToTarget delivers it so the new window's content loads there, and
            // onCloseWindow later removes and destroys the child.
            WebView newWebView = new WebView(getContext());
            newWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    view.removeView(window);
                    window.destroy();
                }
            });
            view.addView(newWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
        }
    }

    @Override
    public void onAccountSelected(@Nullable HostAccount hostAccount) {
        // Only logs; an account change does not alter the page or its headers.
        Timber.w("Called onAccountSelected - selected account is %s",
                hostAccount != null ? hostAccount.toString() : "Unified inbox");
    }

    @Override
    public AccountUiEvents getAccountEventListener() {
        return this;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    private static class NewsFragmentDrawerToggle extends ModuleActionBarDrawerToggle {

        NewsFragmentDrawerToggle(AppCompatActivity hostingActivity,
                                 DrawerLayout drawerLayout,
                                 Toolbar toolbar,
                                 @StringRes int openDrawerContentDescRes,
                                 @StringRes int closeDrawerContentDescRes) {
            super(hostingActivity,
                    drawerLayout,
                    toolbar,
                    openDrawerContentDescRes,
                    closeDrawerContentDescRes);
        }

        /**
         * Opening the drawer does nothing in this toggle.
         */
        @Override
        public void onDrawerOpened(View drawerView) {
            //no-op
        }
    }

    //endregion
}
