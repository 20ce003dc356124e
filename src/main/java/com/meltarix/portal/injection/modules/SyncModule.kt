package com.meltarix.portal.injection.modules

import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

/**
 * The syncs of the virtual folders, keyed by the virtual folder's name.
 */
@Module
abstract class SyncModule {

    @Binds
    @IntoMap
    @StringKey(MailSyncer.FAVORITES_FOLDER)
    abstract fun bindFavoritesSync(favoritesSync: FavoritesSync): BaseVirtualFolderSync
}
