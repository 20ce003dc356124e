/*
 * Declares the Dagger module that contributes the favorites and unified inbox folders to a map of
 * VirtualFolder keyed by an integer folder type. Consumers look up a folder by its type.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

/**
 * The virtual folders, keyed by their folder type.
 */
@Module
abstract class VirtualFolderModule {

    @Binds
    @IntoMap
    @IntKey(FOLDER_TYPE_FAVORITES)
    abstract fun bindFavoritesFolder(favoritesFolder: FavoritesFolder): VirtualFolder

    @Binds
    @IntoMap
    @IntKey(FOLDER_TYPE_UNIFIED_INBOX)
    abstract fun bindUnifiedInboxFolder(unifiedInboxFolder: UnifiedInboxFolder): VirtualFolder

    private companion object {
        /**
         * The map key for the favorites folder; Dagger rejects two bindings with the same key in
         * one map.
         */
        const val FOLDER_TYPE_FAVORITES = 9
        /**
         * The map key for the unified inbox; it is negative, so it cannot collide with the
         * favorites key.
         */
        const val FOLDER_TYPE_UNIFIED_INBOX = -1
    }
}
