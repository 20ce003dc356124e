/*
 * Lists one account's folders so the user can pick one for an app widget. onCreate builds the list
 * adapter and starts a cursor loader; the loader queries the folder content URI for the account id
 * reported by the host activity, excluding smart inbox folder types, sorted by sorting_path, and
 * each finished cursor is swapped into the adapter. A folder tap in the adapter is forwarded to
 * the host through OnFolderSelectedListener. The host must implement both nested interfaces,
 * because onAttach casts the context to each.
 */
package com.meltarix.portal.ui.appwidget.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.ui.appwidget.config.adapter.AppWidgetFolderListAdapter;

import de.web.mobile.android.mail.R;

public class AppWidgetFolderConfigFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, AppWidgetFolderListAdapter.OnFolderButtonClickListener {

    public static final String TAG = AppWidgetFolderConfigFragment.class.getName();
    /**
     * Obtained once when the class loads and shared by every instance of this fragment; onCreate
     * and onDestroy must use this same id to start and tear down the same loader.
     */
    private static final int LOADER_ID = RoomMailProvider.getUniqueLoaderId();

    private OnFolderSelectedListener onFolderSelectedListener;
    private AppWidgetFolderListAdapter adapter;
    private AppConfigActivityInterface appConfigActivityInterface;

    public static AppWidgetFolderConfigFragment newInstance() {
        AppWidgetFolderConfigFragment fragment = new AppWidgetFolderConfigFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the loader starts so onLoadFinished always finds an adapter; onCreateView
        // later attaches this same adapter, so a recreated view keeps the loaded data.
        adapter = new AppWidgetFolderListAdapter(requireActivity(), this);

        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loader with the fragment so its cursor is released; onLoaderReset then clears
        // the adapter.
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_widget_config_folder_fragment, container, false);

        ListView listView = view.findViewById(R.id.folder_list);
        initAccountsListView(listView);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement the interface; runs before
        // onCreate, so appConfigActivityInterface is set by the time initLoader asks for
        // onCreateLoader.
        onFolderSelectedListener = (OnFolderSelectedListener) context;
        appConfigActivityInterface = (AppConfigActivityInterface) context;
    }

    private void initAccountsListView(ListView listView) {
        listView.setAdapter(adapter);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri folders = RoomMailProvider.getFolderUri(RoomMailProvider.getAuthority(requireContext()));
        // Folders of the selected account, without the smart inbox folders
        String selection = "account_id=? AND type NOT IN (" + StringUtils.join(",", FolderTypes.SMART_INBOX_FOLDERS) + ")";
        String[] selectionArgs = new String[]{Long.toString(appConfigActivityInterface.getSelectedAccountId())};
        String sortOrder = "sorting_path";
        return new CursorLoader(requireContext(), folders, null, selection, selectionArgs, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is about to close its cursor, so the adapter must drop it to avoid reading a
        // closed cursor.
        adapter.swapCursor(null);
    }

    @Override
    public void onFolderButtonClicked(String remoteFolderUid, int folderType) {
        // The listener was set from the host in onAttach and is never cleared.
        onFolderSelectedListener.onFolderSelected(remoteFolderUid, folderType);
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(String remoteFolderUid, int folderType);
    }

    public interface AppConfigActivityInterface {
        long getSelectedAccountId();
    }
}
