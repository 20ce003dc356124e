/*
 * Supplies AccountSettingsViewModelFactory objects through Dagger's Factory interface, so that the
 * injector can build one on demand. Ten providers are captured once by the constructor or by
 * create. Each later get() asks every provider for a value and hands all ten to the factory's
 * constructor. newInstance skips the providers and builds the same object from values the caller
 * already holds.
 */
package com.meltarix.portal.ui.preferences.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsViewModelFactory_Factory implements Factory<AccountSettingsViewModelFactory> {
  /**
   * Each provider field is read only in get(), and its position in that call decides which
   * constructor parameter it feeds; this one feeds the first.
   */
  private final Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Stores the references without checking them, so a null provider goes unnoticed here and only
   * fails with a NullPointerException once get() calls it.
   */
  public AccountSettingsViewModelFactory_Factory(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<IapWrapper> iapWrapperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<IdentityRepo> identityRepoProvider, Provider<CrashManager> crashManagerProvider) {
    this.postAviseRequestManagerProvider = postAviseRequestManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public AccountSettingsViewModelFactory get() {
    // Java evaluates the arguments left to right, so the providers are asked in declaration order.
    // If one throws, the later ones are never called and no factory is built. Whether two calls
    // share instances depends on how each provider is scoped, not on this method.
    return new AccountSettingsViewModelFactory(postAviseRequestManagerProvider.get(), connectivityManagerProvider.get(), accountRemoverProvider.get(), preferencesProvider.get(), trackerProvider.get(), payMailManagerProvider.get(), iapWrapperProvider.get(), featureManagerProvider.get(), identityRepoProvider.get(), crashManagerProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor with these ten
   * providers in the same order.
   */
  public static AccountSettingsViewModelFactory_Factory create(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<IapWrapper> iapWrapperProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<IdentityRepo> identityRepoProvider, Provider<CrashManager> crashManagerProvider) {
    return new AccountSettingsViewModelFactory_Factory(postAviseRequestManagerProvider, connectivityManagerProvider, accountRemoverProvider, preferencesProvider, trackerProvider, payMailManagerProvider, iapWrapperProvider, featureManagerProvider, identityRepoProvider, crashManagerProvider);
  }

  /**
   * Takes already-resolved dependencies in the same order get() passes them, so a caller can build
   * the factory without any providers.
   */
  public static AccountSettingsViewModelFactory newInstance(
      PostAviseRequestManager postAviseRequestManager,
      ConnectivityManagerWrapper connectivityManager, AccountRemover accountRemover,
      Preferences preferences, Tracker tracker, PayMailManager payMailManager,
      IapWrapper iapWrapper, FeatureManager featureManager, IdentityRepo identityRepo,
      CrashManager crashManager) {
    return new AccountSettingsViewModelFactory(postAviseRequestManager, connectivityManager, accountRemover, preferences, tracker, payMailManager, iapWrapper, featureManager, identityRepo, crashManager);
  }
}
