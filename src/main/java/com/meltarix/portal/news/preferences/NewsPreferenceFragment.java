/*
 * Shows the news settings screen, with an about entry that opens the about screen and a switch for
 * breaking news push. The switch is hidden when Google Play services are unavailable. It is left
 * unchecked when no account matches the stored push account id. Otherwise it is wired to register
 * or unregister news push through asynchronous commands. Each command result goes through
 * handlePushResult, which keeps the switch, the stored enabled flag and tracking in line with the
 * new subscription type. Error callbacks put the switch and flag back to their state before the
 * change.
 */
package com.meltarix.portal.news.preferences;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.Interactions;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.SubscriptionType;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.tracking.MailTrackerSections;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

public class NewsPreferenceFragment extends PreferenceFragmentCompat {

    private static final String NEWS_SETTINGS_ABOUT = "news_settings_about";
    private static final String NEWS_SETTINGS_PUSH_ENABLE = "news_settings_push_enabled";

    /**
     * Created here rather than injected, so this fragment has its own manager instance; the state
     * it reads lives in shared preferences.
     */
    private final NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();

    @Inject
    NewsPushAccountManager newsPushAccountManager;

    @Inject
    RxCommandExecutor rxCommandExecutor;

    @Inject
    Tracker trackerHelper;

    @Inject
    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    @Inject
    FeatureManager featureManager;

    private SwitchPreference breakingNewsNotificationSwitch;
    private Preference aboutPreference;

    public static NewsPreferenceFragment newInstance() {
        return new NewsPreferenceFragment();
    }

    /**
     * The fields are injected in the constructor, so they are set before onCreate uses
     * playStoreAvailabilityHelper and newsPushAccountManager.
     */
    public NewsPreferenceFragment() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Left empty because the preferences are loaded in onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML must be loaded before the lookups below, which return null for keys not yet in
        // the hierarchy.
        addPreferencesFromResource(R.xml.news_settings);
        aboutPreference = findPreference(NEWS_SETTINGS_ABOUT);

        breakingNewsNotificationSwitch = findPreference(NEWS_SETTINGS_PUSH_ENABLE);
        if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
            long newsPushAccountId = newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager);
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(newsPushAccountId);
            // A null account means the stored id matches no account. In that case the switch is
            // unchecked but no change listener is set, so toggling it registers nothing.
            if (account != null) {
                initPushSettings(account);
            } else {
                breakingNewsNotificationSwitch.setChecked(false);
            }
        } else {
            breakingNewsNotificationSwitch.setVisible(false);
        }
        initAboutSetting();
    }

    private void initAboutSetting() {
        aboutPreference.setOnPreferenceClickListener(preference -> {
            if (getActivity() != null) {
                Interactions.startAboutScreen(getActivity(), true);
                return true;
            }
            return false;
        });
    }

    private void initPushSettings(final Account account) {
        // The initial checked state comes from the stored enabled flag.
        breakingNewsNotificationSwitch.setEnabled(true);
        breakingNewsNotificationSwitch.setChecked(newsPreferenceManager.isBreakingNewsNotificationEnabled());
        // Returning true lets the switch flip at once, and the command callbacks later set it
        // again to the outcome. Turning it off clears the stored flag first. It then keeps a
        // badge-only subscription when the always-subscribed feature is on, and unregisters
        // otherwise.
        breakingNewsNotificationSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
            if (newValue.equals(Boolean.TRUE)) {
                registerForNewsPush(account, SubscriptionType.NOTIFICATION);
            } else {
                newsPreferenceManager.setBreakingNewsNotificationEnabled(false);
                if (featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED)) {
                    registerForNewsPush(account, SubscriptionType.NEWS_BADGE);
                } else {
                    unregisterForNewsPush(account);
                }

            }
            return true;
        });
    }

    private void unregisterForNewsPush(Account account) {
        // On a reported result, even when success is false, the push account id is reset and the
        // state becomes not subscribed; only the error message differs. An exception instead
        // restores the switch and flag to on.
        rxCommandExecutor.execute(new UnregisterNewsPushCommand(account), (success) -> {
            newsPreferenceManager.resetPushUserAccountId();
            handlePushResult(SubscriptionType.NOT_SUBSCRIBED);
            if (!success) {
                ColoredSnackbar.make(requireView(), R.string.news_unregister_news_push_error, Snackbar.LENGTH_LONG).show();
            }
        }, (throwable) -> {
            breakingNewsNotificationSwitch.setChecked(true);
            newsPreferenceManager.setBreakingNewsNotificationEnabled(true);
            ColoredSnackbar.make(requireView(), R.string.news_unregister_news_push_error, Snackbar.LENGTH_LONG).show();
        });
    }

    private void registerForNewsPush(Account account, final SubscriptionType subscriptionType) {
        // A reported result, even an unsuccessful one, applies the requested subscription type. An
        // exception sets the switch and flag back to off.
        rxCommandExecutor.execute(new RegisterNewsPushCommand(account, subscriptionType), (success) -> {
            handlePushResult(subscriptionType);
            if (!success) {
                ColoredSnackbar.make(requireView(), R.string.news_register_news_push_error, Snackbar.LENGTH_LONG).show();
            }
        }, (throwable) -> {
            breakingNewsNotificationSwitch.setChecked(false);
            newsPreferenceManager.setBreakingNewsNotificationEnabled(false);
            ColoredSnackbar.make(requireView(), R.string.news_register_news_push_error, Snackbar.LENGTH_LONG).show();
        });
    }

    /**
     * Example: NOTIFICATION checks the switch, stores true and tracks NEWS_PUSH_ON. NEWS_BADGE
     * unchecks it, stores false and tracks NEWS_PUSH_ON_AUTO. NOT_SUBSCRIBED unchecks it, stores
     * false and tracks nothing.
     */
    private void handlePushResult(final SubscriptionType newSubscriptionType) {
        logPushResult(newSubscriptionType);
        breakingNewsNotificationSwitch.setChecked(newSubscriptionType == SubscriptionType.NOTIFICATION);
        newsPreferenceManager.setBreakingNewsNotificationEnabled(newSubscriptionType == SubscriptionType.NOTIFICATION);
        if (newSubscriptionType != SubscriptionType.NOT_SUBSCRIBED) {
            TrackerSection section = (newSubscriptionType == SubscriptionType.NOTIFICATION) ? MailTrackerSections.NEWS_PUSH_ON : MailTrackerSections.NEWS_PUSH_ON_AUTO;
            trackerHelper.callAccountIndependentTracker(section);
        }
    }

    /**
     * Any subscription type outside the three handled cases is logged as unknown.
     */
    private void logPushResult(final SubscriptionType newSubscriptionType) {
        String result = "unknown";
        switch (newSubscriptionType) {
            case NOTIFICATION:
                result = "registeredManually";
                break;
            case NEWS_BADGE:
                result = "registeredAuto";
                break;
            case NOT_SUBSCRIBED:
                result = "unregistered";
                break;
            default:
                break;
        }
        Timber.d("User is now " + result + " for newsPush");
    }

}
