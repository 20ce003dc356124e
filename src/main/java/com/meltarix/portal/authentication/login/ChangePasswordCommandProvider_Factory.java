/*
 * Hands out a new ChangePasswordCommandProvider on every get(); only the factory itself is shared.
 */
package com.meltarix.portal.authentication.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordCommandProvider_Factory implements Factory<ChangePasswordCommandProvider> {
  @Override
  public ChangePasswordCommandProvider get() {
    return newInstance();
  }

  public static ChangePasswordCommandProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangePasswordCommandProvider newInstance() {
    return new ChangePasswordCommandProvider();
  }

  // The holder creates the single factory lazily, on first use of create(), through JVM class
  // initialization.
  private static final class InstanceHolder {
    private static final ChangePasswordCommandProvider_Factory INSTANCE = new ChangePasswordCommandProvider_Factory();
  }
}
