/*
 * Builds TrustedImageVisibilityDefiner objects for Dagger from providers of the mail list module
 * adapter, the mail list repository and the time source. get() resolves all three on every call,
 * so every definer it returns starts with its own empty choice of visible mails and folder.
 */
package com.meltarix.portal.ui.maillist.view;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.util.MailListTimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrustedImageVisibilityDefiner_Factory implements Factory<TrustedImageVisibilityDefiner> {
  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<MailListRepository> mailListRepositoryProvider;

  // Despite the name, this field holds a Provider of the time source, not the time source; get()
  // below calls it like the other two providers.
  private final Provider<MailListTimeProvider> timeProvider;

  public TrustedImageVisibilityDefiner_Factory(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<MailListRepository> mailListRepositoryProvider,
      Provider<MailListTimeProvider> timeProvider) {
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.mailListRepositoryProvider = mailListRepositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TrustedImageVisibilityDefiner get() {
    // The arguments keep the definer's constructor order: adapter, repository, time source.
    return newInstance(mailListModuleAdapterProvider.get(), mailListRepositoryProvider.get(), timeProvider.get());
  }

  // Only stores the three providers; nothing is resolved until get() runs.
  public static TrustedImageVisibilityDefiner_Factory create(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<MailListRepository> mailListRepositoryProvider,
      Provider<MailListTimeProvider> timeProvider) {
    return new TrustedImageVisibilityDefiner_Factory(mailListModuleAdapterProvider, mailListRepositoryProvider, timeProvider);
  }

  public static TrustedImageVisibilityDefiner newInstance(MailListModuleAdapter mailListModuleAdapter,
      MailListRepository mailListRepository, MailListTimeProvider timeProvider) {
    return new TrustedImageVisibilityDefiner(mailListModuleAdapter, mailListRepository, timeProvider);
  }
}
