/*
 * Builds TrustedDialogAdapter as a dagger Factory from providers of a Context, the CoCoS bucket
 * provider and an OkHttpClient. get() asks all three and constructs a new adapter on every call.
 * The adapter keeps none of them, but the providers are still asked each time, so whatever they do
 * on get() still runs.
 */
package com.meltarix.portal.trusteddialog;

import android.content.Context;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class TrustedDialogAdapter_Factory implements Factory<TrustedDialogAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<CocosBucketProvider> cocosBucketProviderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TrustedDialogAdapter_Factory(Provider<Context> contextProvider, Provider<CocosBucketProvider> cocosBucketProviderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.cocosBucketProviderProvider = cocosBucketProviderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TrustedDialogAdapter get() {
    // Arguments are evaluated left to right, so the OkHttpClient is requested last, after the
    // Context and the bucket provider.
    return newInstance(contextProvider.get(), cocosBucketProviderProvider.get(), okHttpClientProvider.get());
  }

  public static TrustedDialogAdapter_Factory create(Provider<Context> contextProvider, Provider<CocosBucketProvider> cocosBucketProviderProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new TrustedDialogAdapter_Factory(contextProvider, cocosBucketProviderProvider, okHttpClientProvider);
  }

  public static TrustedDialogAdapter newInstance(Context context, CocosBucketProvider cocosBucketProvider, OkHttpClient okHttpClient) {
    return new TrustedDialogAdapter(context, cocosBucketProvider, okHttpClient);
  }
}
