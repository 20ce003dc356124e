/*
 * Supplies the AppMon binding of AppMonModule. Every get reads a Context and then an OkHttpClient
 * from their providers and passes both, with the module, to the static provideAppMon. That method
 * calls the module and throws NullPointerException if the module returns null. No AppMon is kept
 * here, so each get calls the module again, and sharing one instance would need scoping outside
 * this class.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.lib.appmon.AppMon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppMonModule_ProvideAppMonFactory implements Factory<AppMon> {
  private final AppMonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppMonModule_ProvideAppMonFactory(AppMonModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppMon get() {
    return provideAppMon(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static AppMonModule_ProvideAppMonFactory create(AppMonModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppMonModule_ProvideAppMonFactory(module, contextProvider, okHttpClientProvider);
  }

  public static AppMon provideAppMon(AppMonModule instance,
      Context context,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppMon(context, okHttpClient));
  }
}
