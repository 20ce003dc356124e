/*
 * Fills the two injected fields of an already created RESTPushRegistrar instead of passing them
 * through its constructor. injectMembers asks each Provider for a value and hands it to the
 * matching static setter, which assigns the field directly. Because of this, the fields must be
 * reachable from this package. A caller that already holds a Context or a
 * PlayStoreAvailabilityHelper can use a setter on its own, without any Provider.
 */
package com.meltarix.portal.core.restmail;

import android.content.Context;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RESTPushRegistrar_MembersInjector implements MembersInjector<RESTPushRegistrar> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  public RESTPushRegistrar_MembersInjector(Provider<Context> contextProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    this.contextProvider = contextProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
  }

  public static MembersInjector<RESTPushRegistrar> create(Provider<Context> contextProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    return new RESTPushRegistrar_MembersInjector(contextProvider, playStoreAvailabilityHelperProvider);
  }

  @Override
  public void injectMembers(RESTPushRegistrar instance) {
    // The context is assigned before the helper. If the second Provider throws, the registrar is
    // left with its context set but no helper.
    injectContext(instance, contextProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
  }

  public static void injectContext(RESTPushRegistrar instance, Context context) {
    instance.context = context;
  }

  public static void injectPlayStoreAvailabilityHelper(RESTPushRegistrar instance, PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }
}
