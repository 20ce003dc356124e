/*
 * Builds CategoryNavigationHelper objects for Dagger. The helper needs no dependencies, so the
 * factory keeps no state and a single factory object can serve everyone.
 */
package com.meltarix.portal.ui.maillist.view;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryNavigationHelper_Factory implements Factory<CategoryNavigationHelper> {
  @Override
  public CategoryNavigationHelper get() {
    return newInstance();
  }

  // Always returns the one factory held by InstanceHolder. Its get() and newInstance still
  // construct a new helper on every call.
  public static CategoryNavigationHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryNavigationHelper newInstance() {
    return new CategoryNavigationHelper();
  }

  private static final class InstanceHolder {
    private static final CategoryNavigationHelper_Factory INSTANCE = new CategoryNavigationHelper_Factory();
  }
}
