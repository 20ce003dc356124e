/*
 * Supplies a MailTimeFormatter by fetching a Context from its provider and passing it to
 * ApplicationModule.provideMailTimeFormatter. No formatter is kept between calls, so every get()
 * runs the module method again with a Context requested at that moment.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMailTimeFormatterFactory implements Factory<MailTimeFormatter> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMailTimeFormatterFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MailTimeFormatter get() {
    return provideMailTimeFormatter(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideMailTimeFormatterFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMailTimeFormatterFactory(module, contextProvider);
  }

  public static MailTimeFormatter provideMailTimeFormatter(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides makes a null return from the module method fail here with a
    // NullPointerException, so injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMailTimeFormatter(context));
  }
}
