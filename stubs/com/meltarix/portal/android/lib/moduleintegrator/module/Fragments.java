// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Creates the fragments a module shows in the host: its main screen and its drawer.
 */
public interface Fragments {

    ModuleFragmentApi getMainFragment(@Nullable Bundle bundle);

    Fragment getNavigationDrawerFragment(@Nullable Bundle bundle);

    /**
     * @return the tag the host adds the drawer fragment under, to find it again after recreation.
     */
    String getNavigationDrawerFragmentTag();
}
