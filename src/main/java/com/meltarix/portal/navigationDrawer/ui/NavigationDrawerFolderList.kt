/*
 * Renders the drawer's folder area from view-model state: an optional collapsible categories
 * section of virtual folders, a folders header with refresh and folder-settings buttons, the
 * account's normal folders, and a show-all or show-less toggle. Every folder click selects the
 * folder through the view model and then closes the drawer. Virtual-folder clicks also launch a
 * tracking coroutine first. Returning from folder management reloads the normal folders, and the
 * click actions are small classes holding the view model, params and account id.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.navigationDrawer.compose.DrawerListItemRepresentation
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerListItem
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import de.web.mobile.android.mail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The smart inbox categories (Classical mode) and the folders of the selected account. A click
 * selects the folder and closes the drawer.
 */
@Composable
fun NavigationDrawerFolderList(navigationDrawerParams: NavigationDrawerParams) {
    val viewModel = navigationDrawerParams.viewModel
    val scope = rememberCoroutineScope()
    // With no selected account, the unified id -100 is used for tracking, refreshing and folder
    // settings.
    val selectedAccountId = viewModel.navigationDrawerManager.selectedAccount?.id ?: UNIFIED_ACCOUNT_ID
    val categoriesMode = viewModel.categoriesMode.value
    val selectedFolder = viewModel.selectedFolder.value

    // Selection happens before the drawer closes.
    val onFolderClick: (NavigationDrawerFolderRepresentation) -> Unit = { folderRepresentation ->
        viewModel.onFolderSelected(folderRepresentation)
        navigationDrawerParams.hostActivityApi.closeDrawer()
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The categories section needs all three conditions: Classical mode, its visibility flag,
        // and at least one virtual folder.
        if (categoriesMode is CategoriesMode.Classical && categoriesMode.isSmartInboxSectionVisible &&
            viewModel.virtualFolders.value.isNotEmpty()
        ) {
            // Tapping the header stores the inverse of the current flag; for example, if it is
            // expanded, the tap requests collapsed.
            val expanded = categoriesMode.isSmartInboxExpanded.value
            SectionTitle(
                title = stringResource(R.string.navigation_drawer_categories_title),
                onClick = { viewModel.changeIsSmartInboxExpandedStatus(!expanded) },
            ) {
                // The arrow animates between 0 and 180 degrees, and the State itself is handed to
                // the layer block so the angle is applied there.
                val angle = animateFloatAsState(if (expanded) 180f else 0f, label = "categoriesArrow")
                Icon(
                    imageVector = Icons.Filled.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer(FoldersListRotationLambda(angle)),
                )
            }
            AnimatedVisibility(visible = expanded) {
                Column {
                    viewModel.virtualFolders.value.forEach { folderRepresentation ->
                        FolderItem(folderRepresentation, folderRepresentation.folder == selectedFolder, viewModel) {
                            // launch returns at once, so the folder is selected and the drawer
                            // closed without waiting for tracking to finish.
                            scope.launch(block = trackVirtualFolderClick(navigationDrawerParams, it, selectedAccountId))
                            onFolderClick(it)
                        }
                    }
                }
            }
            NavDrawerDivider()
        }

        // The launcher is registered on every composition, outside the categories branch; whatever
        // result folder management returns, the normal folders are fetched again.
        val folderSettingsLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { viewModel.getNormalFolders() }
        // The folders title is not clickable; its buttons appear only when the view model allows
        // them.
        SectionTitle(title = stringResource(R.string.navigation_drawer_folders_title), onClick = null) {
            if (viewModel.foldersTitleButtonsAreVisible.value) {
                FolderTitleButtons(navigationDrawerParams, folderSettingsLauncher, selectedAccountId)
            }
        }

        // Junk is hidden only in Classical mode with showJunk off; in every other mode folders of
        // SPAM_FOLDER_TYPE stay listed.
        val hideJunk = categoriesMode is CategoriesMode.Classical && !categoriesMode.showJunk
        viewModel.normalFolders.value
            .filterNot { hideJunk && it.type == SPAM_FOLDER_TYPE }
            .forEach { folderRepresentation ->
                FolderItem(folderRepresentation, folderRepresentation.folder == selectedFolder, viewModel, onFolderClick)
            }

        if (viewModel.showAllFoldersButtonVisible.value) {
            // The label describes the next action: "show less" while all folders are shown, "show
            // all" otherwise.
            val textResId = if (viewModel.showAllFolders.value) {
                R.string.navigation_drawer_show_less_folders
            } else {
                R.string.navigation_drawer_show_all_folders
            }
            Text(
                text = stringResource(textResId),
                color = MaterialTheme.colors.primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = ToggleShowAllFoldersAction(viewModel))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

/**
 * The display name passes through the view model's type-based check, and the start padding is
 * level times LEVEL_INDENT; for example, level 2 gives 32.
 */
@Composable
private fun FolderItem(
    folderRepresentation: NavigationDrawerFolderRepresentation,
    isSelected: Boolean,
    viewModel: NavigationDrawerViewModel,
    onClick: (NavigationDrawerFolderRepresentation) -> Unit,
) {
    val name = viewModel.getWebDe3WayCheckedFolderName(
        folderRepresentation.type,
        folderRepresentation.getDisplayName(LocalContext.current),
    )
    NavDrawerListItem(
        item = DrawerListItemRepresentation(name, folderRepresentation.iconResId),
        onClick = { onClick(folderRepresentation) },
        isSelected = isSelected,
        startPadding = folderRepresentation.level * LEVEL_INDENT,
    ) {
        // The unread count is shown only when positive; zero shows no badge.
        if (folderRepresentation.unreadCount > 0) {
            Text(
                text = folderRepresentation.unreadCount.toString(),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * The weighted title takes the remaining width, so the buttons sit at the row's end; the row is
 * clickable only when onClick is non-null.
 */
@Composable
private fun SectionTitle(title: String, onClick: (() -> Unit)?, buttons: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.subtitle2,
            modifier = Modifier.weight(1f),
        )
        buttons()
    }
}

/**
 * While a remote refresh runs, a spinner replaces the refresh button so it cannot be tapped again;
 * the settings button is shown either way.
 */
@Composable
private fun FolderTitleButtons(
    navigationDrawerParams: NavigationDrawerParams,
    folderSettingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    selectedAccountId: Long,
) {
    val viewModel = navigationDrawerParams.viewModel
    val context = LocalContext.current
    if (viewModel.remoteRefreshingFolders.value) {
        CircularProgressIndicator(modifier = Modifier.padding(12.dp).size(24.dp), strokeWidth = 2.dp)
    } else {
        IconButton(onClick = RefreshFoldersAction(viewModel, navigationDrawerParams, selectedAccountId)) {
            Icon(
                imageVector = Icons.Filled.Refresh,
                contentDescription = stringResource(R.string.navigation_drawer_refresh_folders),
            )
        }
    }
    IconButton(onClick = OpenFolderSettingsAction(folderSettingsLauncher, context, selectedAccountId)) {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = stringResource(R.string.navigation_drawer_folder_settings),
        )
    }
}

// Coroutine body that tracks a click on a virtual folder
internal fun trackVirtualFolderClick(
    navigationDrawerParams: NavigationDrawerParams,
    folderRepresentation: NavigationDrawerFolderRepresentation,
    selectedAccountId: Long
): suspend CoroutineScope.() -> Unit = {

    navigationDrawerParams.viewModel.trackVirtualFolderClick(folderRepresentation.folder, selectedAccountId)
}

/**
 * Account id used when no account is selected.
 */
private const val UNIFIED_ACCOUNT_ID = -100L
private const val SPAM_FOLDER_TYPE = 5
/**
 * Start padding added per folder nesting level.
 */
private const val LEVEL_INDENT = 16
