/*
 * Sets the two injected fields of an MfARedirectActivity that already exists: the custom tabs
 * launcher and the authorization code grant handler. injectMembers takes a value from each
 * provider on every call and writes them in that order. The static inject methods let a caller set
 * one field on its own. Both fields stay unset until one of these runs.
 */
package com.meltarix.portal.ui.login;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MfARedirectActivity_MembersInjector implements MembersInjector<MfARedirectActivity> {
  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  public MfARedirectActivity_MembersInjector(Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
  }

  /**
   * Does the same as the constructor: it only stores the providers and asks none of them for a
   * value yet.
   */
  public static MembersInjector<MfARedirectActivity> create(
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    return new MfARedirectActivity_MembersInjector(customTabsLauncherProvider, authorizationCodeGrantHandlerProvider);
  }

  @Override
  public void injectMembers(MfARedirectActivity instance) {
    // Each get may give a new or a shared instance, whichever the provider's binding decides.
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectAuthorizationCodeGrantHandler(instance, authorizationCodeGrantHandlerProvider.get());
  }

  public static void injectCustomTabsLauncher(MfARedirectActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    // The plain field write works because a Kotlin lateinit var exposes its backing field with the
    // property's visibility.
    instance.customTabsLauncher = customTabsLauncher;
  }

  public static void injectAuthorizationCodeGrantHandler(MfARedirectActivity instance,
      AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
    instance.authorizationCodeGrantHandler = authorizationCodeGrantHandler;
  }
}
