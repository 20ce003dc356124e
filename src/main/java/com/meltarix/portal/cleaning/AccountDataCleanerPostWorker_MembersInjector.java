/*
 * Injects the eight dependencies of an AccountDataCleanerPostWorker into its fields:
 * PayMailManager, Preferences, AccountProviderClient, FeedbackDataRepository, KnownReceiversRepo,
 * CrashManager, SmartInboxPermissionStore and LoginWizardStorage. The constructor, or create,
 * stores one provider per dependency. injectMembers resolves the providers one after another and
 * hands each value to a matching public static inject method, which assigns the field. Because
 * those methods are public and static, a single field can also be set directly without any
 * provider.
 */
package com.meltarix.portal.cleaning;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDataCleanerPostWorker_MembersInjector implements MembersInjector<AccountDataCleanerPostWorker> {
  // Providers are stored instead of values, so each dependency is obtained only when injectMembers
  // runs, under whatever scoping the provider applies.
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountProviderClient> accountProviderClientProvider;

  private final Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  private final Provider<KnownReceiversRepo> knownReceiversRepoProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<SmartInboxPermissionStore> permissionStoreProvider;

  private final Provider<LoginWizardStorage> loginWizardStorageProvider;

  // Every parameter has a distinct Provider type, so passing the providers in the wrong order
  // fails at compile time instead of mixing up fields.
  public AccountDataCleanerPostWorker_MembersInjector(Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountProviderClient> accountProviderClientProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<KnownReceiversRepo> knownReceiversRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SmartInboxPermissionStore> permissionStoreProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProviderClientProvider = accountProviderClientProvider;
    this.feedbackDataRepositoryProvider = feedbackDataRepositoryProvider;
    this.knownReceiversRepoProvider = knownReceiversRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.permissionStoreProvider = permissionStoreProvider;
    this.loginWizardStorageProvider = loginWizardStorageProvider;
  }

  public static MembersInjector<AccountDataCleanerPostWorker> create(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<AccountProviderClient> accountProviderClientProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<KnownReceiversRepo> knownReceiversRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<SmartInboxPermissionStore> permissionStoreProvider,
      Provider<LoginWizardStorage> loginWizardStorageProvider) {
    // Returns the interface type, so callers depend only on MembersInjector and not on this class.
    return new AccountDataCleanerPostWorker_MembersInjector(payMailManagerProvider, preferencesProvider, accountProviderClientProvider, feedbackDataRepositoryProvider, knownReceiversRepoProvider, crashManagerProvider, permissionStoreProvider, loginWizardStorageProvider);
  }

  @Override
  public void injectMembers(AccountDataCleanerPostWorker instance) {
    // Providers are resolved in this order. If a get() throws partway through, the fields already
    // assigned stay set and the later ones stay unset on the instance.
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountProviderClient(instance, accountProviderClientProvider.get());
    injectFeedbackDataRepository(instance, feedbackDataRepositoryProvider.get());
    injectKnownReceiversRepo(instance, knownReceiversRepoProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectPermissionStore(instance, permissionStoreProvider.get());
    injectLoginWizardStorage(instance, loginWizardStorageProvider.get());
  }

  public static void injectPayMailManager(AccountDataCleanerPostWorker instance,
      PayMailManager payMailManager) {
    // A plain field write with no null check. The worker's field must be reachable from this
    // package, or this line would not compile.
    instance.payMailManager = payMailManager;
  }

  public static void injectPreferences(AccountDataCleanerPostWorker instance,
      Preferences preferences) {
    // Like the other inject methods, this overwrites any value the field already holds, so calling
    // it twice keeps the last value.
    instance.preferences = preferences;
  }

  public static void injectAccountProviderClient(AccountDataCleanerPostWorker instance,
      AccountProviderClient accountProviderClient) {
    instance.accountProviderClient = accountProviderClient;
  }

  public static void injectFeedbackDataRepository(AccountDataCleanerPostWorker instance,
      FeedbackDataRepository feedbackDataRepository) {
    instance.feedbackDataRepository = feedbackDataRepository;
  }

  public static void injectKnownReceiversRepo(AccountDataCleanerPostWorker instance,
      KnownReceiversRepo knownReceiversRepo) {
    instance.knownReceiversRepo = knownReceiversRepo;
  }

  public static void injectCrashManager(AccountDataCleanerPostWorker instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectPermissionStore(AccountDataCleanerPostWorker instance,
      SmartInboxPermissionStore permissionStore) {
    // Sets the field named permissionStore, whose type is SmartInboxPermissionStore, which is why
    // the provider is named permissionStoreProvider.
    instance.permissionStore = permissionStore;
  }

  public static void injectLoginWizardStorage(AccountDataCleanerPostWorker instance,
      LoginWizardStorage loginWizardStorage) {
    // The last field written by injectMembers, so it is the first to stay unset if any earlier
    // provider fails.
    instance.loginWizardStorage = loginWizardStorage;
  }
}
