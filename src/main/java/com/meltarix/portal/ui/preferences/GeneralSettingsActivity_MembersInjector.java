/*
 * Fills the eleven injected fields of GeneralSettingsActivity: one Tracker and ten debug modules.
 * Each field has a final Provider set by the constructor or by create. injectMembers calls every
 * Provider once, in declaration order, and passes each value to a static method that writes the
 * field directly, which requires the field to be package visible. Every module is fetched on every
 * injection, regardless of the build type the activity later checks.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.NewsletterModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's own fields; the BaseActivity fields go through BaseActivity_MembersInjector.
 */
public final class GeneralSettingsActivity_MembersInjector implements MembersInjector<GeneralSettingsActivity> {
  /**
   * Feeds the activity's tracker field, and is fetched first, before any module.
   */
  private final Provider<Tracker> trackerProvider;

  /**
   * The ten module Providers below are listed in the same order the activity uses for its drawer
   * list, though nothing in this class depends on that order.
   */
  private final Provider<JobsModule> jobsModuleProvider;

  private final Provider<AdvertisementModule> advertisementModuleProvider;

  private final Provider<Swipe2UpsellModule> swipe2UpsellModuleProvider;

  private final Provider<BadgesModule> badgesModuleProvider;

  private final Provider<OneInboxModule> oneInboxModuleProvider;

  private final Provider<RatingTypeModule> ratingTypeModuleProvider;

  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  private final Provider<NewsletterModule> newsletterModuleProvider;

  private final Provider<LoginWizardModule> loginWizardModuleProvider;

  private final Provider<OtherModule> otherModuleProvider;

  /**
   * Stores each Provider as given, without null checks, so a null Provider fails only when
   * injectMembers calls get on it.
   */
  public GeneralSettingsActivity_MembersInjector(Provider<Tracker> trackerProvider, Provider<JobsModule> jobsModuleProvider, Provider<AdvertisementModule> advertisementModuleProvider, Provider<Swipe2UpsellModule> swipe2UpsellModuleProvider, Provider<BadgesModule> badgesModuleProvider, Provider<OneInboxModule> oneInboxModuleProvider, Provider<RatingTypeModule> ratingTypeModuleProvider, Provider<AppSettingsModule> appSettingsModuleProvider, Provider<NewsletterModule> newsletterModuleProvider, Provider<LoginWizardModule> loginWizardModuleProvider, Provider<OtherModule> otherModuleProvider) {
    this.trackerProvider = trackerProvider;
    this.jobsModuleProvider = jobsModuleProvider;
    this.advertisementModuleProvider = advertisementModuleProvider;
    this.swipe2UpsellModuleProvider = swipe2UpsellModuleProvider;
    this.badgesModuleProvider = badgesModuleProvider;
    this.oneInboxModuleProvider = oneInboxModuleProvider;
    this.ratingTypeModuleProvider = ratingTypeModuleProvider;
    this.appSettingsModuleProvider = appSettingsModuleProvider;
    this.newsletterModuleProvider = newsletterModuleProvider;
    this.loginWizardModuleProvider = loginWizardModuleProvider;
    this.otherModuleProvider = otherModuleProvider;
  }

  /**
   * Forwards to the constructor. Because each parameter has its own Provider type argument, an
   * argument in the wrong position is a compile error.
   */
  public static MembersInjector<GeneralSettingsActivity> create(Provider<Tracker> trackerProvider, Provider<JobsModule> jobsModuleProvider, Provider<AdvertisementModule> advertisementModuleProvider, Provider<Swipe2UpsellModule> swipe2UpsellModuleProvider, Provider<BadgesModule> badgesModuleProvider, Provider<OneInboxModule> oneInboxModuleProvider, Provider<RatingTypeModule> ratingTypeModuleProvider, Provider<AppSettingsModule> appSettingsModuleProvider, Provider<NewsletterModule> newsletterModuleProvider, Provider<LoginWizardModule> loginWizardModuleProvider, Provider<OtherModule> otherModuleProvider) {
    return new GeneralSettingsActivity_MembersInjector(trackerProvider, jobsModuleProvider, advertisementModuleProvider, swipe2UpsellModuleProvider, badgesModuleProvider, oneInboxModuleProvider, ratingTypeModuleProvider, appSettingsModuleProvider, newsletterModuleProvider, loginWizardModuleProvider, otherModuleProvider);
  }

  /**
   * Makes eleven get calls, one per field. If one throws, the fields after it keep whatever they
   * held before, which is null on a fresh activity.
   */
  @Override
  public void injectMembers(GeneralSettingsActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectJobsModule(instance, jobsModuleProvider.get());
    injectAdvertisementModule(instance, advertisementModuleProvider.get());
    injectSwipe2UpsellModule(instance, swipe2UpsellModuleProvider.get());
    injectBadgesModule(instance, badgesModuleProvider.get());
    injectOneInboxModule(instance, oneInboxModuleProvider.get());
    injectRatingTypeModule(instance, ratingTypeModuleProvider.get());
    injectAppSettingsModule(instance, appSettingsModuleProvider.get());
    injectNewsletterModule(instance, newsletterModuleProvider.get());
    injectLoginWizardModule(instance, loginWizardModuleProvider.get());
    injectOtherModule(instance, otherModuleProvider.get());
  }

  /**
   * Each static writer assigns a single field and can be called alone, for example to replace just
   * one module on an existing instance.
   */
  public static void injectTracker(GeneralSettingsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * A module set after the activity's onCreate does not reach the drawer, because onCreate copies
   * the current field values into its own list.
   */
  public static void injectJobsModule(GeneralSettingsActivity instance, JobsModule jobsModule) {
    instance.jobsModule = jobsModule;
  }

  public static void injectAdvertisementModule(GeneralSettingsActivity instance, AdvertisementModule advertisementModule) {
    instance.advertisementModule = advertisementModule;
  }

  public static void injectSwipe2UpsellModule(GeneralSettingsActivity instance, Swipe2UpsellModule swipe2UpsellModule) {
    instance.swipe2UpsellModule = swipe2UpsellModule;
  }

  public static void injectBadgesModule(GeneralSettingsActivity instance, BadgesModule badgesModule) {
    instance.badgesModule = badgesModule;
  }

  public static void injectOneInboxModule(GeneralSettingsActivity instance, OneInboxModule oneInboxModule) {
    instance.oneInboxModule = oneInboxModule;
  }

  public static void injectRatingTypeModule(GeneralSettingsActivity instance, RatingTypeModule ratingTypeModule) {
    instance.ratingTypeModule = ratingTypeModule;
  }

  public static void injectAppSettingsModule(GeneralSettingsActivity instance, AppSettingsModule appSettingsModule) {
    instance.appSettingsModule = appSettingsModule;
  }

  public static void injectNewsletterModule(GeneralSettingsActivity instance, NewsletterModule newsletterModule) {
    instance.newsletterModule = newsletterModule;
  }

  public static void injectLoginWizardModule(GeneralSettingsActivity instance, LoginWizardModule loginWizardModule) {
    instance.loginWizardModule = loginWizardModule;
  }

  /**
   * This is the last writer. Adding a module needs a new field, a new constructor and create
   * parameter, a get call and a writer here, plus an entry in the activity's list.
   */
  public static void injectOtherModule(GeneralSettingsActivity instance, OtherModule otherModule) {
    instance.otherModule = otherModule;
  }
}
