/*
 * Mail tab adapter that supplies the tab's name, icon, intent resolver and fragments to the host
 * through the ModulesAdapter hooks. The resolver and the fragment factory are made once per
 * adapter and returned on every call. Each fragment call builds a new fragment from the given
 * bundle. The push, account, attention and wizard hooks keep the base class defaults, except
 * isFCMRequired.
 */
package com.meltarix.portal.modules;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments;
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.ui.main.MainFragment;

import de.web.mobile.android.mail.R;

/**
 * The mail module: the mail tab with its folder drawer. It keeps its accounts in the host's
 * preferences, so it needs none of the account calls; its new-mail pushes come through FCM.
 */
public class MailModulesAdapter extends ModulesAdapter {

    private final Context context;
    /**
     * The resolver is created directly, not through its Dagger factory. It holds no state, so one
     * instance serves every intent check.
     */
    private final IntentResolver intentResolver = new MailIntentResolver();
    private final Fragments fragments = new Fragments() {
        @Override
        public ModuleFragmentApi getMainFragment(@Nullable Bundle bundle) {
            // The bundle is passed on unchanged, null included, so the fragment works out its own
            // start state.
            return MainFragment.Companion.newInstance(bundle);
        }

        @Override
        public Fragment getNavigationDrawerFragment(@Nullable Bundle bundle) {
            return NavigationDrawerFragment.newInstance(bundle);
        }

        @Override
        public String getNavigationDrawerFragmentTag() {
            return NavigationDrawerFragment.TAG;
        }
    };

    public MailModulesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.MAIL;
    }

    @Override
    public String getTabName() {
        // The label is read from resources on each call, so it follows the configuration of the
        // held context.
        return context.getString(R.string.tab_name_mail);
    }

    @Override
    public int getTabIcon() {
        return R.drawable.ic_tab_mail;
    }

    @Override
    public IntentResolver getIntentResolver() {
        return intentResolver;
    }

    @Override
    protected Fragments getFragments() {
        return fragments;
    }

    @Override
    public boolean isFCMRequired() {
        // Overrides the base default of false.
        return true;
    }
}
