/*
 * Dagger members injector that sets the mailDbCompressor property of a CleanMailDatabaseWorker
 * from a Provider; create wraps the provider, and injectMembers asks it for a value on every call.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.housekeeping.MailDbCompressor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CleanMailDatabaseWorker_MembersInjector implements MembersInjector<CleanMailDatabaseWorker> {
  private final Provider<MailDbCompressor> mailDbCompressorProvider;

  public CleanMailDatabaseWorker_MembersInjector(Provider<MailDbCompressor> mailDbCompressorProvider) {
    this.mailDbCompressorProvider = mailDbCompressorProvider;
  }

  public static MembersInjector<CleanMailDatabaseWorker> create(Provider<MailDbCompressor> mailDbCompressorProvider) {
    return new CleanMailDatabaseWorker_MembersInjector(mailDbCompressorProvider);
  }

  @Override
  public void injectMembers(CleanMailDatabaseWorker instance) {
    // The provider is queried once per injected worker, so whether workers share one compressor
    // depends on how the provider is scoped.
    injectMailDbCompressor(instance, mailDbCompressorProvider.get());
  }

  public static void injectMailDbCompressor(CleanMailDatabaseWorker instance, MailDbCompressor mailDbCompressor) {
    // The Kotlin lateinit property exposes its backing field with the property's visibility, so it
    // is written directly.
    instance.mailDbCompressor = mailDbCompressor;
  }
}
