// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * The main fragment of a module, as the host activity shows it in a tab.
 */
public interface ModuleFragmentApi {

    /**
     * @return true when the module consumed the back press.
     */
    boolean onBackPressed();

    /**
     * @return true when the module handled the intent.
     */
    boolean handleIntent(Activity activity, @NonNull Intent intent);

    void onTabSelected();

    void onTabUnselected();

    void onBottomNavigationShown();

    void onBottomNavigationHidden();

    ModuleActionBarDrawerToggle getActionBarDrawerToggle(AppCompatActivity hostingActivity,
            DrawerLayout drawerLayout, Toolbar toolbar, @StringRes int openDrawerContentDescRes,
            @StringRes int closeDrawerContentDescRes);

    AccountUiEvents getAccountEventListener();

    Fragment getFragment();
}
