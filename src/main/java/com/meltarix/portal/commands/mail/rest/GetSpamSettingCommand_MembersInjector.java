/*
 * Fills the four injected fields of a GetSpamSettingCommand from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then calls get() on each
 * provider and hands the value to the matching static inject method, which only assigns the field.
 * The providers are asked again on every injectMembers call, in the order context, preferences,
 * mail communicator provider, spam settings block. A provider that throws therefore stops the
 * later fields from being set.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSpamSettingCommand_MembersInjector implements MembersInjector<GetSpamSettingCommand> {
  /**
   * Each provider is final and set once by the constructor, and the injector keeps no other state.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

  public GetSpamSettingCommand_MembersInjector(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.spamSettingsConfigBlockProvider = spamSettingsConfigBlockProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor and returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<GetSpamSettingCommand> create(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    return new GetSpamSettingCommand_MembersInjector(contextProvider, preferencesProvider, mailCommunicatorProviderProvider, spamSettingsConfigBlockProvider);
  }

  @Override
  public void injectMembers(GetSpamSettingCommand instance) {
    // Each get() runs just before its own assignment, so the context is set first and the spam
    // settings block last.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
  }

  /**
   * Writes the command's non-private field directly with no null check, so a null argument leaves
   * the field null; it can also be called alone to set a single field.
   */
  public static void injectContext(GetSpamSettingCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(GetSpamSettingCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailCommunicatorProvider(GetSpamSettingCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectSpamSettingsConfigBlock(GetSpamSettingCommand instance, SpamSettingsConfigBlock spamSettingsConfigBlock) {
    instance.spamSettingsConfigBlock = spamSettingsConfigBlock;
  }
}
