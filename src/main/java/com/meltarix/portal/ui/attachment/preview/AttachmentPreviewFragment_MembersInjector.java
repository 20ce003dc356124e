/*
 * Fills the six @Inject fields of AttachmentPreviewFragment from providers. create keeps the
 * providers in fields. injectMembers reads each provider once per call, in declaration order, and
 * passes the value to the matching static setter, which writes the fragment's field directly. Each
 * setter can also be called alone to set one field without touching the others.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.maildetails.FolderManagerOpener;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttachmentPreviewFragment_MembersInjector implements MembersInjector<AttachmentPreviewFragment> {
  /**
   * Providers rather than values, so nothing is built until injectMembers runs.
   */
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<AttachmentViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  public AttachmentPreviewFragment_MembersInjector(Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  /**
   * Static entry the graph uses to build the injector; it stores the six providers without reading
   * them.
   */
  public static MembersInjector<AttachmentPreviewFragment> create(Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    return new AttachmentPreviewFragment_MembersInjector(commandFactoryProvider, viewModelFactoryProvider, trackerHelperProvider, featureManagerProvider, crashManagerProvider, folderManagerOpenerProvider);
  }

  @Override
  public void injectMembers(AttachmentPreviewFragment instance) {
    // Each call asks every provider anew, so injecting twice may hand the fragment different
    // instances for unscoped bindings. The fragment must be injected before any of these lateinit
    // fields is read.
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    // crashManager must be set before renderPages can run, because both of its read-failure paths
    // report through it.
    injectCrashManager(instance, crashManagerProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
  }

  public static void injectCommandFactory(AttachmentPreviewFragment instance, CommandFactory commandFactory) {
    // A direct write works because each lateinit property exposes its backing field with the
    // property's public visibility. No null check is made.
    instance.commandFactory = commandFactory;
  }

  public static void injectViewModelFactory(AttachmentPreviewFragment instance, AttachmentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackerHelper(AttachmentPreviewFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectFeatureManager(AttachmentPreviewFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectCrashManager(AttachmentPreviewFragment instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectFolderManagerOpener(AttachmentPreviewFragment instance, FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }
}
