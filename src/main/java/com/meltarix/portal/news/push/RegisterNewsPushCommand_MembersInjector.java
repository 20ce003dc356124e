/*
 * Sets the mailCommunicatorProvider field of an already constructed RegisterNewsPushCommand from a
 * Provider, as Dagger's MembersInjector contract requires. injectMembers asks the provider for a
 * value and hands it to the static injector, which other code can also call with a value it
 * already holds.
 */
package com.meltarix.portal.news.push;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNewsPushCommand_MembersInjector implements MembersInjector<RegisterNewsPushCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public RegisterNewsPushCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<RegisterNewsPushCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new RegisterNewsPushCommand_MembersInjector(mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(RegisterNewsPushCommand instance) {
    // A fresh get() runs on each injection, so the command keeps whatever the provider returns at
    // that moment.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  public static void injectMailCommunicatorProvider(RegisterNewsPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
