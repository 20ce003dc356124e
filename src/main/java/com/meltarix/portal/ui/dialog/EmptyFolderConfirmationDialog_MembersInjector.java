/*
 * A Dagger members injector that fills the empty-folder dialog's adapter field. create wraps a
 * provider, and injectMembers asks that provider for an instance on each call and writes it
 * through the static injectMailListModuleAdapter.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmptyFolderConfirmationDialog_MembersInjector implements MembersInjector<EmptyFolderConfirmationDialog> {
  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  public EmptyFolderConfirmationDialog_MembersInjector(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  public static MembersInjector<EmptyFolderConfirmationDialog> create(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    return new EmptyFolderConfirmationDialog_MembersInjector(mailListModuleAdapterProvider);
  }

  @Override
  public void injectMembers(EmptyFolderConfirmationDialog instance) {
    // Calls provider.get() once per injection; whether that returns the same adapter each time
    // depends on the provider's binding.
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
  }

  public static void injectMailListModuleAdapter(EmptyFolderConfirmationDialog instance, MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }
}
