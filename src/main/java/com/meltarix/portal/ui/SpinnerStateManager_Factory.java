package com.meltarix.portal.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpinnerStateManager_Factory implements Factory<SpinnerStateManager> {
  @Override
  public SpinnerStateManager get() {
    return newInstance();
  }

  public static SpinnerStateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpinnerStateManager newInstance() {
    return new SpinnerStateManager();
  }

  private static final class InstanceHolder {
    private static final SpinnerStateManager_Factory INSTANCE = new SpinnerStateManager_Factory();
  }
}
