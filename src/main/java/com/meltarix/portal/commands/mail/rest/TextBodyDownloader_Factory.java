/*
 * Builds TextBodyDownloader objects by constructor injection. get pulls one value from each of the
 * three providers and passes them to newInstance, so every get yields a new downloader unless a
 * scope around this factory caches it. create is how the component wires the providers in.
 * newInstance lets code that already holds the three dependencies build one without providers.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextBodyDownloader_Factory implements Factory<TextBodyDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public TextBodyDownloader_Factory(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.contextProvider = contextProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  @Override
  public TextBodyDownloader get() {
    return newInstance(contextProvider.get(), mailRepositoryProvider.get(), mailCommunicatorProviderProvider.get());
  }

  public static TextBodyDownloader_Factory create(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new TextBodyDownloader_Factory(contextProvider, mailRepositoryProvider, mailCommunicatorProviderProvider);
  }

  public static TextBodyDownloader newInstance(Context context, MailRepository mailRepository, MailCommunicatorProvider mailCommunicatorProvider) {
    // The argument order must match the TextBodyDownloader constructor: context, then repository,
    // then communicator provider.
    return new TextBodyDownloader(context, mailRepository, mailCommunicatorProvider);
  }
}
