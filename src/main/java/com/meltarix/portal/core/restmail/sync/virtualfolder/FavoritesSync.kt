/*
 * Turns one page request for the favorites virtual folder into the search body that
 * BaseVirtualFolderSync works with. The query names the favorites folder and carries the number of
 * mails already loaded and the page size. It sorts newest first and leaves out mails that lie in
 * trash or spam. This class only fills in that query, and the rest of the sync belongs to the base
 * class.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation

import javax.inject.Inject

/**
 * Syncs the favorites (starred mails) of an account page by page from the server's favorites
 * virtual folder.
 */
class FavoritesSync @Inject constructor(
    folderRepository: FolderRepository,
    mailRepository: MailRepository,
    syncPreferences: SyncPreferences,
    textBodyDownloader: TextBodyDownloader,
    restMessageHeaderPersister: RestMessageHeaderPersister,
    conversionHelper: ConversionHelper,
    searchRequestExecutor: SearchRequestExecutor,
    @Suppress("UNUSED_PARAMETER") favoritesFolder: FavoritesFolder
) : BaseVirtualFolderSync(
    folderRepository,
    mailRepository,
    syncPreferences,
    textBodyDownloader,
    restMessageHeaderPersister,
    conversionHelper,
    searchRequestExecutor
) {

    /**
     * Newest first, without the mails in trash and spam.
     */
    override fun generateJsonBody(numberOfItemsLoaded: Int, pageSize: Int, accountId: Long): CompositeMailQueryRepresentation =
        CompositeMailQueryRepresentation(
            null,
            emptyList(),
            listOf(VIRTUAL_FOLDER_IDENTIFIER),
            numberOfItemsLoaded,
            pageSize,
            ORDER_BY,
            null,
            null,
            EXCLUDED_FOLDER_TYPES
        )

    /**
     * Constants shared by every query this class builds, so each page uses the same folder, order
     * and exclusions.
     */
    private companion object {
        // The name of the favorites virtual folder. It goes into the query's folder list, not into
        // a search term.
        const val VIRTUAL_FOLDER_IDENTIFIER = "favorites"
        // Sorts by the mail's internal date, newest first, the same order the search by mail ids
        // uses.
        const val ORDER_BY = "INTERNALDATE desc"
        // These are folder types, not folder ids. A starred mail stored in any trash or spam
        // folder is left out of the results.
        val EXCLUDED_FOLDER_TYPES = listOf("TRASH", "SPAM")
    }
}
