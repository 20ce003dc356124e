/*
 * Makes SmartCategoriesForInboxAdProvider instances for dependency injection from an advertisement
 * config block and a context. Both providers are stored unresolved. get asks each of them once per
 * call, block first and then context, and passes them to newInstance, which builds a new provider
 * every time. The built provider reads the debug shared preferences and the block on every
 * getSmartCategoriesAllowedToDisplayAds call, so nothing is cached here.
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartCategoriesForInboxAdProvider_Factory implements Factory<SmartCategoriesForInboxAdProvider> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Context> contextProvider;

  public SmartCategoriesForInboxAdProvider_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Context> contextProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartCategoriesForInboxAdProvider get() {
    return newInstance(advertisementConfigBlockProvider.get(), contextProvider.get());
  }

  public static SmartCategoriesForInboxAdProvider_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Context> contextProvider) {
    return new SmartCategoriesForInboxAdProvider_Factory(advertisementConfigBlockProvider, contextProvider);
  }

  public static SmartCategoriesForInboxAdProvider newInstance(AdvertisementConfigBlock advertisementConfigBlock, Context context) {
    return new SmartCategoriesForInboxAdProvider(advertisementConfigBlock, context);
  }
}
