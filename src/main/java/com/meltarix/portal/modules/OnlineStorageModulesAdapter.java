/*
 * Cloud tab adapter that gives the host the tab's name, icon, an intent resolver and the cloud
 * fragments. Constructing the adapter also initialises the online-storage module's own component
 * with a MailHostApi for ONLINE_STORAGE, which lets that module's code reach the host. Every other
 * hook keeps the ModulesAdapter defaults, including no FCM requirement.
 */
package com.meltarix.portal.modules;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments;
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import de.web.mobile.android.mail.R;

/**
 * The cloud (online-storage) module: the cloud tab with its storage drawer. The module gets its
 * own host API when it is created; it handles no intents of the host.
 */
public class OnlineStorageModulesAdapter extends ModulesAdapter {

    private final Context context;
    private final IntentResolver intentResolver = intent -> false;
    private final Fragments fragments = new Fragments() {
        @Override
        public ModuleFragmentApi getMainFragment(@Nullable Bundle bundle) {
            // The bundle is ignored here, so the main fragment always starts the same way. The
            // drawer fragment below does receive the bundle.
            return SmartDriveFragment.newInstance();
        }

        @Override
        public Fragment getNavigationDrawerFragment(@Nullable Bundle bundle) {
            // This NavigationDrawerFragment has the same simple name as the mail drawer but comes
            // from the online-storage package imported above.
            return NavigationDrawerFragment.newInstance(bundle);
        }

        @Override
        public String getNavigationDrawerFragmentTag() {
            return NavigationDrawerFragment.TAG;
        }
    };

    public OnlineStorageModulesAdapter(Context context) {
        this.context = context;
        // This runs once per adapter. MailModulesManager builds the adapter in
        // createOrderedEnabledModules, which AbstractModulesManager calls only on the first
        // request for the module list, so the init happens at that moment.
        ComponentProvider.init(context, new MailHostApi(context, ModuleType.ONLINE_STORAGE));
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.ONLINE_STORAGE;
    }

    @Override
    public String getTabName() {
        return context.getString(R.string.tab_name_cloud);
    }

    @Override
    public int getTabIcon() {
        return R.drawable.ic_tab_cloud;
    }

    @Override
    public IntentResolver getIntentResolver() {
        return intentResolver;
    }

    @Override
    protected Fragments getFragments() {
        return fragments;
    }
}
