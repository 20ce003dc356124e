// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.module;

/**
 * Marks the fragment a module shows in the host's drawer.
 */
public interface NavigationDrawerFragmentApi {
}
