/*
 * Sets PushController's pushManager field, which setPushEnabled calls both to enable and to
 * disable push. PushController's own constructor asks the application component to inject it.
 */
package com.meltarix.portal.push;

import com.meltarix.portal.core.controller.rest.PushManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushController_MembersInjector implements MembersInjector<PushController> {
  private final Provider<PushManager> pushManagerProvider;

  public PushController_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<PushController> create(Provider<PushManager> pushManagerProvider) {
    return new PushController_MembersInjector(pushManagerProvider);
  }

  @Override
  public void injectMembers(PushController instance) {
    // The provider is asked each time injectMembers runs. Until then pushManager is null, so
    // calling setPushEnabled before injection throws NullPointerException.
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectPushManager(PushController instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
