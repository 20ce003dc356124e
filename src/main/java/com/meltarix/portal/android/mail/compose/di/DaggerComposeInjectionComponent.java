package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose;
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose_MembersInjector;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper_Factory;
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions_Factory;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerComposeInjectionComponent implements ComposeInjectionComponent {
  private final ComposeInjectionModule composeInjectionModule;

  private Provider<SurreptitiousIntentShareDetector> provideSurreptitiousIntentShareDetectorProvider;

  private Provider<IdentityRepo> provideIdentityRepoProvider;

  private DaggerComposeInjectionComponent(ComposeInjectionModule composeInjectionModuleParam) {
    this.composeInjectionModule = composeInjectionModuleParam;
    initialize(composeInjectionModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ComposeInjectionModule composeInjectionModuleParam) {
    this.provideSurreptitiousIntentShareDetectorProvider = SingleCheck.provider(ComposeInjectionModule_ProvideSurreptitiousIntentShareDetectorFactory.create(composeInjectionModuleParam));
    this.provideIdentityRepoProvider = DoubleCheck.provider(ComposeInjectionModule_ProvideIdentityRepoFactory.create(composeInjectionModuleParam));
  }

  @Override
  public SurreptitiousIntentShareDetector getSurreptitiousIntentShareDetector() {
    return provideSurreptitiousIntentShareDetectorProvider.get();
  }

  @Override
  public DeleteDraftDialogPreferences deleteDraftDialogPreferences() {
    return ComposeInjectionModule_ProvideDeleteDraftDialogPreferencesFactory.provideDeleteDraftDialogPreferences(composeInjectionModule);
  }

  @Override
  public IdentityRepo provideIdentityRepo() {
    return provideIdentityRepoProvider.get();
  }

  @Override
  public void inject(ComposeActivityCompose composeActivityCompose) {
    injectComposeActivityCompose(composeActivityCompose);
  }

  @Override
  public MailDatabase mailDatabase() {
    return ComposeInjectionModule_ProvideMailDatabaseFactory.provideMailDatabase(composeInjectionModule);
  }

  @Override
  public DraftRepo draftRepo() {
    return ComposeInjectionModule_ProvideDraftRepoFactory.provideDraftRepo(composeInjectionModule);
  }

  @Override
  public OutboxRepo outboxRepo() {
    return ComposeInjectionModule_ProvideOutboxRepoFactory.provideOutboxRepo(composeInjectionModule);
  }

  private ComposeActivityCompose injectComposeActivityCompose(ComposeActivityCompose instance) {
    ComposeActivityCompose_MembersInjector.injectDomainRepo(instance, ComposeInjectionModule_ProvideDomainRepoFactory.provideDomainRepo(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectKnownReceiverRepo(instance, ComposeInjectionModule_ProvideKnownReceiversRepoFactory.provideKnownReceiversRepo(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectAddressParser(instance, ComposeInjectionModule_ProvideAddressParserFactory.provideAddressParser(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectAttachmentIntentHelper(instance, AttachmentIntentHelper_Factory.newInstance());
    ComposeActivityCompose_MembersInjector.injectComposeModulePlugin(instance, ComposeInjectionModule_ProvideComposeModulePluginFactory.provideComposeModulePlugin(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectDeleteDraftDialogPreferences(instance, ComposeInjectionModule_ProvideDeleteDraftDialogPreferencesFactory.provideDeleteDraftDialogPreferences(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectTracker(instance, ComposeInjectionModule_ProvideTrackerFactory.provideTracker(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectComposePermissions(instance, ComposeAndroidPermissions_Factory.newInstance());
    ComposeActivityCompose_MembersInjector.injectTrackingCrashesAdapter(instance, ComposeInjectionModule_ProvideTrackingCrashesAdapterFactory.provideTrackingCrashesAdapter(composeInjectionModule));
    return instance;
  }

  public static final class Builder {
    private ComposeInjectionModule composeInjectionModule;

    private Builder() {
    }

    public Builder composeInjectionModule(ComposeInjectionModule composeInjectionModule) {
      this.composeInjectionModule = Preconditions.checkNotNull(composeInjectionModule);
      return this;
    }

    public ComposeInjectionComponent build() {
      Preconditions.checkBuilderRequirement(composeInjectionModule, ComposeInjectionModule.class);
      return new DaggerComposeInjectionComponent(composeInjectionModule);
    }
  }
}
