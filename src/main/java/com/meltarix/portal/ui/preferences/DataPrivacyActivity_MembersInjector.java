/*
 * Fills DataPrivacyActivity's two injected fields from a pair of Providers held since
 * construction. injectMembers asks the day/night handler's Provider first and the launcher's
 * second. Each static method then assigns one package-visible field directly.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's own fields; the BaseActivity fields go through BaseActivity_MembersInjector.
 */
public final class DataPrivacyActivity_MembersInjector implements MembersInjector<DataPrivacyActivity> {
  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Both Providers are kept as given. The same injector can inject any number of activities, each
   * receiving values from get at its own injection time.
   */
  public DataPrivacyActivity_MembersInjector(Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<DataPrivacyActivity> create(Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new DataPrivacyActivity_MembersInjector(webviewDayNightHandlerProvider, customTabsLauncherProvider);
  }

  /**
   * If the first get throws, the launcher field is never set.
   */
  @Override
  public void injectMembers(DataPrivacyActivity instance) {
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  public static void injectWebviewDayNightHandler(DataPrivacyActivity instance, WebviewDayNightHandler webviewDayNightHandler) {
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }

  /**
   * Can be called alone to set only the launcher, for example when the other field already holds a
   * value.
   */
  public static void injectCustomTabsLauncher(DataPrivacyActivity instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
