/*
 * Fills the injectable fields of an existing DoAdditionalServiceCommand instead of constructing
 * one. Its ten providers cover the Android Context, Preferences, the PCL local display filter
 * manager, and the smart inbox permission network handler and store. They also cover the mail
 * quota repo, the PGP remote status updater, the identity repo, the account capabilities and the
 * one-inbox ramp-up manager. injectMembers resolves each provider once and writes the result
 * straight into the matching field through one static setter per field. Because the setters assign
 * fields directly, those fields must be reachable from this package, and they hold their initial
 * values until injection runs.
 */
package com.meltarix.portal.commands;

import android.content.Context;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * As a Dagger MembersInjector it works on an instance created elsewhere. The command's
 * dependencies arrive only when injectMembers is called on it.
 */
public final class DoAdditionalServiceCommand_MembersInjector implements MembersInjector<DoAdditionalServiceCommand> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider;

  private final Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  private final Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  private final Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

  /**
   * Keeps only provider references; nothing is resolved until injectMembers runs.
   */
  public DoAdditionalServiceCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclLocalDisplayFilterManagerProvider = pclLocalDisplayFilterManagerProvider;
    this.smartInboxPermissionNetworkHandlerProvider = smartInboxPermissionNetworkHandlerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.pgpRemoteStatusUpdaterProvider = pgpRemoteStatusUpdaterProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.oneInboxRampUpManagerProvider = oneInboxRampUpManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface. The
   * arguments mirror the constructor's order.
   */
  public static MembersInjector<DoAdditionalServiceCommand> create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider) {
    return new DoAdditionalServiceCommand_MembersInjector(contextProvider, preferencesProvider, pclLocalDisplayFilterManagerProvider, smartInboxPermissionNetworkHandlerProvider, smartInboxPermissionStoreProvider, mailQuotaRepoProvider, pgpRemoteStatusUpdaterProvider, identityRepoProvider, accountCapabilitiesProvider, oneInboxRampUpManagerProvider);
  }

  /**
   * Calling this again on the same instance overwrites all ten fields with whatever the providers
   * return at that time.
   */
  @Override
  public void injectMembers(DoAdditionalServiceCommand instance) {
    // Fields are set one at a time in this order. A provider that throws partway leaves the
    // earlier fields set and the later ones untouched, so the command can end up only partly
    // injected.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManagerProvider.get());
    injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectMailQuotaRepo(instance, mailQuotaRepoProvider.get());
    injectPgpRemoteStatusUpdater(instance, pgpRemoteStatusUpdaterProvider.get());
    injectIdentityRepo(instance, identityRepoProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    injectOneInboxRampUpManager(instance, oneInboxRampUpManagerProvider.get());
  }

  /**
   * Each static setter can be called on its own, for example to set one dependency by hand. It is
   * a plain field write with no null check, so passing null leaves the field null.
   */
  public static void injectContext(DoAdditionalServiceCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(DoAdditionalServiceCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPclLocalDisplayFilterManager(DoAdditionalServiceCommand instance, PclLocalDisplayFilterManager pclLocalDisplayFilterManager) {
    instance.pclLocalDisplayFilterManager = pclLocalDisplayFilterManager;
  }

  /**
   * The smart inbox permission network handler and the permission store are separate fields with
   * separate setters; injectMembers fills both.
   */
  public static void injectSmartInboxPermissionNetworkHandler(DoAdditionalServiceCommand instance, SmartInboxPermissionNetworkHandler smartInboxPermissionNetworkHandler) {
    instance.smartInboxPermissionNetworkHandler = smartInboxPermissionNetworkHandler;
  }

  public static void injectSmartInboxPermissionStore(DoAdditionalServiceCommand instance, SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectMailQuotaRepo(DoAdditionalServiceCommand instance, MailQuotaRepo mailQuotaRepo) {
    instance.mailQuotaRepo = mailQuotaRepo;
  }

  /**
   * The field is named pgpRemoteStatusUpdater, with a lowercase prefix, while its type is
   * PGPRemoteStatusUpdater.
   */
  public static void injectPgpRemoteStatusUpdater(DoAdditionalServiceCommand instance, PGPRemoteStatusUpdater pgpRemoteStatusUpdater) {
    instance.pgpRemoteStatusUpdater = pgpRemoteStatusUpdater;
  }

  public static void injectIdentityRepo(DoAdditionalServiceCommand instance, IdentityRepo identityRepo) {
    instance.identityRepo = identityRepo;
  }

  public static void injectAccountCapabilities(DoAdditionalServiceCommand instance, AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }

  /**
   * This is the last field injectMembers sets, so it keeps its prior value if any earlier provider
   * throws.
   */
  public static void injectOneInboxRampUpManager(DoAdditionalServiceCommand instance, OneInboxRampUpManager oneInboxRampUpManager) {
    instance.oneInboxRampUpManager = oneInboxRampUpManager;
  }
}
