/*
 * A Dagger Factory that builds ActionModeMenuActions from seven providers, one for each injected
 * field. get() creates the object with the no-arg constructor, which already injects itself from
 * the application component, and then sets every field again through the members injector's static
 * setters, using one value from each provider. create and the constructor only store the
 * providers; nothing is resolved until get() runs.
 */
package com.meltarix.portal.ui.maillist.view;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionModeMenuActions_Factory implements Factory<ActionModeMenuActions> {
  /**
   * The providers themselves are kept rather than their values, so each get() asks them again and
   * may receive new instances when a provider does not cache.
   */
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ActionModeMenuActions_Factory(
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

  @Override
  public ActionModeMenuActions get() {
    // Construction comes first, so the constructor's own injection runs. The seven setters then
    // overwrite those fields with values from these providers.
    ActionModeMenuActions instance = newInstance();
    ActionModeMenuActions_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    ActionModeMenuActions_MembersInjector.injectContext(instance, contextProvider.get());
    ActionModeMenuActions_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    ActionModeMenuActions_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    ActionModeMenuActions_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
    ActionModeMenuActions_MembersInjector.injectMailRepository(instance, mailRepositoryProvider.get());
    ActionModeMenuActions_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static ActionModeMenuActions_Factory create(
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new ActionModeMenuActions_Factory(trackerHelperProvider, contextProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, mailListActionProvider, mailRepositoryProvider, preferencesProvider);
  }

  /**
   * Needs no providers; the returned object is still filled by the constructor's own injection.
   */
  public static ActionModeMenuActions newInstance() {
    return new ActionModeMenuActions();
  }
}
