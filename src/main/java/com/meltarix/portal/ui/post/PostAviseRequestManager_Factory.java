/*
 * Lets Dagger build a PostAviseRequestManager around a MailCommunicatorProvider. The manager asks
 * it for the account's communicator on each request.
 */
package com.meltarix.portal.ui.post;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostAviseRequestManager_Factory implements Factory<PostAviseRequestManager> {
  // This field supplies the MailCommunicatorProvider itself, not a communicator. get resolves it
  // once for each new manager.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public PostAviseRequestManager_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  @Override
  public PostAviseRequestManager get() {
    return newInstance(mailCommunicatorProviderProvider.get());
  }

  public static PostAviseRequestManager_Factory create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new PostAviseRequestManager_Factory(mailCommunicatorProviderProvider);
  }

  // Builds the manager from a MailCommunicatorProvider already in hand, the same step get ends
  // with.
  public static PostAviseRequestManager newInstance(MailCommunicatorProvider mailCommunicatorProvider) {
    return new PostAviseRequestManager(mailCommunicatorProvider);
  }
}
