package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;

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
