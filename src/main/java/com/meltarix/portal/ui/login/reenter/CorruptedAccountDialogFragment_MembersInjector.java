/*
 * Copies five dependencies, each from its own provider, into the fields of the dialog fragment.
 * The constructor and create only store the providers. injectMembers asks each provider for a
 * value and writes preferences, tracker, account remover, dispatcher and crash manager in that
 * order. Each static inject method writes a single field, for a caller that already holds the
 * value.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Fills five fields of a CorruptedAccountDialogFragment that already exists. The fields stay unset
 * until injectMembers runs, so the fragment cannot rely on them before that.
 */
public final class CorruptedAccountDialogFragment_MembersInjector implements MembersInjector<CorruptedAccountDialogFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CoroutineDispatcher> coroutineContextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Each provider is stored unchanged; none is asked for a value until injectMembers runs.
   */
  public CorruptedAccountDialogFragment_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerHelperProvider, Provider<AccountRemover> accountRemoverProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<CorruptedAccountDialogFragment> create(
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<CoroutineDispatcher> coroutineContextProvider,
      Provider<CrashManager> crashManagerProvider) {
    // Does the same as calling the constructor.
    return new CorruptedAccountDialogFragment_MembersInjector(preferencesProvider, trackerHelperProvider, accountRemoverProvider, coroutineContextProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(CorruptedAccountDialogFragment instance) {
    // The providers are asked again on every injectMembers call, so a second call may write
    // different instances, as each binding decides.
    injectPreferences(instance, preferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    // This is the dispatcher on which the dialog's delete button launches the account removal.
    injectCoroutineContext(instance, coroutineContextProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectPreferences(CorruptedAccountDialogFragment instance,
      Preferences preferences) {
    // The direct write works because a Kotlin lateinit var exposes its backing field with the
    // property's visibility, which is public here.
    instance.preferences = preferences;
  }

  public static void injectTrackerHelper(CorruptedAccountDialogFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectAccountRemover(CorruptedAccountDialogFragment instance,
      AccountRemover accountRemover) {
    // The fragment copies this remover into a local before launching the removal coroutine.
    instance.accountRemover = accountRemover;
  }

  public static void injectCoroutineContext(CorruptedAccountDialogFragment instance,
      CoroutineDispatcher coroutineContext) {
    instance.coroutineContext = coroutineContext;
  }

  public static void injectCrashManager(CorruptedAccountDialogFragment instance,
      CrashManager crashManager) {
    // The crash manager written here receives the breadcrumb that the fragment records before it
    // removes the account.
    instance.crashManager = crashManager;
  }
}
