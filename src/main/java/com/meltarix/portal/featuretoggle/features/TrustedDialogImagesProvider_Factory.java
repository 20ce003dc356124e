/*
 * Builds TrustedDialogImagesProvider instances for Dagger from a held provider of the config
 * block. The static create wraps a provider in a new factory, and get fetches the config block and
 * hands it to newInstance, the plain constructor call that callers already holding a config block
 * can use directly.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrustedDialogImagesProvider_Factory implements Factory<TrustedDialogImagesProvider> {
  private final Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

  public TrustedDialogImagesProvider_Factory(
      Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    this.trustedDialogConfigBlockProvider = trustedDialogConfigBlockProvider;
  }

  @Override
  public TrustedDialogImagesProvider get() {
    // A new provider object is built on every call and nothing is cached here, so any sharing has
    // to come from whatever wraps this factory.
    return newInstance(trustedDialogConfigBlockProvider.get());
  }

  public static TrustedDialogImagesProvider_Factory create(
      Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    return new TrustedDialogImagesProvider_Factory(trustedDialogConfigBlockProvider);
  }

  public static TrustedDialogImagesProvider newInstance(TrustedDialogConfigBlock trustedDialogConfigBlock) {
    return new TrustedDialogImagesProvider(trustedDialogConfigBlock);
  }
}
