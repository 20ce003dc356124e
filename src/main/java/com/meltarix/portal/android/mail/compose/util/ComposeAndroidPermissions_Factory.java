package com.meltarix.portal.android.mail.compose.util;

import dagger.internal.Factory;

public final class ComposeAndroidPermissions_Factory implements Factory<ComposeAndroidPermissions> {
  @Override
  public ComposeAndroidPermissions get() {
    return newInstance();
  }

  public static ComposeAndroidPermissions_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComposeAndroidPermissions newInstance() {
    return new ComposeAndroidPermissions();
  }

  private static final class InstanceHolder {
    private static final ComposeAndroidPermissions_Factory INSTANCE = new ComposeAndroidPermissions_Factory();
  }
}
