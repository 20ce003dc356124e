package com.meltarix.portal.news

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi

/**
 * Both factories ignore the bundle and return a new fragment on every call.
 */
class NewsModuleFragmentsProviderFragments : Fragments {
    override fun getMainFragment(bundle: Bundle?): ModuleFragmentApi {
        return NewsFragment.newInstance()
    }

    override fun getNavigationDrawerFragment(bundle: Bundle?): Fragment {
        return NewsDrawerFragment.newInstance()
    }

    /**
     * The host adds the drawer under its canonical class name, and finds it again by this tag.
     */
    override val navigationDrawerFragmentTag: String = NewsDrawerFragment::class.java.canonicalName!!
}
