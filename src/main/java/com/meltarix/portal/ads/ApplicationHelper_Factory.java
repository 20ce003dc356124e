/*
 * Dagger factory for ApplicationHelper, which has no dependencies. create always returns one
 * shared factory, and get builds a new helper on each call.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationHelper_Factory implements Factory<ApplicationHelper> {
  @Override
  public ApplicationHelper get() {
    return newInstance();
  }

  public static ApplicationHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationHelper newInstance() {
    return new ApplicationHelper();
  }

  // The shared factory is created when create first loads this holder class.
  private static final class InstanceHolder {
    private static final ApplicationHelper_Factory INSTANCE = new ApplicationHelper_Factory();
  }
}
