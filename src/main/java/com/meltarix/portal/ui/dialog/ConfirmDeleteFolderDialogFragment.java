/*
 * Shows a confirmation dialog before one folder is deleted and reports a confirmation to the host.
 * newInstance stores the folder id and name as arguments, and onCreateDialog puts the name into
 * the message. The delete button hands the id to the host found by getListener.
 */
package com.meltarix.portal.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import de.web.mobile.android.mail.R;

/**
 * Asks before a folder and the mails in it are deleted. A confirmation goes to the parent
 * fragment, or else the activity, as {@link OnDeleteFolderListener}.
 */
public class ConfirmDeleteFolderDialogFragment extends DialogFragment {

    private static final String FOLDER_ID_KEY = "folder_id";
    private static final String FOLDER_NAME_KEY = "folder_name";

    /**
     * Called only on confirmation; cancelling calls nothing.
     */
    public interface OnDeleteFolderListener {
        void deleteFolder(long folderId);
    }

    public static ConfirmDeleteFolderDialogFragment newInstance(long folderId, String folderName) {
        ConfirmDeleteFolderDialogFragment fragment = new ConfirmDeleteFolderDialogFragment();
        Bundle args = new Bundle();
        args.putLong(FOLDER_ID_KEY, folderId);
        args.putString(FOLDER_NAME_KEY, folderName);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments survive recreation, so the id and name are read from them rather than from
        // fields.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.delete_folder_confirmation_title)
                .setMessage(getString(R.string.delete_folder_confirmation_text, args.getString(FOLDER_NAME_KEY)))
                .setPositiveButton(R.string.delete_mails_confirmation_delete, (dialog, which) -> {
                    OnDeleteFolderListener listener = getListener();
                    // With no host implementing the listener, the press only closes the dialog.
                    if (listener != null) {
                        listener.deleteFolder(args.getLong(FOLDER_ID_KEY));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private OnDeleteFolderListener getListener() {
        // The parent fragment is asked before the activity, so a nested host takes the answer even
        // when its activity implements the interface too.
        Fragment parent = getParentFragment();
        if (parent instanceof OnDeleteFolderListener) {
            return (OnDeleteFolderListener) parent;
        }
        if (getActivity() instanceof OnDeleteFolderListener) {
            return (OnDeleteFolderListener) getActivity();
        }
        return null;
    }
}
