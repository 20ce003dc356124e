/*
 * Click action for the folder-settings button: it starts folder management for the given account
 * through the caller's result launcher, so the caller's result callback runs when that screen
 * returns. The account id travels in the intent extra named here.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity

class OpenFolderSettingsAction(

    private val folderSettingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val selectedAccountId: Long
) : () -> Unit {

    override fun invoke() {
        folderSettingsLauncher.launch(
            Intent(
                context,
                FolderManagementActivity::class.java
            ).apply {
                putExtra("FolderManagementActivity.accountId", selectedAccountId)
            }
        )
    }
}
