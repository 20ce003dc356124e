/*
 * Builds the three commands that download remote configuration bundles: the app config, the
 * onboarding wizard config and the FAQ config. Each getter creates a DefaultCocosRequestExecutor
 * typed to the document class it parses. The executor gets a bundle id from string resources, the
 * shared OkHttpClient and a CocosConfigConfiguration from getConfiguration, and the getter pairs
 * it with the handler that receives the result. @Reusable lets Dagger hand out the same or a new
 * instance, so the class keeps no mutable state of its own. Values such as paid-mail status and
 * the ad-free purchase are read when a command is built.
 */
package com.meltarix.portal.commands;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor;
import com.meltarix.portal.android.cocos.TypeConstructor;
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingProduct;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigConfiguration;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.DownloadCocosConfigCommand;
import com.meltarix.portal.cocosconfig.DownloadCocosFAQConfigCommand;
import com.meltarix.portal.cocosconfig.DownloadOnboardingWizardConfigCommand;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Initializes commands with the right dependencies.
 */
@Reusable
public class CocosCommandProvider {
    /**
     * All fields are final and set once by injection. Each getter passes the same handler, HTTP
     * client and enqueuer instances to every command it builds.
     */
    private final Context context;
    private final CocosConfigHandler cocosConfigHandler;
    private final PayMailManager payMailManager;
    private final Preferences preferences;
    private final VersionCodeProvider versionCodeProvider;
    private final CocosBucketProvider cocosBucketProvider;
    private final CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler;
    private final FAQConfigHandler faqConfigHandler;
    private final MailAppMonProxy mailAppMonProxy;
    private final BillingUserInventory billingUserInventory;
    private final OkHttpClient okHttpClient;
    private final NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer;

    /**
     * The constructor is package-private, so instances are expected to come from injection rather
     * than from callers outside this package.
     */
    @Inject
    CocosCommandProvider(Context context,
                         CocosConfigHandler cocosConfigHandler,
                         CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler,
                         FAQConfigHandler faqConfigHandler,
                         PayMailManager payMailManager,
                         Preferences preferences,
                         VersionCodeProvider versionCodeProvider,
                         CocosBucketProvider cocosBucketProvider,
                         MailAppMonProxy mailAppMonProxy,
                         BillingUserInventory billingUserInventory,
                         OkHttpClient okHttpClient,
                         NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer) {
        this.context = context;
        this.cocosConfigHandler = cocosConfigHandler;
        this.payMailManager = payMailManager;
        this.preferences = preferences;
        this.versionCodeProvider = versionCodeProvider;
        this.cocosBucketProvider = cocosBucketProvider;
        this.cocosOnboardingWizardConfigHandler = cocosOnboardingWizardConfigHandler;
        this.faqConfigHandler = faqConfigHandler;
        this.mailAppMonProxy = mailAppMonProxy;
        this.billingUserInventory = billingUserInventory;
        this.okHttpClient = okHttpClient;
        this.newsPushSubscriptionUpdateWorkerEnqueuer = newsPushSubscriptionUpdateWorkerEnqueuer;
    }

    public DownloadCocosConfigCommand getCocosConfigCommand() {
        // All three executors pass false, a new AppConfigurationType and the same OkHttpClient.
        // Only the bundle id resource and the parsed document type differ between them.
        DefaultCocosRequestExecutor<ConfigDocument> cocosRequestExecutor = new DefaultCocosRequestExecutor<>(
                getConfiguration(context.getString(R.string.configCocosBundleId)),
                TypeConstructor.constructType(ConfigDocument.class), false, new AppConfigurationType(),
                okHttpClient);
        // Only the app config command also receives the monitoring proxy and the news-push
        // enqueuer. The onboarding and FAQ commands get just their handler and executor.
        return new DownloadCocosConfigCommand(cocosConfigHandler, cocosRequestExecutor, mailAppMonProxy,
                newsPushSubscriptionUpdateWorkerEnqueuer);
    }

    public DownloadOnboardingWizardConfigCommand getOnboardingUIConfigCommand() {

        // Same construction as the app config executor, but it reads the onboarding bundle id and
        // parses into OnboardingWizardConfigDocument.
        DefaultCocosRequestExecutor<OnboardingWizardConfigDocument> onboardingWizardCocosRequestExecutor =
                new DefaultCocosRequestExecutor<>(
                        getConfiguration(context.getString(R.string.onBoardingWizardCocosBundleId)),
                        TypeConstructor.constructType(OnboardingWizardConfigDocument.class),
                        false, new AppConfigurationType(), okHttpClient);
        return new DownloadOnboardingWizardConfigCommand(cocosOnboardingWizardConfigHandler,
                onboardingWizardCocosRequestExecutor);
    }

    public DownloadCocosFAQConfigCommand getFAQConfigCommand() {
        DefaultCocosRequestExecutor<FAQConfigDocument> faqConfigCocosRequestExecutor =
                new DefaultCocosRequestExecutor<>(
                        getConfiguration(context.getString(R.string.mailFaqCocosBundleId)),
                        TypeConstructor.constructType(FAQConfigDocument.class),
                        false, new AppConfigurationType(), okHttpClient);
        // The result goes to faqConfigHandler, which is separate from the handler used for the
        // main app config.
        return new DownloadCocosFAQConfigCommand(faqConfigHandler, faqConfigCocosRequestExecutor);
    }

    /**
     * Called once per getter, so the package lookup and the billing and account checks are
     * repeated for every command built.
     */
    private CocosConfigConfiguration getConfiguration(final String bundleId) {
        // The lookup URL and device class come from resources and are identical for all three
        // bundles. Only bundleId varies per call.
        final String cocosLookUpUrl = context.getString(R.string.cocosLookUpURL);
        final String deviceClass = context.getResources().getString(R.string.deviceclass);
        PackageInfo packageInfo;
        try {
            // Flag 0 requests basic package info with no extra data.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            // The lookup failing is logged and not rethrown, so a command is still built and the
            // configuration receives a null PackageInfo.
            Timber.e(exception, "Could not retrieve package info of our app");
            packageInfo = null;
        }

        // isPayMailCustomer and hasProduct(ADFREE) are evaluated now and passed as booleans, so a
        // later purchase does not change a command that is already built. Preferences,
        // versionCodeProvider and cocosBucketProvider are passed as objects and can be queried
        // later.
        return new CocosConfigConfiguration(
                cocosLookUpUrl,
                bundleId,
                deviceClass,
                payMailManager.isPayMailCustomer(),
                billingUserInventory.hasProduct(BillingProduct.ADFREE),
                preferences.getAccounts(),
                packageInfo,
                versionCodeProvider,
                preferences,
                cocosBucketProvider
        );
    }
}
