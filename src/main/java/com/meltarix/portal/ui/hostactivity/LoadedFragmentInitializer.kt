/*
 * Decides the argument the host activity gets for showHamburger when a fragment loads, and whether
 * the host is put into its burger state. The decision uses where the fragment was opened from, the
 * drawer indicator flags and the host's current burger state. setComingFrom reads the origin from
 * the fragment arguments and, for a unified-folder widget click, also keeps an account id and
 * folder. getCustomAccountAndFolderAtStart hands that pair out once. initialize should run after
 * setComingFrom, because a non-null origin overrides the drawer flags.
 */
package com.meltarix.portal.ui.hostactivity

import android.os.Bundle

import androidx.drawerlayout.widget.DrawerLayout

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.HostActivity

/**
 * This class is responsible for all the settings a fragment has to put
 * into the host activity when the fragment is loading.
 */
abstract class LoadedFragmentInitializer(
    val hostActivity: HostActivity,
    private val drawerIndicatorChanger: DrawerIndicatorChanger
) : Runnable {

    /**
     * One-shot start target. It is set only when the widget origin brings both a valid account id
     * and a folder.
     */
    private var _customAccountAndFolderAtStart : CustomAccountAndFolderAtStart? = null
    var loadedFragment: ModuleFragmentApi? = null
    var comingFrom: String? = null
    var loadedFragmentPosition : Int = 0

    fun setComingFrom(args: Bundle?) {
        if (args != null) {
            comingFrom = args.getString("HostActivity.COMING_FROM_KEY")
            if (comingFrom == "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK" ) {
                // A missing id reads as -1L. For example, id 42 with a folder stores the pair, but
                // a missing id or folder leaves the previous value untouched.
                val widgetUnifiedAccountId = args.getLong("MailListFragment.AccountId", -1L)
                val folder = args.getParcelable<Folder>("MailListFragment.Folder")

                if (widgetUnifiedAccountId!= -1L && folder != null) {
                    _customAccountAndFolderAtStart = CustomAccountAndFolderAtStart(widgetUnifiedAccountId, folder)
                }
            }
        }
    }

    fun getCustomAccountAndFolderAtStart(): CustomAccountAndFolderAtStart? {
        // Returns a copy and clears the field, so a second call returns null until the pair is set
        // again.
        val retVal = _customAccountAndFolderAtStart?.copy()
        _customAccountAndFolderAtStart = null
        return retVal
    }

    fun setCustomAccountAndFolderAtStart(value: CustomAccountAndFolderAtStart?) {
        _customAccountAndFolderAtStart = value
    }

    fun initialize(actionBarDrawerToggle: ModuleActionBarDrawerToggle? = null, navigationDrawer : DrawerLayout) {
        // A known origin takes precedence. Only without one do the burger state and the indicator
        // flags decide the branch.
        if (comingFrom != null) {
            handleComingFrom()
        } else if (hostActivity.isInBurgerState && drawerIndicatorChanger.drawerIndicatorEnabled && !drawerIndicatorChanger.drawerIndicatorEnabledIntermediate) {
            // The host is already in burger state with the indicator enabled and not intermediate.
            // It stays in burger state and gets false.
            hostActivity.setInBurgerState(true)
            hostActivity.showHamburger(false)
        } else if (!drawerIndicatorChanger.drawerIndicatorEnabled && !drawerIndicatorChanger.drawerIndicatorEnabledIntermediate) {
            // With both indicator flags off, the toggle's own indicator is disabled as well.
            hostActivity.setInBurgerState(false)
            actionBarDrawerToggle?.setDrawerIndicatorEnabled(false)
            hostActivity.showHamburger(true)
        } else {
            // This covers every remaining combination, such as the intermediate flag being set.
            hostActivity.setInBurgerState(true)
            hostActivity.showHamburger(true)
        }
        // Without a toggle, both syncing and drawer listener registration are skipped.
        actionBarDrawerToggle?.also {
            it.syncState()
            navigationDrawer.addDrawerListener(it)
        }
    }

    /**
     * Shows or hides the hamburger depending on [comingFrom]; shows it for any other origin.
     */
    private fun handleComingFrom(
    ) {
        // Origins not listed here fall through to the final call with true.
        when(comingFrom){
            "HostActivity.COMING_FROM_NAV_DRAWER", "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK", "HostActivity.COMING_FROM_GROUP_NOTIFICATION" -> {
                hostActivity.showHamburger(true)
                return
            }
            "HostActivity.COMING_FROM_SMART_SERVICE_LABEL", "HostActivity.COMING_FROM_ONE_INBOX" -> {
                hostActivity.showHamburger(false)
                return
            }
        }
        hostActivity.showHamburger(true)
    }
}
