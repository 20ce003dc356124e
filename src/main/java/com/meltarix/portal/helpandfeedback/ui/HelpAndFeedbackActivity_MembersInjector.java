/*
 * Fills the three injected fields of a HelpAndFeedbackActivity: injectMembers asks each provider
 * for a value and hands it to the matching static setter. The setters assign the fields directly,
 * so those activity fields must be non-private. The constructor and create only store the
 * providers, and values are fetched anew on each injectMembers call.
 */
package com.meltarix.portal.helpandfeedback.ui;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of HelpAndFeedbackActivity.
 */
public final class HelpAndFeedbackActivity_MembersInjector
        implements MembersInjector<HelpAndFeedbackActivity> {
    private final Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    private final Provider<Tracker> trackerProvider;

    public HelpAndFeedbackActivity_MembersInjector(
            Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider,
            Provider<FeatureManager> featureManagerProvider,
            Provider<Tracker> trackerProvider) {
        this.helpAndFeedbackViewModelFactoryProvider = helpAndFeedbackViewModelFactoryProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<HelpAndFeedbackActivity> create(
            Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider,
            Provider<FeatureManager> featureManagerProvider,
            Provider<Tracker> trackerProvider) {
        return new HelpAndFeedbackActivity_MembersInjector(
                helpAndFeedbackViewModelFactoryProvider, featureManagerProvider, trackerProvider);
    }

    @Override
    public void injectMembers(HelpAndFeedbackActivity instance) {
        // Fields are set in the order view-model factory, feature manager, tracker, and each
        // provider's get runs once per injected activity. If one get throws, the fields after it
        // stay unset.
        injectHelpAndFeedbackViewModelFactory(instance, helpAndFeedbackViewModelFactoryProvider.get());
        injectFeatureManager(instance, featureManagerProvider.get());
        injectTracker(instance, trackerProvider.get());
    }

    public static void injectHelpAndFeedbackViewModelFactory(
            HelpAndFeedbackActivity instance,
            HelpAndFeedbackViewModelFactory helpAndFeedbackViewModelFactory) {
        // This is static so a component can set one field with a value it already holds, without
        // an injector instance.
        instance.helpAndFeedbackViewModelFactory = helpAndFeedbackViewModelFactory;
    }

    public static void injectFeatureManager(HelpAndFeedbackActivity instance, FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }

    public static void injectTracker(HelpAndFeedbackActivity instance, Tracker tracker) {
        instance.tracker = tracker;
    }
}
