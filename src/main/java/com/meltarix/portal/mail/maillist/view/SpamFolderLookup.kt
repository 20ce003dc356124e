/*
 * Fetches the folder entity for key 5 through the view model, or null if none exists.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.database.room.entities.FolderEntity

suspend fun MailListFragment.findSpamFolder(): FolderEntity? =
    viewModel.getFolder(5)
