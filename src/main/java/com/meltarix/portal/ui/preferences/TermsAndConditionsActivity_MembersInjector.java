/*
 * Injects the activity's webviewDayNightHandler for Dagger. The constructor, or create, keeps a
 * single Provider; each injectMembers call takes a value from it and hands it to the static
 * setter. The setter writes the field directly, with no null check, and can also be called on its
 * own without a provider.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's own field; the BaseActivity fields go through BaseActivity_MembersInjector.
 */
public final class TermsAndConditionsActivity_MembersInjector implements MembersInjector<TermsAndConditionsActivity> {
  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  public TermsAndConditionsActivity_MembersInjector(Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
  }

  public static MembersInjector<TermsAndConditionsActivity> create(Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    return new TermsAndConditionsActivity_MembersInjector(webviewDayNightHandlerProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsActivity instance) {
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
  }

  public static void injectWebviewDayNightHandler(TermsAndConditionsActivity instance, WebviewDayNightHandler webviewDayNightHandler) {
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }
}
