/*
 * Sets the day/night handler field of SmartInboxPrivacyActivity from its provider each time
 * injectMembers is called.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SmartInboxPrivacyActivity_MembersInjector implements MembersInjector<SmartInboxPrivacyActivity> {
  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  public SmartInboxPrivacyActivity_MembersInjector(Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
  }

  public static MembersInjector<SmartInboxPrivacyActivity> create(Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    return new SmartInboxPrivacyActivity_MembersInjector(webviewDayNightHandlerProvider);
  }

  @Override
  public void injectMembers(SmartInboxPrivacyActivity instance) {
    // One provider lookup per injection; the activity reads this field in onCreate, so it must be
    // set before then.
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
  }

  public static void injectWebviewDayNightHandler(SmartInboxPrivacyActivity instance, WebviewDayNightHandler webviewDayNightHandler) {
    // A direct field write, which Java can do because a lateinit property exposes its backing
    // field.
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }
}
