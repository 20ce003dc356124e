package com.meltarix.portal.modules.di;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;

import dagger.Subcomponent;

/**
 * The app graph plus the host API of the mail module.
 */
@Subcomponent(modules = MailHostApiModule.class)
public interface MailHostApiComponent {

    HostApi getHostApi();

    void inject(AccountSettingsFragment accountSettingsFragment);

    void inject(NewsPreferenceManager newsPreferenceManager);
}
