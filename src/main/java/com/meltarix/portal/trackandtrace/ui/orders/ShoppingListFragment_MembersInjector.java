/*
 * Fills the ten injected fields of ShoppingListFragment from providers fixed when the injector is
 * built. injectMembers asks each provider for one value and writes it through the matching static
 * inject method, in a fixed order from the mail module tracker to the custom tabs launcher. No
 * dependency is created before injectMembers runs, and each run fetches again, so whether the
 * fragment shares an object with others depends on how each provider is bound. The static methods
 * each set one field and can be called on their own.
 */
package com.meltarix.portal.trackandtrace.ui.orders;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  /**
   * Each field holds a Provider, not the dependency itself, so building this injector creates none
   * of the ten objects.
   */
  private final Provider<MailModuleTracker> mailModuleTrackerProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<MailPclMessageProvider> mailPclMessageProviderProvider;

  private final Provider<OrderConverter> orderConverterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Stores the providers as given; create and injectMembers use the same order of the ten
   * dependencies.
   */
  public ShoppingListFragment_MembersInjector(Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.mailModuleTrackerProvider = mailModuleTrackerProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailPclMessageProviderProvider = mailPclMessageProviderProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.attachmentsPreviewMailListPreferencesProvider = attachmentsPreviewMailListPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Forwards the ten providers unchanged to the constructor, in the same order.
   */
  public static MembersInjector<ShoppingListFragment> create(Provider<MailModuleTracker> mailModuleTrackerProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailPclMessageProvider> mailPclMessageProviderProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider,
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferencesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new ShoppingListFragment_MembersInjector(mailModuleTrackerProvider, contactBadgeHelperProvider, mailPclMessageProviderProvider, orderConverterProvider, featureManagerProvider, mailTimeFormatterProvider, mailRefresherProviderProvider, attachmentsPreviewMailListPreferencesProvider, preferencesProvider, customTabsLauncherProvider);
  }

  /**
   * A provider whose get throws stops the run: the field for it and every field after it in this
   * order stay unset, while the earlier ones are already written.
   */
  @Override
  public void injectMembers(ShoppingListFragment instance) {
    // Each get is called exactly once per injectMembers, so a fragment injected twice receives
    // values from a second round of provider calls.
    injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectMailPclMessageProvider(instance, mailPclMessageProviderProvider.get());
    injectOrderConverter(instance, orderConverterProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProviderProvider.get());
    injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferencesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * A plain field assignment, so the fragment's field must be accessible from this package and not
   * final.
   */
  public static void injectMailModuleTracker(ShoppingListFragment instance, MailModuleTracker mailModuleTracker) {
    instance.mailModuleTracker = mailModuleTracker;
  }

  public static void injectContactBadgeHelper(ShoppingListFragment instance, ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  /**
   * Like the other static setters, this touches only its own field and leaves the rest of the
   * fragment unchanged.
   */
  public static void injectMailPclMessageProvider(ShoppingListFragment instance, MailPclMessageProvider mailPclMessageProvider) {
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  public static void injectOrderConverter(ShoppingListFragment instance, OrderConverter orderConverter) {
    instance.orderConverter = orderConverter;
  }

  public static void injectFeatureManager(ShoppingListFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectMailTimeFormatter(ShoppingListFragment instance, MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }

  public static void injectMailRefresherProvider(ShoppingListFragment instance, MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  public static void injectAttachmentsPreviewMailListPreferences(ShoppingListFragment instance, AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences) {
    instance.attachmentsPreviewMailListPreferences = attachmentsPreviewMailListPreferences;
  }

  /**
   * Replaces whatever Preferences the fragment held; calling it again later overwrites the earlier
   * value.
   */
  public static void injectPreferences(ShoppingListFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Last in the order of injectMembers, so it is only set once all nine earlier providers have
   * returned.
   */
  public static void injectCustomTabsLauncher(ShoppingListFragment instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
