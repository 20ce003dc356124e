// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi

/**
 * The cloud tab's main screen. It holds no file lists here; it only remembers which list (0 root,
 * 1 trash, 2 shares, 3 photos) the drawer switched to.
 */
class SmartDriveFragment : Fragment(), ModuleFragmentApi {
    var currentActiveFragment: Fragment? = null
        private set
    var currentPosition: Int = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun switchFragment(position: Int) {
        currentPosition = position
    }

    override fun onBackPressed(): Boolean = false

    override fun handleIntent(activity: Activity, intent: Intent): Boolean = false

    override fun onTabSelected() {
    }

    override fun onTabUnselected() {
    }

    override fun onBottomNavigationShown() {
    }

    override fun onBottomNavigationHidden() {
    }

    override fun getActionBarDrawerToggle(
        hostingActivity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle =
        ModuleActionBarDrawerToggle(hostingActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes)

    override fun getAccountEventListener(): AccountUiEvents = AccountUiEvents { }

    override fun getFragment(): Fragment = this

    companion object {
        @JvmStatic
        fun newInstance(): SmartDriveFragment = SmartDriveFragment()
    }
}
