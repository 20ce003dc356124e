/*
 * Fills the injectable fields of a MailViewFragment from fifteen providers held by this injector.
 * The constructor or create only stores one provider per dependency. injectMembers then calls
 * get() on each provider in a fixed order and hands each result to a matching static inject
 * method, which assigns the fragment field directly. The WebViewHitResultUrlSanitizer is the only
 * dependency passed on as a Lazy wrapper rather than an instance, so it is not built during
 * injection. The static inject methods touch nothing but the given fragment, so each can also be
 * called on its own to set a single field.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds providers, not instances, so one injector can serve many fragments; each fragment receives
 * whatever the providers return at the moment it is injected.
 */
public final class MailViewFragment_MembersInjector implements MembersInjector<MailViewFragment> {
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Contacts> contactsProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * This provider is never asked for a value inside this class; injectMembers wraps it in a Lazy
   * and passes the wrapper on.
   */
  private final Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider;

  private final Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Stores the providers without calling get(), so no dependency is built until injectMembers
   * runs.
   */
  public MailViewFragment_MembersInjector(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Contacts> contactsProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider,
      Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.contactsProvider = contactsProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.webViewHitResultUrlSanitizerProvider = webViewHitResultUrlSanitizerProvider;
    this.smartInboxViewFragmentFactoryProvider = smartInboxViewFragmentFactoryProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Static entry point that does the same as the constructor and adds no checks. A null provider
   * is only noticed when injectMembers calls it and throws.
   */
  public static MembersInjector<MailViewFragment> create(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Contacts> contactsProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizerProvider,
      Provider<SmartInboxViewFragmentFactory> smartInboxViewFragmentFactoryProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new MailViewFragment_MembersInjector(
        commandFactoryProvider,
        contextProvider,
        featureManagerProvider,
        contactsProvider,
        contactBadgeHelperProvider,
        preferencesProvider,
        webViewHitResultUrlSanitizerProvider,
        smartInboxViewFragmentFactoryProvider,
        mailComposeStarterProvider,
        confirmDeletePreferencesProvider,
        folderManagerOpenerProvider,
        webviewDayNightHandlerProvider,
        inboxAdTrackerHelperProvider,
        crashManagerProvider,
        customTabsLauncherProvider);
  }

  /**
   * Every dependency is fetched at injection time through get(). A provider that creates new
   * objects therefore gives each fragment its own instance, while a scoped one hands out a shared
   * one. If any get() throws, the fields assigned before it stay set and the later ones stay
   * unset.
   */
  @Override
  public void injectMembers(MailViewFragment instance) {
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectContacts(instance, contactsProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() call from the fragment
    // creates the sanitizer and later calls return that same object. Nothing is created on this
    // line.
    injectWebViewHitResultUrlSanitizer(instance, DoubleCheck.lazy(webViewHitResultUrlSanitizerProvider));
    injectSmartInboxViewFragmentFactory(instance, smartInboxViewFragmentFactoryProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
    injectInboxAdTrackerHelper(instance, inboxAdTrackerHelperProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Each static inject method writes exactly one field and nothing else. For the direct assignment
   * to compile, the fragment field must be visible from this package.
   */
  public static void injectCommandFactory(MailViewFragment instance, CommandFactory commandFactory) {
    instance.commandFactory = commandFactory;
  }

  public static void injectContext(MailViewFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectFeatureManager(MailViewFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectContacts(MailViewFragment instance, Contacts contacts) {
    instance.contacts = contacts;
  }

  public static void injectContactBadgeHelper(MailViewFragment instance,
      ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  public static void injectPreferences(MailViewFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Receives the Lazy wrapper itself, so the fragment field holds the wrapper and the fragment
   * must call get() on it to reach the sanitizer.
   */
  public static void injectWebViewHitResultUrlSanitizer(MailViewFragment instance,
      Lazy<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizer) {
    instance.webViewHitResultUrlSanitizer = webViewHitResultUrlSanitizer;
  }

  public static void injectSmartInboxViewFragmentFactory(MailViewFragment instance,
      SmartInboxViewFragmentFactory smartInboxViewFragmentFactory) {
    instance.smartInboxViewFragmentFactory = smartInboxViewFragmentFactory;
  }

  public static void injectMailComposeStarter(MailViewFragment instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  public static void injectConfirmDeletePreferences(MailViewFragment instance,
      ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  public static void injectFolderManagerOpener(MailViewFragment instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  public static void injectWebviewDayNightHandler(MailViewFragment instance,
      WebviewDayNightHandler webviewDayNightHandler) {
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }

  public static void injectInboxAdTrackerHelper(MailViewFragment instance,
      InboxAdTrackerHelper inboxAdTrackerHelper) {
    instance.inboxAdTrackerHelper = inboxAdTrackerHelper;
  }

  public static void injectCrashManager(MailViewFragment instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  /**
   * This is the last field injectMembers writes, so fragment code that needs every field set can
   * rely on them only after injectMembers has returned.
   */
  public static void injectCustomTabsLauncher(MailViewFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
