/*
 * Sets the single injected field of an UnRegisterPushCommand. injectMembers asks the provider for
 * a value on every call and hands it to a static setter. The command's constructor runs this
 * through the application component.
 */
package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnRegisterPushCommand_MembersInjector implements MembersInjector<UnRegisterPushCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public UnRegisterPushCommand_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<UnRegisterPushCommand> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new UnRegisterPushCommand_MembersInjector(mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(UnRegisterPushCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  /**
   * Writes the field directly, so that field cannot become private.
   */
  public static void injectMailCommunicatorProvider(UnRegisterPushCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
