/*
 * A Dagger MembersInjector that fills the seven package-private @Inject fields of an existing
 * ActionModeMenuActions. injectMembers takes one value from each provider and passes it to a
 * static setter for that field, and the factory calls the same setters directly after
 * construction. The setters assign the fields by direct access, which works only because this
 * class shares the package of ActionModeMenuActions and the fields are not private.
 */
package com.meltarix.portal.ui.maillist.view;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionModeMenuActions_MembersInjector implements MembersInjector<ActionModeMenuActions> {
  /**
   * Stored as given and read only in injectMembers, one provider for each field of the target.
   */
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ActionModeMenuActions_MembersInjector(
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.contextProvider = contextProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.mailListActionProvider = mailListActionProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor with these seven providers.
   */
  public static MembersInjector<ActionModeMenuActions> create(
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new ActionModeMenuActions_MembersInjector(trackerHelperProvider, contextProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, mailListActionProvider, mailRepositoryProvider, preferencesProvider);
  }

  /**
   * Calls each provider once per invocation and overwrites any value the target already holds,
   * including values set by its constructor's own injection. No setter depends on another, so the
   * order is free.
   */
  @Override
  public void injectMembers(ActionModeMenuActions instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectContext(instance, contextProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectMailListActionProvider(instance, mailListActionProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static so the factory can set a field without a members injector instance. The value is
   * assigned as passed, with no null check.
   */
  public static void injectTrackerHelper(ActionModeMenuActions instance,
      MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectContext(ActionModeMenuActions instance, Context context) {
    instance.context = context;
  }

  public static void injectPersistentCommandEnqueuer(ActionModeMenuActions instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  public static void injectMailComposeStarter(ActionModeMenuActions instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  public static void injectMailListActionProvider(ActionModeMenuActions instance,
      MailListActionProvider mailListActionProvider) {
    instance.mailListActionProvider = mailListActionProvider;
  }

  public static void injectMailRepository(ActionModeMenuActions instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectPreferences(ActionModeMenuActions instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
