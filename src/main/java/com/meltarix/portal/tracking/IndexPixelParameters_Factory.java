package com.meltarix.portal.tracking;

import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexPixelParameters_Factory implements Factory<IndexPixelParameters> {
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public IndexPixelParameters_Factory(Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<PayMailManager> payMailManagerProvider, Provider<BillingUserInventory> billingUserInventoryProvider, Provider<FolderRepository> folderRepositoryProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public IndexPixelParameters get() {
    return newInstance(DoubleCheck.lazy(smartInboxPermissionStoreProvider), payMailManagerProvider.get(), billingUserInventoryProvider.get(), folderRepositoryProvider.get());
  }

  public static IndexPixelParameters_Factory create(Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<PayMailManager> payMailManagerProvider, Provider<BillingUserInventory> billingUserInventoryProvider, Provider<FolderRepository> folderRepositoryProvider) {
    return new IndexPixelParameters_Factory(smartInboxPermissionStoreProvider, payMailManagerProvider, billingUserInventoryProvider, folderRepositoryProvider);
  }

  public static IndexPixelParameters newInstance(Lazy<SmartInboxPermissionStore> smartInboxPermissionStore, PayMailManager payMailManager, BillingUserInventory billingUserInventory, FolderRepository folderRepository) {
    return new IndexPixelParameters(smartInboxPermissionStore, payMailManager, billingUserInventory, folderRepository);
  }
}
