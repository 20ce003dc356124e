package com.meltarix.portal;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.LiveApplicationComponent;
import com.meltarix.portal.modules.AbstractModulesManager;
import com.meltarix.portal.modules.MailModulesManager;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.tracking.ActivityLifecycleTracker;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import javax.inject.Inject;

import dagger.Lazy;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * The mail app's process: builds the object graph at start and holds what the whole app shares.
 */
public class MailApplication extends Application {

    /**
     * Key of the "allow screenshots" setting in the default preferences.
     */
    static final String PREFERENCE_SCREENSHOTS_ENABLED = "screenshotsEnabled";

    private static MailApplication instance;

    @Inject
    Preferences preferences;
    @Inject
    DeveloperOptions developerOptions;
    @Inject
    PinLockLifecycleObserver pinLockLifecycleObserver;
    @Inject
    ProcessHelper processHelper;
    @Inject
    FeatureManager featureManager;
    @Inject
    MailAppMonProxy mailAppMonProxy;
    @Inject
    Lazy<PollController> pollController;
    @Inject
    ConsentStatusProvider consentStatusProvider;
    @Inject
    ActivityScreenTimeTracker activityScreenTimeTracker;
    @Inject
    AppLifecycleTracker appLifecycleTracker;
    @Inject
    GradleModuleInitializer gradleModuleInitializer;
    @Inject
    ActivityLifecycleTracker activityLifecycleTracker;
    @Inject
    DayAndNightModeHelper dayAndNightModeHelper;
    @Inject
    Lazy<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelper;
    @Inject
    Lazy<ConsentStorage> consentStorageLazy;
    @Inject
    OkHttpClient okHttpClient;
    @Inject
    CrashManager crashManager;
    @Inject
    AccountCapabilities accountCapabilities;

    private boolean initializedAfterOnCreate;
    private AbstractModulesManager modulesManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // An Rx error that comes after its subscription was disposed (a download interrupted as its screen
        // is left) has no subscriber left: it is logged instead of ending the app.
        RxJavaPlugins.setErrorHandler(e -> Timber.w(e, "Rx error after disposal"));
        final LiveApplicationComponent component = LiveApplicationComponent.Creator.create(this);
        ComponentProvider.setApplicationComponent(component);
        component.inject(this);
        dayAndNightModeHelper.applyNightMode();
        registerActivityLifecycleCallbacks(appLifecycleTracker);
        registerActivityLifecycleCallbacks(activityScreenTimeTracker);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleTracker);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(pinLockLifecycleObserver);
        gradleModuleInitializer.initialize();
        // The modules set up their own parts (the cloud module its component), which screens restored after the
        // process ended look up before the main screen builds its tabs.
        getModulesManager().getOrderedEnabledModules();
    }

    /**
     * The work that waits for the first screen: run once per process, by the host activity. The
     * ad SDK gets the consent of the account last used.
     */
    public synchronized void initAfterOnCreate() {
        if (initializedAfterOnCreate) {
            return;
        }
        initializedAfterOnCreate = true;
        consentStorageLazy.get().updateActiveAccountConsentStorage(preferences.getLastUsedAccountId(-333L));
    }

    /**
     * Reach measurement counts only with the analytics consent of the default account.
     */
    public boolean useReachTracking() {
        final Account account = preferences.getDefaultAccount();
        return account != null
                && consentStatusProvider.areAllFlagsOptedIn(account.getUuid(), TracoUserConsentStorage.FLAG_ANALYTICS);
    }

    /**
     * @return null: the advertising-id client of Google Play services is not part of this build,
     * so callers leave the id out.
     */
    public String getAdvertisingId() {
        return null;
    }

    /**
     * False (screens are secured) until the user allows screenshots in the settings, and before
     * the application has started.
     */
    public static boolean isScreenshotsEnabled() {
        if (instance == null) {
            return false;
        }
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(instance);
        return sharedPreferences.getBoolean(PREFERENCE_SCREENSHOTS_ENABLED, false);
    }

    /**
     * The app's modules (tabs), created on first use.
     */
    public synchronized AbstractModulesManager getModulesManager() {
        if (modulesManager == null) {
            modulesManager = new MailModulesManager(this);
        }
        return modulesManager;
    }
}
