/*
 * Turns each emitted list of drawer folders into the visible normal-folder representations. It
 * then ends the remote refresh and fires a one-shot completion listener shared through a Ref.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.navigationDrawer.NavigationDrawerFolderTypeConverter
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class NormalFoldersCollector(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val completedListener: Ref.ObjectRef<((List<NavigationDrawerFolderRepresentation>?) -> Unit)?>
) : FlowCollector<List<DrawerFolder>> {

    override suspend fun emit(folders: List<DrawerFolder>) = viewModel.run {
        // With showAllFolders off and a collapsed limit of 5, for example, a list of 8 folders
        // keeps only the first 5.
        val folderCount = when {
            showAllFolders.value -> Int.MAX_VALUE
            else -> categoriesMode.value.maxCollapsedVisibleFolderCount
        }
        normalFolders.value = folders
            .take(folderCount)
            .map { NavigationDrawerFolderTypeConverter.getOneInboxFolderRepresentation(it) }
        remoteRefreshingFolders.value = false
        // The listener sees the freshly stored list and is then cleared, so later emissions do not
        // call it again.
        completedListener.element?.invoke(normalFolders.value)
        completedListener.element = null
    }

}
