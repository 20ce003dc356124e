/*
 * A Dagger Factory for IndexPixelParameters. It holds six providers, one for each constructor
 * parameter. get() resolves five of them at once. The smart-inbox permission store is wrapped in a
 * Lazy instead, matching the Lazy<SmartInboxPermissionStore> parameter. newInstance takes the six
 * values in constructor order, so a change to the constructor's parameters has to be mirrored in
 * its signature and in get().
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexPixelParameters_Factory implements Factory<IndexPixelParameters> {
  private final Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

  /**
   * Not read when an IndexPixelParameters is built. get() only wraps it in a Lazy.
   */
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

  public IndexPixelParameters_Factory(Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<PayMailManager> payMailManagerProvider, Provider<BillingUserInventory> billingUserInventoryProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<UiVariantsGenerator> uiVariantsGeneratorProvider) {
    this.crashTrackingOptOutPreferencesProvider = crashTrackingOptOutPreferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.uiVariantsGeneratorProvider = uiVariantsGeneratorProvider;
  }

  @Override
  public IndexPixelParameters get() {
    // DoubleCheck.lazy defers the store: its provider runs on the first Lazy.get() inside
    // IndexPixelParameters, and that instance is reused afterwards. The other five are resolved
    // here in argument order, so a failing provider stops construction.
    return newInstance(crashTrackingOptOutPreferencesProvider.get(), DoubleCheck.lazy(smartInboxPermissionStoreProvider), payMailManagerProvider.get(), billingUserInventoryProvider.get(), folderRepositoryProvider.get(), uiVariantsGeneratorProvider.get());
  }

  public static IndexPixelParameters_Factory create(Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<PayMailManager> payMailManagerProvider, Provider<BillingUserInventory> billingUserInventoryProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<UiVariantsGenerator> uiVariantsGeneratorProvider) {
    return new IndexPixelParameters_Factory(crashTrackingOptOutPreferencesProvider, smartInboxPermissionStoreProvider, payMailManagerProvider, billingUserInventoryProvider, folderRepositoryProvider, uiVariantsGeneratorProvider);
  }

  /**
   * Parameter order follows IndexPixelParameters' constructor. The second argument is already a
   * Lazy, so callers pass either a wrapper like the one get() builds or their own.
   */
  public static IndexPixelParameters newInstance(CrashTrackingOptOutPreferences crashTrackingOptOutPreferences, Lazy<SmartInboxPermissionStore> smartInboxPermissionStore, PayMailManager payMailManager, BillingUserInventory billingUserInventory, FolderRepository folderRepository, UiVariantsGenerator uiVariantsGenerator) {
    return new IndexPixelParameters(crashTrackingOptOutPreferences, smartInboxPermissionStore, payMailManager, billingUserInventory, folderRepository, uiVariantsGenerator);
  }
}
