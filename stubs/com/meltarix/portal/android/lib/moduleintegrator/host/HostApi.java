// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

import java.util.Collection;

/**
 * What the host app offers to the modules it embeds.
 */
public interface HostApi {

    LockScreen getLockScreen();

    Directories getDirectories();

    Intent getLauncherActivityIntent();

    Intent getLoginActivityIntent();

    CrashReporter getCrashReporter();

    Application getApplication();

    ModuleAccountEvents getModuleAccountEvents();

    Collection<HostAccount> getAccountsList();

    HostAccount getCurrentSelectedAccount();

    HostTracker getHostTracker();

    void dismissAttentionMessage(int actionMessage);

    void requestInstanceIdRemoval();

    void requestFirebaseInitialization();

    Fragment getFragment(String key, Bundle bundles);

    Fragment getAccountsFragment();

    boolean isAllInOne();

    boolean isModuleAllowedToManageAccounts();
}
