/*
 * Fills the commandFactory and preferences fields of ChangeSenderNameProgressFragment.
 * injectMembers reads each provider once and writes the value straight into the fragment's
 * package-visible field. The fragment's background save reads both fields, so they must be set
 * before it starts.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.CommandFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeSenderNameProgressFragment_MembersInjector implements MembersInjector<ChangeSenderNameProgressFragment> {
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ChangeSenderNameProgressFragment_MembersInjector(Provider<CommandFactory> commandFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChangeSenderNameProgressFragment> create(Provider<CommandFactory> commandFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new ChangeSenderNameProgressFragment_MembersInjector(commandFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ChangeSenderNameProgressFragment instance) {
    // Each call asks both providers again, so every fragment gets whatever the providers hand out
    // at that moment.
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static, so a value can be set without a provider.
   */
  public static void injectCommandFactory(ChangeSenderNameProgressFragment instance, CommandFactory commandFactory) {
    instance.commandFactory = commandFactory;
  }

  public static void injectPreferences(ChangeSenderNameProgressFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
