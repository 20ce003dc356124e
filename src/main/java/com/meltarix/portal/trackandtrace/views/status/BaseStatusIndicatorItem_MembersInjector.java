/*
 * A Dagger MembersInjector that fills BaseStatusIndicatorItem's dayAndNightModeHelper field. The
 * item's init block asks the application component to inject it, except in edit mode, where the
 * lateinit field stays unset. Each injectMembers call takes a value from the provider and writes
 * it through the static setter.
 */
package com.meltarix.portal.trackandtrace.views.status;

import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseStatusIndicatorItem_MembersInjector implements MembersInjector<BaseStatusIndicatorItem> {
  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  public BaseStatusIndicatorItem_MembersInjector(Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  public static MembersInjector<BaseStatusIndicatorItem> create(Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new BaseStatusIndicatorItem_MembersInjector(dayAndNightModeHelperProvider);
  }

  @Override
  public void injectMembers(BaseStatusIndicatorItem instance) {
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  /**
   * Assigns the field directly, which works because a Kotlin lateinit property exposes its backing
   * field with its setter's visibility.
   */
  public static void injectDayAndNightModeHelper(BaseStatusIndicatorItem instance, DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
