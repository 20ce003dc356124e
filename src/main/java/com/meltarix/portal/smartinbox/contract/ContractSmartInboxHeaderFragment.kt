/*
 * Header fragment for the "contract" smart-inbox category. newInstance packs the folder, mail,
 * account and serialized smart-action state into the arguments, and onViewCreated lets the base
 * build the view before it puts the contracts label on it.
 */
package com.meltarix.portal.smartinbox.contract

import android.os.Bundle
import android.view.View

import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import de.web.mobile.android.mail.R

class ContractSmartInboxHeaderFragment : SmartInboxHeaderFragment("contract",
    R.layout.fragment_smart_view_header_social_media) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the base has already had its chance to set
        // smartInboxHeaderView; the safe call skips the label when that view is still null.
        smartInboxHeaderView?.setLabelText(getString(R.string.contracts_category_text))
    }

    companion object {
        fun newInstance(
            callingFolder: Folder,
            folder: Folder,
            mailId: Long,
            accountId: Long,
            smartActionsLoadingState: SmartActionsLoadingState
        ) = ContractSmartInboxHeaderFragment().apply {
            arguments = Bundle().apply {
                putParcelable("folder", folder)
                putLong("mailId", mailId)
                putLong("accountId", accountId)
                putParcelable("calling_folder", callingFolder)
                putString("smartActions", smartActionsLoadingState.serialize())
            }
        }
    }
}
