// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.module

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Creates the fragments a module shows in the host: its main screen and its drawer.
 */
interface Fragments {

    fun getMainFragment(bundle: Bundle?): ModuleFragmentApi

    fun getNavigationDrawerFragment(bundle: Bundle?): Fragment

    /**
     * The tag the host adds the drawer fragment under, to find it again after recreation.
     */
    val navigationDrawerFragmentTag: String
}
