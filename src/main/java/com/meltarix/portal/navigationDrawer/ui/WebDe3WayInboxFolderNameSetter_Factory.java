/*
 * Builds a WebDe3WayInboxFolderNameSetter from a Context and Preferences whenever get is called,
 * and holds only the two Providers. Nothing is cached, so each get calls both Providers and
 * returns a new setter.
 */
package com.meltarix.portal.navigationDrawer.ui;

import android.content.Context;
import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebDe3WayInboxFolderNameSetter_Factory implements Factory<WebDe3WayInboxFolderNameSetter> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public WebDe3WayInboxFolderNameSetter_Factory(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WebDe3WayInboxFolderNameSetter get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static WebDe3WayInboxFolderNameSetter_Factory create(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new WebDe3WayInboxFolderNameSetter_Factory(contextProvider, preferencesProvider);
  }

  /**
   * Static path for callers that already hold a Context and Preferences and want to skip the
   * Providers. get routes through it too, so both paths build the object the same way.
   */
  public static WebDe3WayInboxFolderNameSetter newInstance(Context context, Preferences preferences) {
    return new WebDe3WayInboxFolderNameSetter(context, preferences);
  }
}
