/*
 * Supplies two private SharedPreferences files from a Context and feeds each remote config block
 * into one Set<ConfigBlock<ConfigDocument>> through Dagger multibinding. Each @IntoSet method
 * takes a concrete block from the object graph and returns it unchanged under the shared interface
 * type. Whoever injects the set can therefore handle every block alike without knowing its class.
 * All methods are @Override implementations of CocosModuleInterface, so that interface and this
 * class must be changed together.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AdFreeIAPConfigBlock;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AgofConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;

import dagger.Provides;
import dagger.multibindings.IntoSet;

/**
 * Holds no instance fields, only two constants, so each value it provides comes from the method
 * arguments.
 */
@dagger.Module
public class CocosModule implements CocosModuleInterface {
    public static final String CONFIGHANDLER_DEPENDENCY_NAME = "confighandler";

    public static final String TIMEOUT_DEPENDENCY_NAME = "timeout-config";

    /**
     * Android keeps one SharedPreferences instance per file name within a process, so every caller
     * of this method shares the same stored values.
     */
    @Provides
    @Override
    public SharedPreferences provideConfigHandlerSharedPreferences(Context context) {
        // Changing this file name would open a different, empty file, and values already stored
        // under the old name would no longer be read; MODE_PRIVATE keeps the file to this app.
        return context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE);
    }

    @Provides
    @Override
    public SharedPreferences provideTimeoutSharedPreferences(Context context) {
        // The file name is the TIMEOUT_DEPENDENCY_NAME constant, so editing that constant also
        // moves this method to a new, empty file.
        return context.getSharedPreferences(TIMEOUT_DEPENDENCY_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideAdFreeIAPConfigBlock(AdFreeIAPConfigBlock adFreeIAPConfigBlock) {
        return adFreeIAPConfigBlock;
    }

    /**
     * AdvertisementConfigBlock is also passed by its concrete type to
     * provideMailListModuleAdapter, so that path uses it outside the set as well.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideAdvertisementConfigBlock(AdvertisementConfigBlock advertisementConfigBlock) {
        return advertisementConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideAgofConfigBlock(AgofConfigBlock agofConfigBlock) {
        return agofConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideAnalyticsConfigBlock(AnalyticsConfigBlock analyticsConfigBlock) {
        return analyticsConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideCalDavConfigBlock(CalDavConfigBlock calDavConfigBlock) {
        return calDavConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideCardDavConfigBlock(CardDavConfigBlock cardDavConfigBlock) {
        return cardDavConfigBlock;
    }

    /**
     * The same CrashTrackingConfigBlock type is a direct parameter of provideCrashReporter in
     * ApplicationModuleInterface.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideCrashTrackingConfigBlock(CrashTrackingConfigBlock crashTrackingConfigBlock) {
        return crashTrackingConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideFeatureConfigBlock(FeaturesConfigBlock featuresConfigBlock) {
        return featuresConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideInterceptionsConfigBlock(InterceptionsConfigBlock interceptionsConfigBlock) {
        return interceptionsConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideLoginWizardConfigBlock(LoginWizardConfigBlock loginWizardConfigBlock) {
        return loginWizardConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideModulesConfigBlock(ModulesConfigBlock modulesConfigBlock) {
        return modulesConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideNetIdConfigBlock(NetIdConfigBlock netIdConfigBlock) {
        return netIdConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideNewsConfigBlock(NewsConfigBlock newsConfigBlock) {
        return newsConfigBlock;
    }

    /**
     * Contributes the NotificationConfigBlock argument; the word Delay in the method name plays no
     * part in the binding, which Dagger keys by return type and annotations.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideNotificationDelayConfigBlock(NotificationConfigBlock notificationConfigBlock) {
        return notificationConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideOneInboxTextConfigBlock(OneInboxTextConfigBlock oneInboxTextConfigBlock) {
        return oneInboxTextConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> providePermissionPlayOutConfigBlock(PermissionPlayOutConfigBlock permissionPlayOutConfigBlock) {
        return permissionPlayOutConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideRatingTypeConfigBlock(RatingTypeConfigBlock ratingTypeConfigBlock) {
        return ratingTypeConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideRegistrationConfigBlock(RegistrationConfigBlock registrationConfigBlock) {
        return registrationConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideSpamSettingsConfigBlock(SpamSettingsConfigBlock spamSettingsConfigBlock) {
        return spamSettingsConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideSwipe2UpsellConfigBlock(Swipe2UpsellConfigBlock swipe2UpsellConfigBlock) {
        return swipe2UpsellConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideTimeoutConfigBlock(TimeoutConfigBlock timeoutConfigBlock) {
        return timeoutConfigBlock;
    }

    /**
     * What joins the set here is the SmartInboxConfigBlock argument; the method name plays no part
     * in the binding.
     */
    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideTrackAndTraceConfigBlock(SmartInboxConfigBlock smartInboxConfigBlock) {
        return smartInboxConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideTrafficControlConfigBlock(TrafficControlConfigBlock trafficControlConfigBlock) {
        return trafficControlConfigBlock;
    }

    @Provides
    @IntoSet
    @Override
    public ConfigBlock<ConfigDocument> provideTrustedDialogConfigBlock(TrustedDialogConfigBlock trustedDialogConfigBlock) {
        return trustedDialogConfigBlock;
    }
}
