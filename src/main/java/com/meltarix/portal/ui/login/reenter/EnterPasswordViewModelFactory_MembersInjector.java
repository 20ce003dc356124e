/*
 * Fills the injectable fields of an EnterPasswordViewModelFactory that was created elsewhere. The
 * nine providers are stored when the injector is built. injectMembers then calls get() on each
 * one, from preferences through crash manager, and assigns each result through its matching static
 * inject method. Those static methods write one field each and can be used on their own to set or
 * replace a single dependency. The target fields are assigned directly, so they must stay
 * non-final and visible from this package.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.login.ChangePasswordCommandProvider;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Uses field injection: the target object is not constructed here, so these dependencies reach it
 * only when injectMembers is called on it after construction.
 */
public final class EnterPasswordViewModelFactory_MembersInjector implements MembersInjector<EnterPasswordViewModelFactory> {
  /**
   * There is one provider per injected field, and none is called before injectMembers.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  private final Provider<MailRefresherProvider> mailRefresherProvider;

  private final Provider<ChangePasswordCommandProvider> changePasswordCommandProvider;

  private final Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Only stores the providers; no dependency is requested while the injector is built.
   */
  public EnterPasswordViewModelFactory_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<ChangePasswordCommandProvider> changePasswordCommandProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Tracker> trackerProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    this.mailRefresherProvider = mailRefresherProvider;
    this.changePasswordCommandProvider = changePasswordCommandProvider;
    this.enterPasswordNotificationManagerProvider = enterPasswordNotificationManagerProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.trackerProvider = trackerProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  /**
   * Static way to build the injector. It is returned as the MembersInjector interface, so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<EnterPasswordViewModelFactory> create(
      Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<MailRefresherProvider> mailRefresherProvider,
      Provider<ChangePasswordCommandProvider> changePasswordCommandProvider,
      Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider,
      Provider<AccountRemover> accountRemoverProvider, Provider<Tracker> trackerProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new EnterPasswordViewModelFactory_MembersInjector(preferencesProvider, rxCommandExecutorProvider, authorizationCodeGrantHandlerProvider, mailRefresherProvider, changePasswordCommandProvider, enterPasswordNotificationManagerProvider, accountRemoverProvider, trackerProvider, crashManagerProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting the same object twice assigns
   * whatever the providers return the second time, which may be different objects. Results are not
   * checked. A provider that throws stops injection partway, leaving earlier fields set and later
   * ones untouched.
   */
  @Override
  public void injectMembers(EnterPasswordViewModelFactory instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectAuthorizationCodeGrantHandler(instance, authorizationCodeGrantHandlerProvider.get());
    injectMailRefresherProvider(instance, mailRefresherProvider.get());
    injectChangePasswordCommandProvider(instance, changePasswordCommandProvider.get());
    injectEnterPasswordNotificationManager(instance, enterPasswordNotificationManagerProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so passing null clears the dependency.
   */
  public static void injectPreferences(EnterPasswordViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRxCommandExecutor(EnterPasswordViewModelFactory instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  /**
   * Receives the handler already resolved, unlike MailLoginAdapter_Factory, which defers the same
   * handler type through a Lazy.
   */
  public static void injectAuthorizationCodeGrantHandler(EnterPasswordViewModelFactory instance,
      AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
    instance.authorizationCodeGrantHandler = authorizationCodeGrantHandler;
  }

  public static void injectMailRefresherProvider(EnterPasswordViewModelFactory instance,
      MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  public static void injectChangePasswordCommandProvider(EnterPasswordViewModelFactory instance,
      ChangePasswordCommandProvider changePasswordCommandProvider) {
    instance.changePasswordCommandProvider = changePasswordCommandProvider;
  }

  /**
   * EnterPasswordNotificationManager comes from this same package, which is why it has no import.
   */
  public static void injectEnterPasswordNotificationManager(EnterPasswordViewModelFactory instance,
      EnterPasswordNotificationManager enterPasswordNotificationManager) {
    instance.enterPasswordNotificationManager = enterPasswordNotificationManager;
  }

  public static void injectAccountRemover(EnterPasswordViewModelFactory instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  /**
   * Like the other inject methods, it overwrites any tracker the instance already holds.
   */
  public static void injectTracker(EnterPasswordViewModelFactory instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCrashManager(EnterPasswordViewModelFactory instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
