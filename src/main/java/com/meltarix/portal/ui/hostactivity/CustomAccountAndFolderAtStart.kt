package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.model.Folder

/**
 * The account and folder the host opens with when started from outside, e.g. a widget.
 */
data class CustomAccountAndFolderAtStart(val accountId: Long, val folder: Folder)
