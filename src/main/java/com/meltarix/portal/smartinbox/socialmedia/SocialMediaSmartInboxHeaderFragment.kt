/*
 * Social-media header fragment that adds nothing to the base's behaviour beyond its "socialmedia"
 * name and layout. newInstance builds it and stores the folder, mail, sender, account and
 * serialized smart-action state as arguments.
 */
package com.meltarix.portal.smartinbox.socialmedia

import android.os.Bundle

import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import de.web.mobile.android.mail.R

class SocialMediaSmartInboxHeaderFragment : SmartInboxHeaderFragment("socialmedia",
    R.layout.fragment_smart_view_header_social_media) {

    companion object {
        fun newInstance(
            callingFolder: Folder,
            folder: Folder,
            mailId: Long,
            accountId: Long,
            sender: String,
            smartActionsLoadingState: SmartActionsLoadingState
        ) = SocialMediaSmartInboxHeaderFragment().apply {
            arguments = Bundle().apply {
                putParcelable("folder", folder)
                putLong("mailId", mailId)
                putString("mailSender", sender)
                putLong("accountId", accountId)
                putParcelable("calling_folder", callingFolder)
                // The loading state is stored as its serialize() string rather than as an object.
                putString("smartActions", smartActionsLoadingState.serialize())
            }
        }
    }
}
