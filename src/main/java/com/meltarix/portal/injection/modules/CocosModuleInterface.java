/*
 * Declares the methods CocosModule implements: two lookups that turn a Context into
 * SharedPreferences, and one method per config block that takes the concrete block and yields it
 * as ConfigBlock<ConfigDocument>. The interface carries no Dagger annotations; @Provides and
 * @IntoSet sit on the overriding methods in CocosModule, so this file fixes only names and
 * signatures.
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

/**
 * None of the methods has a default body, so an implementing class must supply every one.
 */
public interface CocosModuleInterface {
    /**
     * Takes only a Context; the implementation chooses which file it opens, and in CocosModule
     * that is a fixed name.
     */
    SharedPreferences provideConfigHandlerSharedPreferences(Context context);

    /**
     * CocosModule backs this one with the file named by TIMEOUT_DEPENDENCY_NAME.
     */
    SharedPreferences provideTimeoutSharedPreferences(Context context);

    /**
     * The parameter is the concrete block and the return type the shared interface. An
     * implementation that returns its argument, as CocosModule does, only widens the type, which
     * compiles only because the argument's class implements ConfigBlock<ConfigDocument>.
     */
    ConfigBlock<ConfigDocument> provideAdFreeIAPConfigBlock(AdFreeIAPConfigBlock adFreeIAPConfigBlock);

    ConfigBlock<ConfigDocument> provideAdvertisementConfigBlock(AdvertisementConfigBlock advertisementConfigBlock);

    ConfigBlock<ConfigDocument> provideAgofConfigBlock(AgofConfigBlock agofConfigBlock);

    ConfigBlock<ConfigDocument> provideAnalyticsConfigBlock(AnalyticsConfigBlock analyticsConfigBlock);

    ConfigBlock<ConfigDocument> provideCalDavConfigBlock(CalDavConfigBlock calDavConfigBlock);

    ConfigBlock<ConfigDocument> provideCardDavConfigBlock(CardDavConfigBlock cardDavConfigBlock);

    /**
     * CrashTrackingConfigBlock is the same type that provideCrashReporter in
     * ApplicationModuleInterface requires directly.
     */
    ConfigBlock<ConfigDocument> provideCrashTrackingConfigBlock(CrashTrackingConfigBlock crashTrackingConfigBlock);

    ConfigBlock<ConfigDocument> provideFeatureConfigBlock(FeaturesConfigBlock featuresConfigBlock);

    ConfigBlock<ConfigDocument> provideInterceptionsConfigBlock(InterceptionsConfigBlock interceptionsConfigBlock);

    ConfigBlock<ConfigDocument> provideLoginWizardConfigBlock(LoginWizardConfigBlock loginWizardConfigBlock);

    ConfigBlock<ConfigDocument> provideModulesConfigBlock(ModulesConfigBlock modulesConfigBlock);

    ConfigBlock<ConfigDocument> provideNetIdConfigBlock(NetIdConfigBlock netIdConfigBlock);

    ConfigBlock<ConfigDocument> provideNewsConfigBlock(NewsConfigBlock newsConfigBlock);

    /**
     * The parameter, not the method name, decides what is returned: a NotificationConfigBlock.
     */
    ConfigBlock<ConfigDocument> provideNotificationDelayConfigBlock(NotificationConfigBlock notificationConfigBlock);

    ConfigBlock<ConfigDocument> provideOneInboxTextConfigBlock(OneInboxTextConfigBlock oneInboxTextConfigBlock);

    ConfigBlock<ConfigDocument> providePermissionPlayOutConfigBlock(PermissionPlayOutConfigBlock permissionPlayOutConfigBlock);

    ConfigBlock<ConfigDocument> provideRatingTypeConfigBlock(RatingTypeConfigBlock ratingTypeConfigBlock);

    ConfigBlock<ConfigDocument> provideRegistrationConfigBlock(RegistrationConfigBlock registrationConfigBlock);

    ConfigBlock<ConfigDocument> provideSpamSettingsConfigBlock(SpamSettingsConfigBlock spamSettingsConfigBlock);

    ConfigBlock<ConfigDocument> provideSwipe2UpsellConfigBlock(Swipe2UpsellConfigBlock swipe2UpsellConfigBlock);

    ConfigBlock<ConfigDocument> provideTimeoutConfigBlock(TimeoutConfigBlock timeoutConfigBlock);

    /**
     * Despite the method name, the parameter, and so the result, is a SmartInboxConfigBlock.
     */
    ConfigBlock<ConfigDocument> provideTrackAndTraceConfigBlock(SmartInboxConfigBlock smartInboxConfigBlock);

    ConfigBlock<ConfigDocument> provideTrafficControlConfigBlock(TrafficControlConfigBlock trafficControlConfigBlock);

    ConfigBlock<ConfigDocument> provideTrustedDialogConfigBlock(TrustedDialogConfigBlock trustedDialogConfigBlock);
}
