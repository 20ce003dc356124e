/*
 * Dagger factory for RestMessageHeaderPersister; create only stores the five providers, and each
 * get builds a new persister, fetching four dependencies at once and passing the module adapter as
 * a Lazy.
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import android.content.Context;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestMessageHeaderPersister_Factory implements Factory<RestMessageHeaderPersister> {
  /**
   * Providers are kept rather than instances, so each get can draw fresh dependencies.
   */
  private final Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  /**
   * This is the only provider not called in get: the persister receives it wrapped in
   * DoubleCheck.lazy, which calls it on the first Lazy.get and then keeps that adapter.
   */
  private final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  public RestMessageHeaderPersister_Factory(Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider,
      Provider<Context> contextProvider,
      Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    this.restMessageHeaderResponseConverterProvider = restMessageHeaderResponseConverterProvider;
    this.contextProvider = contextProvider;
    this.trinityAttachmentConverterProvider = trinityAttachmentConverterProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
  }

  @Override
  public RestMessageHeaderPersister get() {
    // Arguments follow the persister's constructor order; whether the converter, context,
    // attachment converter and repository are new or shared per call depends on how their
    // providers are bound.
    return newInstance(restMessageHeaderResponseConverterProvider.get(), contextProvider.get(), trinityAttachmentConverterProvider.get(), mailSyncRepositoryProvider.get(), DoubleCheck.lazy(mailSyncModuleAdapterProvider));
  }

  /**
   * Same as the constructor: the returned factory resolves nothing until get.
   */
  public static RestMessageHeaderPersister_Factory create(Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider,
      Provider<Context> contextProvider,
      Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    return new RestMessageHeaderPersister_Factory(restMessageHeaderResponseConverterProvider, contextProvider, trinityAttachmentConverterProvider, mailSyncRepositoryProvider, mailSyncModuleAdapterProvider);
  }

  /**
   * Builds a persister from dependencies already in hand, skipping the providers; the adapter must
   * then already be a Lazy.
   */
  public static RestMessageHeaderPersister newInstance(RestMessageHeaderResponseConverter restMessageHeaderResponseConverter, Context context, TrinityAttachmentConverter trinityAttachmentConverter, MailSyncRepository mailSyncRepository, Lazy<MailSyncModuleAdapter> mailSyncModuleAdapter) {
    return new RestMessageHeaderPersister(restMessageHeaderResponseConverter, context, trinityAttachmentConverter, mailSyncRepository, mailSyncModuleAdapter);
  }
}
