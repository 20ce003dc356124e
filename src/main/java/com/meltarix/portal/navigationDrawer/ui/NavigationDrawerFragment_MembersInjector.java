/*
 * Fills the six injected fields of a NavigationDrawerFragment from six Providers that are fixed
 * when the injector is built. injectMembers asks each Provider for one value and passes it to a
 * static setter, which assigns the matching field directly. Because of that direct assignment, the
 * fragment's fields must be reachable from this package. The static setters also work alone, for
 * example in a test, to set one field without building the injector.
 */
package com.meltarix.portal.navigationDrawer.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's MembersInjector contract: the injector keeps no per-target state, so one injector can
 * fill any number of fragments, each through its own injectMembers call.
 */
public final class NavigationDrawerFragment_MembersInjector
        implements MembersInjector<NavigationDrawerFragment> {
    /**
     * Each field holds a Provider rather than a value, so nothing is obtained until injectMembers
     * runs. Whether two calls yield the same object depends on how that Provider is bound.
     */
    private final Provider<FeatureManager> featureManagerProvider;

    private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private final Provider<PayMailManager> payMailManagerProvider;

    private final Provider<PinLockManager> pinLockManagerProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<MailModuleTracker> trackerHelperProvider;

    public NavigationDrawerFragment_MembersInjector(
            Provider<FeatureManager> featureManagerProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
            Provider<PayMailManager> payMailManagerProvider,
            Provider<PinLockManager> pinLockManagerProvider,
            Provider<Preferences> preferencesProvider,
            Provider<MailModuleTracker> trackerHelperProvider) {
        this.featureManagerProvider = featureManagerProvider;
        this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
        this.payMailManagerProvider = payMailManagerProvider;
        this.pinLockManagerProvider = pinLockManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.trackerHelperProvider = trackerHelperProvider;
    }

    /**
     * Static twin of the constructor, taking the same six Providers in the same order. Each
     * parameter has a different type argument, so passing a pair in swapped slots fails to compile
     * instead of crossing fields.
     */
    public static MembersInjector<NavigationDrawerFragment> create(
            Provider<FeatureManager> featureManagerProvider,
            Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
            Provider<PayMailManager> payMailManagerProvider,
            Provider<PinLockManager> pinLockManagerProvider,
            Provider<Preferences> preferencesProvider,
            Provider<MailModuleTracker> trackerHelperProvider) {
        return new NavigationDrawerFragment_MembersInjector(featureManagerProvider,
                navigationDrawerManagerProvider, payMailManagerProvider, pinLockManagerProvider,
                preferencesProvider, trackerHelperProvider);
    }

    @Override
    public void injectMembers(NavigationDrawerFragment instance) {
        // Fields are set in this order, and each Provider is asked once per call. If one get
        // throws, the fields above it stay set and those below keep their previous values. For
        // example, a failing PinLockManager Provider leaves featureManager,
        // navigationDrawerManager and payMailManager filled, but preferences and trackerHelper
        // untouched.
        injectFeatureManager(instance, featureManagerProvider.get());
        injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
        injectPayMailManager(instance, payMailManagerProvider.get());
        injectPinLockManager(instance, pinLockManagerProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectTrackerHelper(instance, trackerHelperProvider.get());
    }

    public static void injectFeatureManager(NavigationDrawerFragment instance,
            FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }

    public static void injectNavigationDrawerManager(NavigationDrawerFragment instance,
            NavigationDrawerManager navigationDrawerManager) {
        instance.navigationDrawerManager = navigationDrawerManager;
    }

    public static void injectPayMailManager(NavigationDrawerFragment instance,
            PayMailManager payMailManager) {
        instance.payMailManager = payMailManager;
    }

    public static void injectPinLockManager(NavigationDrawerFragment instance,
            PinLockManager pinLockManager) {
        instance.pinLockManager = pinLockManager;
    }

    public static void injectPreferences(NavigationDrawerFragment instance,
            Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectTrackerHelper(NavigationDrawerFragment instance,
            MailModuleTracker trackerHelper) {
        // Like the other setters, this overwrites whatever the field held, so calling it after
        // injectMembers replaces the injected tracker.
        instance.trackerHelper = trackerHelper;
    }
}
