/*
 * Supplies OnDataChangedParser objects, which need no dependencies; the factory itself is one
 * shared object.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnDataChangedParser_Factory implements Factory<OnDataChangedParser> {
  @Override
  public OnDataChangedParser get() {
    return newInstance();
  }

  public static OnDataChangedParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnDataChangedParser newInstance() {
    return new OnDataChangedParser();
  }

  // The JVM builds INSTANCE when create first touches this holder, so the factory is made once and
  // only on demand.
  private static final class InstanceHolder {
    private static final OnDataChangedParser_Factory INSTANCE = new OnDataChangedParser_Factory();
  }
}
