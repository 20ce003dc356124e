/*
 * Supplies SmAdiCommunicator to Dagger from its single dependency, a MailCommunicatorProvider.
 * get() resolves that dependency through mailCommunicatorProviderProvider and hands it to
 * newInstance, which builds a new communicator each time. create() only wraps the provider and
 * resolves nothing.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmAdiCommunicator_Factory implements Factory<SmAdiCommunicator> {
  // This field is a Dagger Provider whose value is itself the app's MailCommunicatorProvider, so
  // two layers of provision meet here.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public SmAdiCommunicator_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  @Override
  public SmAdiCommunicator get() {
    return newInstance(mailCommunicatorProviderProvider.get());
  }

  public static SmAdiCommunicator_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new SmAdiCommunicator_Factory(mailCommunicatorProviderProvider);
  }

  public static SmAdiCommunicator newInstance(MailCommunicatorProvider mailCommunicatorProvider) {
    return new SmAdiCommunicator(mailCommunicatorProvider);
  }
}
