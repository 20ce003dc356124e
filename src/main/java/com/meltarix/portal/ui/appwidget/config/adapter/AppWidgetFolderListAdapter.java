package com.meltarix.portal.ui.appwidget.config.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;

import de.web.mobile.android.mail.R;

/**
 * Lists the folder rows of the widget's account as buttons, indented by folder depth.
 */
public class AppWidgetFolderListAdapter extends CursorAdapter {

    private final OnFolderButtonClickListener listener;
    private final int indentPerDepth;

    public AppWidgetFolderListAdapter(Activity activity, OnFolderButtonClickListener listener) {
        super(activity, null, 0);
        this.listener = listener;
        this.indentPerDepth = activity.getResources().getDimensionPixelSize(R.dimen.app_widget_config_folder_indent);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.app_widget_config_folder_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Button folderButton = view.findViewById(R.id.folder_button);
        final String remoteFolderUid = cursor.getString(cursor.getColumnIndexOrThrow("remote_folder_uid"));
        final int folderType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        final int depth = cursor.getInt(cursor.getColumnIndexOrThrow("depth"));

        folderButton.setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        view.setPaddingRelative(depth * indentPerDepth, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        folderButton.setOnClickListener(v -> listener.onFolderButtonClicked(remoteFolderUid, folderType));
    }

    public interface OnFolderButtonClickListener {
        void onFolderButtonClicked(String remoteFolderUid, int folderType);
    }
}
