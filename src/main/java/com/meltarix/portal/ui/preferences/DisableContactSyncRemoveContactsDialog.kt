/*
 * Shows a yes/no question about removing contacts, built on GenericDialogFragment. The hosting
 * parent fragment must implement Callback: a yes click is handed to its removeContacts, while a no
 * click tells an AccountSettingsFragment parent, through carDavSettingsChangedInPopUp, that
 * settings changed in the pop-up and then closes the dialog.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment

import de.web.mobile.android.mail.R

class DisableContactSyncRemoveContactsDialog : GenericDialogFragment() {
    private lateinit var callback: Callback

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A null parentFragment also fails this check, so the dialog must be shown from a fragment
        // that implements Callback, otherwise attaching throws.
        if (parentFragment !is DisableContactSyncRemoveContactsDialog.Callback) {
            throw IllegalArgumentException("Parent fragment has to implement DisableContactSyncRemoveContactsDialog.Callback")
        }

        callback = parentFragment as DisableContactSyncRemoveContactsDialog.Callback
    }

    override fun onPositiveButtonClicked() {
        // Goes to the parent that was checked and stored in onAttach.
        callback.removeContacts()
    }

    override fun onNegativeButtonClicked() {
        refreshFragment()
        dismiss()
    }

    private fun refreshFragment() {
        // With a Callback parent that is not an AccountSettingsFragment, the as? cast yields null
        // and a no click only dismisses.
        val accountSettingsFragment = parentFragment as? AccountSettingsFragment
        accountSettingsFragment?.carDavSettingsChangedInPopUp(true)
    }

    fun interface Callback {
        fun removeContacts()
    }

    companion object {
        private const val ACCOUNT_UUID = "account_UUID"

        @JvmStatic
        fun newInstance(accountUUID: String?, context: Context): DisableContactSyncRemoveContactsDialog {
            val disableContactSyncRemoveContactsDialog = DisableContactSyncRemoveContactsDialog()
            // Builds the shared dialog arguments from the question string and the platform yes/no
            // strings, then adds the account UUID, which may be null, before attaching the bundle.
            val args = getGenericArgsBundle(
                0,
                R.string.account_setup_names_remove_contacts_question,
                android.R.string.yes,
                android.R.string.no,
                false,
                context
            )

            args.putString(ACCOUNT_UUID, accountUUID)
            disableContactSyncRemoveContactsDialog.arguments = args
            return disableContactSyncRemoveContactsDialog
        }
    }


}
