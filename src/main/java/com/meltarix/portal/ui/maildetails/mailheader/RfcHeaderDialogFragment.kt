/*
 * A dialog that shows one mail's raw header as selectable text. newInstance stores the mail and
 * account ids in the arguments. onCreate injects the fields, gets the fragment-scoped view model
 * and starts loading, and this must happen before onCreateDialog reads viewModel. The dialog shows
 * a progress bar until the header LiveData emits, then swaps in the text or a not-loaded message.
 */
package com.meltarix.portal.ui.maildetails.mailheader

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import de.web.mobile.android.mail.R
import javax.inject.Inject

/** Shows the raw RFC 822 header of a mail. */
class RfcHeaderDialogFragment : DialogFragment() {

    @Inject
    lateinit var rfcHeaderFragmentViewModelFactory: RfcHeaderFragmentViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    private lateinit var viewModel: RfcHeaderFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Field injection has to run before the factory and tracker fields are read below, or the
        // lateinit access throws.
        ComponentProvider.getApplicationComponent().inject(this)
        viewModel = ViewModelProvider(this, rfcHeaderFragmentViewModelFactory)[RfcHeaderFragmentViewModel::class.java]
        val accountId = requireArguments().getLong(ACCOUNT_ID_KEY)
        val account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId)
        // This runs again after recreation, but the retained view model ignores the call once it
        // holds a result. A null account becomes a failure result there.
        viewModel.loadHeader(account, requireArguments().getLong(MAIL_ID_KEY))
        // Tracking happens only on first creation, so a rotation or a restore doesn't count the
        // header view twice.
        if (savedInstanceState == null) {
            tracker.callTracker(accountId, MailTrackerSections.MAILVIEW_EXPAND_HEADER, "rfcheader")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.rfc_header_dialog_padding)
        val headerView = TextView(context).apply {
            setTextIsSelectable(true)
            setPadding(padding, padding, padding, padding)
        }
        val progressView = ProgressBar(context)
        // A ScrollView takes only one direct child, so the observer removes the progress bar
        // before adding the text view.
        val scrollView = ScrollView(context).apply { addView(progressView) }
        viewModel.getHeader().observe(this) { result ->
            scrollView.removeAllViews()
            // A failure result, including the missing-account case, shows the fixed not-loaded
            // string instead of any error text.
            headerView.text = result.getOrNull() ?: getString(R.string.rfc_header_not_loaded)
            scrollView.addView(headerView)
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.rfc_header_dialog_title)
            .setView(scrollView)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val MAIL_ID_KEY = "mailId"
        private const val ACCOUNT_ID_KEY = "accountId"

        @JvmStatic
        fun newInstance(mailId: Long, accountId: Long) = RfcHeaderDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(MAIL_ID_KEY, mailId)
                putLong(ACCOUNT_ID_KEY, accountId)
            }
        }
    }
}
