package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand;
import com.meltarix.portal.commands.mail.rest.GetMailMetaInfoCommand_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity_MembersInjector;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker_MembersInjector;
import com.meltarix.portal.push.PushController;
import com.meltarix.portal.push.PushController_MembersInjector;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment_MembersInjector;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment_MembersInjector;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.maildetails.UnsubscribeConsentDialogFragment;
import com.meltarix.portal.ui.maildetails.UnsubscribeConsentDialogFragment_MembersInjector;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.ImprintActivity;
import com.meltarix.portal.ui.preferences.TermsAndConditionsActivity;
import com.meltarix.portal.ui.preferences.TermsAndConditionsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.CleanMailDatabaseWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the dependencies of objects the caller has already created, such as activities, fragments,
 * dialogs, workers and commands. Each inject method writes into the given instance and returns
 * that same instance, so a call can be chained or used in a return statement.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  /**
   * These provider fields are not final. Each one must be assigned before any inject method runs,
   * because a null provider throws NullPointerException at its get() call.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;
  private Provider<Preferences> providePreferencesProvider;
  private Provider<MailModuleTracker> mailModuleTrackerProvider;
  private Provider<CommandFactory> commandFactoryProvider;
  private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;
  private Provider<Tracker> provideTrackerProvider;
  private Provider<FeatureManager> provideFeatureManagerProvider;
  private Provider<ReachTracker> provideReachTrackerProvider;
  private Provider<MailProviderClient> provideMailProviderClientProvider;
  private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
  private Provider<CocosCommandProvider> cocosCommandProvider;
  private Provider<SmartInboxHeaderViewModelFactory>
      smartInboxHeaderViewModelFactoryProvider;
  private Provider<NewsletterTracker.OriginTracker> originTrackerProvider;
  private Provider<LauncherBadge> provideLauncherBadgeProvider;
  private Provider<PayMailManager> providePayMailManagerProvider;
  private Provider<PinLockManager> pinLockManagerProvider;
  private Provider<ConfigUpdater> configUpdaterProvider;
  private Provider<UserActionServiceHelper> userActionServiceHelperProvider;
  private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;
  /**
   * This module is passed straight to the custom tabs factory on every injection rather than
   * through a stored provider. Each DataPrivacyActivity or TnTSmartViewFragment injection
   * therefore calls the module method again.
   */
  private final ApplicationModule applicationModule;

  /**
   * Only the web view day/night handler is set here; no BaseActivity fields are written for this
   * activity.
   */
  private SmartInboxPrivacyActivity injectSmartInboxPrivacyActivity(
      SmartInboxPrivacyActivity instance) {
    SmartInboxPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(
        instance,
        webviewDayNightHandlerProvider.get()
    );
    return instance;
  }

  /**
   * ImprintActivity gets exactly the BaseActivity field set and nothing of its own. Adding a field
   * to the base class means adding a line to each activity method below as well.
   */
  private ImprintActivity injectImprintActivity(ImprintActivity instance) {
    // Every get() and getter call here runs once per injected instance. Whether two activities
    // share an object depends on the provider behind each field.
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance,
        provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance,
        providePayMailManagerProvider.get());
    // The billing inventory, crash manager, consent status, device info, logout event and
    // force-update helpers come from getter methods rather than provider fields. They are fetched
    // anew for each injection.
    BaseActivity_MembersInjector.injectBillingUserInventory(instance,
        getBillingUserInventory()
    );
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance,
        pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance,
        getConsentStatusProvider()
    );
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance,
        userActionServiceHelperProvider.get()
    );
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance,
        getForceAppUpdateHelper()
    );
    BaseActivity_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    return instance;
  }

  /**
   * The same fourteen BaseActivity fields as ImprintActivity, in the same order, followed by the
   * subclass's own field.
   */
  private TermsAndConditionsActivity injectTermsAndConditionsActivity(
      TermsAndConditionsActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance,
        provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance,
        providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance,
        getBillingUserInventory()
    );
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance,
        pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance,
        getConsentStatusProvider()
    );
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance,
        userActionServiceHelperProvider.get()
    );
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance,
        getForceAppUpdateHelper()
    );
    BaseActivity_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    // Base-class fields are all written before the subclass field. Every field is set before the
    // instance is returned.
    TermsAndConditionsActivity_MembersInjector.injectWebviewDayNightHandler(
        instance,
        webviewDayNightHandlerProvider.get()
    );
    return instance;
  }

  /**
   * This is the BaseActivity set plus two fields of its own: the day/night handler and a custom
   * tabs launcher.
   */
  private DataPrivacyActivity injectDataPrivacyActivity(DataPrivacyActivity instance) {
    BaseActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    BaseActivity_MembersInjector.injectLauncherBadge(instance,
        provideLauncherBadgeProvider.get());
    BaseActivity_MembersInjector.injectPayMailManager(instance,
        providePayMailManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingUserInventory(instance,
        getBillingUserInventory()
    );
    BaseActivity_MembersInjector.injectReachTracker(instance, provideReachTrackerProvider.get());
    BaseActivity_MembersInjector.injectPinLockManager(instance,
        pinLockManagerProvider.get());
    BaseActivity_MembersInjector.injectCrashManager(instance, getCrashManager());
    BaseActivity_MembersInjector.injectConsentStatusProvider(instance,
        getConsentStatusProvider()
    );
    BaseActivity_MembersInjector.injectDeviceInfoHelper(instance, getDeviceInfoHelper());
    BaseActivity_MembersInjector.injectUserActionServiceHelper(instance,
        userActionServiceHelperProvider.get()
    );
    BaseActivity_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
    BaseActivity_MembersInjector.injectConfigUpdater(instance, configUpdaterProvider.get());
    BaseActivity_MembersInjector.injectForceAppUpdateHelper(instance,
        getForceAppUpdateHelper()
    );
    BaseActivity_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    DataPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(
        instance,
        webviewDayNightHandlerProvider.get()
    );
    // The launcher comes from the module on each call, so this activity and TnTSmartViewFragment
    // receive whatever that module method returns at their own injection time.
    DataPrivacyActivity_MembersInjector.injectCustomTabsLauncher(instance,
        ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }

  /**
   * Both the preview fragment and the gallery activity below take the attachment view model
   * factory from the same provider.
   */
  private AttachmentPreviewFragment injectAttachmentPreviewFragment(
      AttachmentPreviewFragment instance) {
    AttachmentPreviewFragment_MembersInjector.injectCommandFactory(instance,
        commandFactoryProvider.get()
    );
    AttachmentPreviewFragment_MembersInjector.injectViewModelFactory(instance,
        attachmentViewModelFactoryProvider.get()
    );
    AttachmentPreviewFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    AttachmentPreviewFragment_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    AttachmentPreviewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
    AttachmentPreviewFragment_MembersInjector.injectFolderManagerOpener(instance,
        getFolderManagerOpener()
    );
    return instance;
  }

  /**
   * Only the tracker helper is injected here.
   */
  private UnsubscribeConsentDialogFragment injectUnsubscribeConsentDialogFragment(
      UnsubscribeConsentDialogFragment instance) {
    // This dialog receives the MailModuleTracker, not the general Tracker that the activities and
    // other fragments get, even though the setter is also named for a tracker helper.
    UnsubscribeConsentDialogFragment_MembersInjector.injectTrackerHelper(instance,
        mailModuleTrackerProvider.get()
    );
    return instance;
  }

  /**
   * The gallery needs only the view model factory and the general tracker.
   */
  private AttachmentGalleryActivity injectAttachmentGalleryActivity(
      AttachmentGalleryActivity instance) {
    AttachmentGalleryActivity_MembersInjector.injectViewModelFactory(instance,
        attachmentViewModelFactoryProvider.get()
    );
    AttachmentGalleryActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * The RFC header command needs the mail provider client, the communicator provider and
   * preferences. GetMailMetaInfoCommand shares the first two providers.
   */
  private DownloadMessageRFCHeaderCommand injectDownloadMessageRFCHeaderCommand(
      DownloadMessageRFCHeaderCommand instance) {
    DownloadMessageRFCHeaderCommand_MembersInjector.injectMailProviderClient(instance,
        provideMailProviderClientProvider.get()
    );
    DownloadMessageRFCHeaderCommand_MembersInjector.injectMailCommunicatorProvider(instance,
        provideMailCommunicatorProvider.get()
    );
    DownloadMessageRFCHeaderCommand_MembersInjector.injectPreferences(instance,
        providePreferencesProvider.get()
    );
    return instance;
  }

  /**
   * The view model factory comes from a getter, so each dialog injection fetches it again; the
   * tracker comes from the shared provider.
   */
  private RfcHeaderDialogFragment injectRfcHeaderDialogFragment(RfcHeaderDialogFragment instance) {
    RfcHeaderDialogFragment_MembersInjector.injectRfcHeaderFragmentViewModelFactory(instance,
        getRfcHeaderFragmentViewModelFactory()
    );
    RfcHeaderDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * The mail list module adapter is fetched through a getter for every dialog shown.
   */
  private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(
      EmptyFolderConfirmationDialog instance) {
    EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance,
        getMailListModuleAdapter()
    );
    return instance;
  }

  /**
   * This command is the only injected type here that receives the application Context and the
   * attachment repository directly.
   */
  private GetMailMetaInfoCommand injectGetMailMetaInfoCommand(GetMailMetaInfoCommand instance) {
    GetMailMetaInfoCommand_MembersInjector.injectMailProviderClient(instance,
        provideMailProviderClientProvider.get()
    );
    GetMailMetaInfoCommand_MembersInjector.injectCommunicatorProvider(instance,
        provideMailCommunicatorProvider.get()
    );
    GetMailMetaInfoCommand_MembersInjector.injectContext(instance,
        provideApplicationContextProvider.get()
    );
    GetMailMetaInfoCommand_MembersInjector.injectAttachmentRepository(instance,
        provideAttachmentRepositoryProvider.get()
    );
    return instance;
  }

  /**
   * The worker instance is created by the caller; only its database compressor is filled in here.
   */
  private CleanMailDatabaseWorker injectCleanMailDatabaseWorker(CleanMailDatabaseWorker instance) {
    CleanMailDatabaseWorker_MembersInjector.injectMailDbCompressor(instance,
        getMailDbCompressor()
    );
    return instance;
  }

  /**
   * Header fields declared by SmartInboxHeaderFragment are set first, using its injector, and then
   * this fragment's own feature manager.
   */
  private NewsletterSmartViewFragment injectNewsletterSmartViewFragment(
      NewsletterSmartViewFragment instance) {
    // Smart inbox header fragments get the MailModuleTracker, while TnTSmartViewFragment gets the
    // general Tracker.
    SmartInboxHeaderFragment_MembersInjector.injectTracker(instance,
        mailModuleTrackerProvider.get()
    );
    // The view counter comes from a getter, so each header fragment is given its counter at its
    // own injection.
    SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, getSmartInboxViewCounter());
    SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance,
        smartInboxHeaderViewModelFactoryProvider.get()
    );
    SmartInboxHeaderFragment_MembersInjector.injectNewsletterOriginTracker(instance,
        originTrackerProvider.get()
    );
    NewsletterSmartViewFragment_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    return instance;
  }

  /**
   * Both config download workers take the same cocos command provider and nothing else.
   */
  private DownloadOnboardingWizardConfigWorker injectDownloadOnboardingWizardConfigWorker(
      DownloadOnboardingWizardConfigWorker instance) {
    DownloadOnboardingWizardConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
    return instance;
  }

  /**
   * These are the same four header fields as NewsletterSmartViewFragment, in the same order. The
   * teaser fragment's own field is preferences, not the feature manager.
   */
  private NewsletterTeaserSmartViewFragment injectNewsletterTeaserSmartViewFragment(
      NewsletterTeaserSmartViewFragment instance) {
    SmartInboxHeaderFragment_MembersInjector.injectTracker(instance,
        mailModuleTrackerProvider.get()
    );
    SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, getSmartInboxViewCounter());
    SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance,
        smartInboxHeaderViewModelFactoryProvider.get()
    );
    SmartInboxHeaderFragment_MembersInjector.injectNewsletterOriginTracker(instance,
        originTrackerProvider.get()
    );
    NewsletterTeaserSmartViewFragment_MembersInjector.injectPreferences(instance,
        providePreferencesProvider.get()
    );
    return instance;
  }

  private DownloadFAQConfigWorker injectDownloadFAQConfigWorker(DownloadFAQConfigWorker instance) {
    DownloadFAQConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
    return instance;
  }

  /**
   * The feature manager and tracker come from shared providers; the view model factory is fetched
   * through a getter per injection.
   */
  private HelpAndFeedbackActivity injectHelpAndFeedbackActivity(HelpAndFeedbackActivity instance) {
    HelpAndFeedbackActivity_MembersInjector.injectFeatureManager(instance,
        provideFeatureManagerProvider.get()
    );
    HelpAndFeedbackActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    HelpAndFeedbackActivity_MembersInjector.injectHelpAndFeedbackViewModelFactory(instance,
        getHelpAndFeedbackViewModelFactory()
    );
    return instance;
  }

  /**
   * Only the poll controller is set. It is fetched through a getter each time a worker is
   * injected.
   */
  private ReschedulePollWorker injectReschedulePollWorker(ReschedulePollWorker instance) {
    ReschedulePollWorker_MembersInjector.injectPollController(instance, getPollController());
    return instance;
  }

  /**
   * The push controller is member-injected as well, receiving just its push manager.
   */
  private PushController injectPushController(PushController instance) {
    PushController_MembersInjector.injectPushManager(instance, getPushManager());
    return instance;
  }

  /**
   * The tracker, the view model factory and the custom tabs launcher are set in that order before
   * the fragment is returned.
   */
  private TnTSmartViewFragment injectTnTSmartViewFragment(TnTSmartViewFragment instance) {
    TnTSmartViewFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    TnTSmartViewFragment_MembersInjector.injectTnTSmartViewFragmentViewModelFactory(instance,
        getTnTSmartViewFragmentViewModelFactory()
    );
    TnTSmartViewFragment_MembersInjector.injectCustomTabsLauncher(instance,
        ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
    return instance;
  }
}
