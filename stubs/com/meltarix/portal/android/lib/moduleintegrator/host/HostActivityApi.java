// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.host;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * What the host activity offers to the fragments of the modules it shows: the drawer, the
 * toolbar, the bottom navigation and the fragment on screen.
 */
public interface HostActivityApi {

    void openDrawer();

    void closeDrawer();

    boolean isDrawerOpened();

    void enableDrawer(boolean enable);

    /**
     * @return the fragment in the main container, or null before one is shown.
     */
    Fragment getCurrentMainFragment();

    boolean isShowingInterception();

    void showHamburger(boolean doShowHamburger);

    void showBottomNavigation();

    void hideBottomNavigation();

    void updateToolbarTitle(String title);

    void updateToolbarTitle(String title, String subTitle);
}
