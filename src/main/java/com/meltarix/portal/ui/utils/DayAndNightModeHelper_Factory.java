/*
 * Builds a DayAndNightModeHelper from the Context the provider gives. The provider is asked again
 * on every get, so each get makes a new helper that opens the same preferences file.
 */
package com.meltarix.portal.ui.utils;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DayAndNightModeHelper_Factory implements Factory<DayAndNightModeHelper> {
  private final Provider<Context> contextProvider;

  public DayAndNightModeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DayAndNightModeHelper get() {
    return newInstance(contextProvider.get());
  }

  public static DayAndNightModeHelper_Factory create(Provider<Context> contextProvider) {
    return new DayAndNightModeHelper_Factory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the helper without a provider.
   */
  public static DayAndNightModeHelper newInstance(Context context) {
    return new DayAndNightModeHelper(context);
  }
}
