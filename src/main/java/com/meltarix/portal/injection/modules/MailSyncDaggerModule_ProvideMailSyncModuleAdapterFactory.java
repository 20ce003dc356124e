/*
 * Fetches the MailSyncModuleAdapter through the module on every get(). Neither the module method
 * nor this factory caches, so each call reads the adapter from the mail sync component again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory implements Factory<MailSyncModuleAdapter> {
  private final MailSyncDaggerModule module;

  public MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory(MailSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailSyncModuleAdapter get() {
    return provideMailSyncModuleAdapter(module);
  }

  public static MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory create(MailSyncDaggerModule module) {
    return new MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory(module);
  }

  public static MailSyncModuleAdapter provideMailSyncModuleAdapter(MailSyncDaggerModule instance) {
    // Throws a NullPointerException rather than returning a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideMailSyncModuleAdapter());
  }
}
