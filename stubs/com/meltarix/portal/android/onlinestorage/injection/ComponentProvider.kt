// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.injection

import android.content.Context
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer

/**
 * The cloud module's component, set up by the host with its HostApi when the module is created.
 */
object ComponentProvider {
    private var component: OnlineStorageApplicationComponent? = null

    @JvmStatic
    fun init(context: Context, hostApi: HostApi) {
        component = OnlineStorageApplicationComponent(context.applicationContext, hostApi)
    }

    @JvmStatic
    fun getApplicationComponent(): OnlineStorageApplicationComponent =
        checkNotNull(component) { "The cloud module is not set up" }
}

class OnlineStorageApplicationComponent(private val context: Context, val hostApi: HostApi) {
    private val onlineStorageAccountManager = OnlineStorageAccountManager(context, hostApi)
    private val tracker = Tracker()
    private val upsellingPerformer = UpsellingPerformer()
    private val upsellingLabelBuilder = UpsellingLabelBuilder()

    fun inject(fragment: NavigationDrawerFragment) {
        fragment.rxCommandExecutor = RxCommandExecutor()
        fragment.onlineStorageAccountManager = onlineStorageAccountManager
        fragment.tracker = tracker
        fragment.upsellingPerformer = upsellingPerformer
        fragment.folderManagerOpener = FolderManagerOpener(context)
        fragment.fileModule = FileModule()
        fragment.upsellingLabelBuilder = upsellingLabelBuilder
        fragment.hostApi = hostApi
    }

    fun inject(activity: AccountInfoActivity) {
        activity.onlineStorageAccountManager = onlineStorageAccountManager
        activity.tracker = tracker
        activity.upsellingPerformer = upsellingPerformer
        activity.quotaNotificationBuilder = QuotaNotificationBuilder(context)
        activity.customTabsLauncher = CustomTabsLauncher()
        activity.upsellingLabelBuilder = upsellingLabelBuilder
    }
}
