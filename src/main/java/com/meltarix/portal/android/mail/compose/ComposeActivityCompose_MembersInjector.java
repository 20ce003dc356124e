/*
 * Dagger members injector that fills nine fields of ComposeActivityCompose. The constructor, or
 * the equivalent static create, stores one Provider per dependency without resolving any of them.
 * injectMembers then calls get on each provider once, in a fixed order, and hands each result to a
 * static inject method that assigns the matching field directly. Those static methods can also be
 * called on their own, for example to set a single field in a test.
 */
package com.meltarix.portal.android.mail.compose;

import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.emig.DomainRepo;
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The class is final, and it needs the target fields to be visible from this package, because it
 * assigns them directly instead of calling setters.
 */
public final class ComposeActivityCompose_MembersInjector implements MembersInjector<ComposeActivityCompose> {
  /**
   * Providers are held instead of instances, so no dependency is created until injectMembers runs.
   * Whether repeated get calls return the same object depends on the provider's scope.
   */
  private final Provider<DomainRepo> domainRepoProvider;

  private final Provider<KnownReceiversRepo> knownReceiverRepoProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<AttachmentIntentHelper> attachmentIntentHelperProvider;

  private final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

  private final Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ComposeAndroidPermissions> composePermissionsProvider;

  private final Provider<TrackingCrashesAdapter> trackingCrashesAdapterProvider;

  /**
   * Each argument is stored without a null check. A null provider only fails later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public ComposeActivityCompose_MembersInjector(Provider<DomainRepo> domainRepoProvider,
      Provider<KnownReceiversRepo> knownReceiverRepoProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<Tracker> trackerProvider, Provider<ComposeAndroidPermissions> composePermissionsProvider,
      Provider<TrackingCrashesAdapter> trackingCrashesAdapterProvider) {
    this.domainRepoProvider = domainRepoProvider;
    this.knownReceiverRepoProvider = knownReceiverRepoProvider;
    this.addressParserProvider = addressParserProvider;
    this.attachmentIntentHelperProvider = attachmentIntentHelperProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
    this.deleteDraftDialogPreferencesProvider = deleteDraftDialogPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.composePermissionsProvider = composePermissionsProvider;
    this.trackingCrashesAdapterProvider = trackingCrashesAdapterProvider;
  }

  /**
   * This factory builds the same object as the constructor, with parameters in the same order. All
   * nine Provider types are distinct, so swapping two arguments fails to compile instead of wiring
   * the wrong dependency.
   */
  public static MembersInjector<ComposeActivityCompose> create(
      Provider<DomainRepo> domainRepoProvider,
      Provider<KnownReceiversRepo> knownReceiverRepoProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<Tracker> trackerProvider, Provider<ComposeAndroidPermissions> composePermissionsProvider,
      Provider<TrackingCrashesAdapter> trackingCrashesAdapterProvider) {
    return new ComposeActivityCompose_MembersInjector(domainRepoProvider, knownReceiverRepoProvider, addressParserProvider, attachmentIntentHelperProvider, composeModulePluginProvider, deleteDraftDialogPreferencesProvider, trackerProvider, composePermissionsProvider, trackingCrashesAdapterProvider);
  }

  @Override
  public void injectMembers(ComposeActivityCompose instance) {
    // Providers are resolved in this order, from domain repo down to crashes adapter. If one get
    // call throws, the fields before it are already assigned and the rest keep their previous
    // values.
    injectDomainRepo(instance, domainRepoProvider.get());
    injectKnownReceiverRepo(instance, knownReceiverRepoProvider.get());
    injectAddressParser(instance, addressParserProvider.get());
    injectAttachmentIntentHelper(instance, attachmentIntentHelperProvider.get());
    injectComposeModulePlugin(instance, composeModulePluginProvider.get());
    injectDeleteDraftDialogPreferences(instance, deleteDraftDialogPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectComposePermissions(instance, composePermissionsProvider.get());
    injectTrackingCrashesAdapter(instance, trackingCrashesAdapterProvider.get());
  }

  /**
   * Plain field assignment with no check, so a second call replaces the earlier value and a null
   * argument leaves the field null.
   */
  public static void injectDomainRepo(ComposeActivityCompose instance, DomainRepo domainRepo) {
    instance.domainRepo = domainRepo;
  }

  public static void injectKnownReceiverRepo(ComposeActivityCompose instance,
      KnownReceiversRepo knownReceiverRepo) {
    instance.knownReceiverRepo = knownReceiverRepo;
  }

  public static void injectAddressParser(ComposeActivityCompose instance,
      AddressParser addressParser) {
    instance.addressParser = addressParser;
  }

  public static void injectAttachmentIntentHelper(ComposeActivityCompose instance,
      AttachmentIntentHelper attachmentIntentHelper) {
    instance.attachmentIntentHelper = attachmentIntentHelper;
  }

  public static void injectComposeModulePlugin(ComposeActivityCompose instance,
      ComposeModule.ComposeModulePlugin composeModulePlugin) {
    instance.composeModulePlugin = composeModulePlugin;
  }

  public static void injectDeleteDraftDialogPreferences(ComposeActivityCompose instance,
      DeleteDraftDialogPreferences deleteDraftDialogPreferences) {
    instance.deleteDraftDialogPreferences = deleteDraftDialogPreferences;
  }

  /**
   * The tracker is assigned the same way as the other fields; the order of calls in injectMembers,
   * not this method, decides when it is set relative to the rest.
   */
  public static void injectTracker(ComposeActivityCompose instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectComposePermissions(ComposeActivityCompose instance,
      ComposeAndroidPermissions composePermissions) {
    instance.composePermissions = composePermissions;
  }

  public static void injectTrackingCrashesAdapter(ComposeActivityCompose instance,
      TrackingCrashesAdapter trackingCrashesAdapter) {
    // This is the last field set by injectMembers, so once it is assigned, all nine dependencies
    // are in place.
    instance.trackingCrashesAdapter = trackingCrashesAdapter;
  }
}
