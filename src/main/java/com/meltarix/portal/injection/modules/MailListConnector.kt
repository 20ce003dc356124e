package com.meltarix.portal.injection.modules

import com.meltarix.portal.ui.maillist.DeleteAction
import com.meltarix.portal.ui.maillist.MailListAction
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maillist.MailListObserver

/**
 * The parts a special folder (drafts, outbox) brings to the mail list instead of the defaults:
 * where its items come from, how they are deleted and opened, and which actions they offer.
 */
class MailListConnector(
    val mailListObserver: MailListObserver,
    val deleteAction: DeleteAction,
    val listItemClickExecutor: MailListItemClickExecutor,
    val supportedActions: List<MailListAction>
)
