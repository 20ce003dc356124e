/*
 * Shows a yes/no question about removing the calendar, built on GenericDialogFragment. The hosting
 * parent fragment must implement Callback: a yes click is handed to its removeCalendar, while a no
 * click tells an AccountSettingsFragment parent that CalDAV settings changed in the pop-up and
 * then closes the dialog.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment

import de.web.mobile.android.mail.R

class DisableContactSyncRemoveCalendarDialog : GenericDialogFragment() {
    private lateinit var callback: Callback

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A null parentFragment also fails this check, so the dialog must be shown from a fragment
        // that implements Callback, otherwise attaching throws.
        if (parentFragment !is DisableContactSyncRemoveCalendarDialog.Callback) {
            throw IllegalArgumentException("Parent fragment has to implement DisableContactSyncRemoveCalendarDialog.Callback")
        }

        callback = parentFragment as DisableContactSyncRemoveCalendarDialog.Callback
    }

    override fun onPositiveButtonClicked() {
        // Goes to the parent that was checked and stored in onAttach.
        callback.removeCalendar()
    }

    override fun onNegativeButtonClicked() {
        refreshFragment()
        dismiss()
    }

    private fun refreshFragment() {
        // With a Callback parent that is not an AccountSettingsFragment, the as? cast yields null
        // and a no click only dismisses.
        val accountSettingsFragment = parentFragment as? AccountSettingsFragment
        accountSettingsFragment?.calDavSettingsChangedInPopUp(true)
    }

    fun interface Callback {
        fun removeCalendar()
    }

    companion object {
        private const val ACCOUNT_UUID = "account_UUID"

        @JvmStatic
        fun newInstance(accountUUID: String?, context: Context): DisableContactSyncRemoveCalendarDialog {
            val disableContactSyncRemoveCalendarDialog = DisableContactSyncRemoveCalendarDialog()
            // Builds the shared dialog arguments from the question string and the platform yes/no
            // strings, then adds the account UUID, which may be null, before attaching the bundle.
            val args = getGenericArgsBundle(
                0,
                R.string.account_setup_names_remove_calendar_question,
                android.R.string.yes,
                android.R.string.no,
                false,
                context
            )

            args.putString(ACCOUNT_UUID, accountUUID)
            disableContactSyncRemoveCalendarDialog.arguments = args
            return disableContactSyncRemoveCalendarDialog
        }
    }
}
