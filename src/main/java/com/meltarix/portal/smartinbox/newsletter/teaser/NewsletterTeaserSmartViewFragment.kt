/*
 * Header fragment that teases newsletters. It carries only folder, mail and account arguments and
 * injects its dependencies in onCreate. A tap on its action link becomes onNewsletterTeaserClicked
 * on the shared header callback, passing the base's pixelSmartCategoryName for tracking.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser

import android.os.Bundle

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.ui.ActionableSmartInboxHeaderFragment
import de.web.mobile.android.mail.R
import javax.inject.Inject

class NewsletterTeaserSmartViewFragment : ActionableSmartInboxHeaderFragment(
    "newsletter_teaser",
    R.layout.newsletter_smart_view_fragment,
    R.string.smartview_newsletter_teaser_action_text
) {

    @Inject
    internal lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onActionLinkClicked() {
        smartInboxHeaderCallback.onNewsletterTeaserClicked(pixelSmartCategoryName)
    }

    companion object {

        fun newInstance(
            callingFolder: Folder,
            folder: Folder,
            mailId: Long,
            accountId: Long
        ) = NewsletterTeaserSmartViewFragment().apply {
            // Unlike the other newsletter header, this one stores no unsubscribe URI and no
            // smart-action state, so the arguments hold only these four entries.
            arguments = Bundle().apply {
                putParcelable("folder", folder)
                putLong("mailId", mailId)
                putLong("accountId", accountId)
                putParcelable("calling_folder", callingFolder)
            }
        }
    }
}
