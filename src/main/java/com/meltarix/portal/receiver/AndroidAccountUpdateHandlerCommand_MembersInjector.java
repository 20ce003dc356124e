/*
 * Dagger members injector for AndroidAccountUpdateHandlerCommand, whose init block calls the
 * application component's inject(). injectMembers() takes one value from each of the four
 * providers and assigns it through the static inject methods. These write the fields directly,
 * since Kotlin exposes lateinit properties as fields with the property's visibility. The command
 * reads these fields only later, in doCommand(), so the order of assignment does not affect it.
 */
package com.meltarix.portal.receiver;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidAccountUpdateHandlerCommand_MembersInjector implements MembersInjector<AndroidAccountUpdateHandlerCommand> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Only stores the four providers; nothing is taken from them until injectMembers().
   */
  public AndroidAccountUpdateHandlerCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AccountRemover> accountRemoverProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<AndroidAccountUpdateHandlerCommand> create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new AndroidAccountUpdateHandlerCommand_MembersInjector(contextProvider, preferencesProvider, accountRemoverProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(AndroidAccountUpdateHandlerCommand instance) {
    // Each call takes a value from its provider again, so two commands share an instance only
    // where that provider is scoped.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectContext(AndroidAccountUpdateHandlerCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(AndroidAccountUpdateHandlerCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAccountRemover(AndroidAccountUpdateHandlerCommand instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  public static void injectCrashManager(AndroidAccountUpdateHandlerCommand instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
