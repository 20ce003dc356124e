/*
 * Results come from two sources that meet in refreshResults. The view model runs the server search
 * and signals its end through the loading event. The local mail table is read on one background
 * thread, and the list is rebuilt on the UI thread. refreshResults is called from several triggers
 * (loading end, local updates, Room invalidation of the mail table, clearing the field, restart
 * and state restore), so it alone decides what the list shows. results and selectedIds are the
 * shared state: the adapter, the action bar and the MailSelectorInterface methods read them by
 * mail id. selectedIds keeps ids whose mail has left the results, while selectedMails returns only
 * the mails still listed.
 */
package com.meltarix.portal.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.InvalidationTracker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivityResultKt;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.MailListActionMode;
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.util.OpenedFrom;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Searches the mails of an account: locally while typing and on the server after a short pause.
 * A static search shows the mails with the given uids under a fixed title. A tap opens the mail;
 * a long tap selects results for the mail list's actions.
 */
public class SearchMailActivity extends BaseActivity implements MailSelectorInterface, MailListActionMode,
        ChooseFolderDialogFragment.OnFolderChosenInterface, ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener {

    /**
     * The presence of EXTRA_MAIL_UIDS marks a static search and its absence a typed one; several
     * methods read this extra again rather than storing a flag.
     */
    private static final String EXTRA_ACCOUNT_ID = "SearchMailActivity.accountId";
    private static final String EXTRA_TITLE = "SearchMailActivity.title";
    private static final String EXTRA_MAIL_UIDS = "SearchMailActivity.mailUids";
    private static final String SCREEN_NAME = "SearchMailActivity";

    @Inject
    MailProviderClient mailProviderClient;
    @Inject
    Tracker commonTracker;
    @Inject
    MailModuleTracker mailModuleTracker;
    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;
    @Inject
    ContactBadgeHelper contactBadgeHelper;
    @Inject
    ActionModeMenuActions actionModeMenuActions;
    @Inject
    FolderNameExtractor folderNameExtractor;
    @Inject
    SearchActivityViewModelFactory searchActivityViewModelFactory;
    @Inject
    TrustedDialogRepo trustedDialogRepo;
    @Inject
    MailListActionProvider mailListActionProvider;
    @Inject
    ConfirmDeletePreferences confirmDeletePreferences;
    @Inject
    AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences;
    @Inject
    AttachmentRepository attachmentRepository;
    @Inject
    MailTimeFormatter mailTimeFormatter;
    @Inject
    FolderHelperWrapper folderHelperWrapper;
    @Inject
    MailRepository mailRepository;

    /**
     * One thread, so local reads run in the order they were submitted and the latest refresh posts
     * its results last; it is shut down in onDestroy.
     */
    private final ExecutorService localSearchExecutor = Executors.newSingleThreadExecutor();
    /**
     * The mails shown, in the same positions as the adapter's subject strings; showResults
     * rebuilds both together, and the click listeners read them by position.
     */
    private final List<Mail> results = new ArrayList<>();
    private ArrayAdapter<String> resultsAdapter;
    private SearchActivityViewModel viewModel;
    private ProgressBar progressBar;
    private TextView emptyView;
    private long searchAccountId;
    /**
     * Trimmed text of the query field; it starts empty, which refreshResults treats as no local
     * search.
     */
    private String query = "";
    /**
     * Ids of the selected mails in tap order; the set is cleared as a whole when the action bar
     * ends or when setAllSelected resets it.
     */
    private final Set<Long> selectedIds = new LinkedHashSet<>();
    /**
     * Non-null only while the selection bar is open; the click listener uses it to choose between
     * toggling a row and opening a mail.
     */
    private ActionMode actionMode;
    /** Results changed by an action (or elsewhere) show as they are now. */
    private final InvalidationTracker.Observer mailsChanged = new InvalidationTracker.Observer("mail") {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
            // The observer may be called off the main thread, so the refresh is posted to the UI
            // thread, and the isDestroyed check skips it once the activity is gone.
            runOnUiThread(() -> {
                if (!isDestroyed()) {
                    refreshResults();
                }
            });
        }
    };
    private final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            getMenuInflater().inflate(R.menu.mail_list_action_mode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The title is the number of selected ids, for example "3".
            mode.setTitle(String.valueOf(selectedIds.size()));
            // The rows show the selection as it is now.
            resultsAdapter.notifyDataSetChanged();
            actionModeMenuActions.prepareMenu(SearchMailActivity.this, searchAccountId, -101, menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Forwards to the activity's MailListActionMode method, so both entry points share one
            // handler.
            return SearchMailActivity.this.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // However the bar ends, the selection is cleared and the rows lose their highlight;
            // with actionMode null, the next selection starts a new bar.
            actionMode = null;
            selectedIds.clear();
            resultsAdapter.notifyDataSetChanged();
        }
    };
    /** A label tapped in an opened mail comes back as the mail view's result: it goes on to the screen that opened the search. */
    private final ActivityResultLauncher<Intent> openedMail = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any other result, such as a plain back, keeps the search open.
                if (MailViewActivityResultKt.getResultFromActivityResult(result.getResultCode(), result.getData()) != null) {
                    setResult(result.getResultCode(), result.getData());
                    finish();
                }
            });

    /**
     * Without a title or uids, the screen runs as a typed search.
     */
    public static Intent createIntentForManualSearch(@NonNull Context context, long accountId) {
        return new Intent(context, SearchMailActivity.class).putExtra(EXTRA_ACCOUNT_ID, accountId);
    }

    public static Intent createIntentForStaticSearch(@NonNull Context context, long accountId, String title,
                                                     List<String> mailUids) {
        // The uids are copied into the ArrayList that putStringArrayListExtra needs; a null list
        // throws here.
        return createIntentForManualSearch(context, accountId)
                .putExtra(EXTRA_TITLE, title)
                .putStringArrayListExtra(EXTRA_MAIL_UIDS, new ArrayList<>(mailUids));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mail);
        searchAccountId = getIntent().getLongExtra(EXTRA_ACCOUNT_ID, -100L);
        // The view model outlives a rotation, so a running server search and its state carry over
        // to the new activity.
        viewModel = new ViewModelProvider(this, searchActivityViewModelFactory).get(SearchActivityViewModel.class);

        progressBar = findViewById(R.id.search_progress);
        emptyView = findViewById(R.id.search_empty);
        ListView resultsView = findViewById(R.id.search_results);
        // The row layout has two text lines and highlights activated rows. The adapter holds only
        // the subjects; the second line is built from results at the same position.
        resultsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_2, android.R.id.text1, new ArrayList<>()) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull android.view.ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Mail mail = results.get(position);
                // Activation is set from selectedIds on every bind, so notifyDataSetChanged is
                // enough to repaint the selection.
                view.setActivated(selectedIds.contains(mail.getId()));
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position));
                ((TextView) view.findViewById(android.R.id.text2)).setText(mail.getFrom() + " · "
                        + folderNameExtractor.extractFromIds(mail.getFolderId(), mail.getAccountId()));
                return view;
            }
        };
        resultsView.setAdapter(resultsAdapter);
        resultsView.setEmptyView(emptyView);
        resultsView.setOnItemClickListener((parent, view, position, id) -> {
            if (actionMode != null) {
                toggleSelection(results.get(position).getId());
            } else {
                openMail(results.get(position));
            }
        });
        // A long tap always toggles the row, and the first selected row opens the bar through
        // refreshActionMode; returning true keeps a plain click from following.
        resultsView.setOnItemLongClickListener((parent, view, position, id) -> {
            toggleSelection(results.get(position).getId());
            return true;
        });

        // The loading event is handled once; when loading ends, the results are read again so the
        // empty text can be settled.
        viewModel.getShowLoadingLiveData().observe(this, event -> {
            Boolean show = event.getContentIfNotHandled();
            if (show != null) {
                progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    refreshResults();
                }
            }
        });
        // The spinner's event went to the screen before a turn of the phone.
        if (viewModel.isSearching()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The emitted account and query are not used; refreshResults reads the current query
        // itself.
        viewModel.getLocalUpdateLiveData().observe(this, accountAndQuery -> refreshResults());
        // Paired with removeObserver in onDestroy, so the database does not keep calling into a
        // destroyed activity.
        ComponentProvider.getApplicationComponent().getMailDatabase().getInvalidationTracker().addObserver(mailsChanged);
        viewModel.getErrorLoadingLiveData().observe(this, event -> {
            // The toast shows only for an event not yet handled, so a rotation does not repeat it.
            if (event.getContentIfNotHandled() != null) {
                Toast.makeText(this, R.string.toast_no_connection, Toast.LENGTH_SHORT).show();
            }
        });

        EditText queryView = findViewById(R.id.search_query);
        List<String> staticMailUids = getIntent().getStringArrayListExtra(EXTRA_MAIL_UIDS);
        // A static search hides the query field, asks the server for exactly these uids and sets
        // up no suggestions.
        if (staticMailUids != null) {
            setTitle(getIntent().getStringExtra(EXTRA_TITLE));
            queryView.setVisibility(View.GONE);
            viewModel.doSearchMailIdsOnRemote(staticMailUids, searchAccountId);
        } else {
            // Recent searches stand under the empty field; a tap searches one again.
            ListView suggestionsView = findViewById(R.id.search_suggestions);
            viewModel.getSuggestionsLiveData().observe(this, cursor -> {
                // The first non-null cursor creates the adapter and later ones are swapped in; a
                // null cursor leaves the list as it is.
                if (cursor != null && suggestionsView.getAdapter() == null) {
                    suggestionsView.setAdapter(new SuggestionsCursorAdapter(this, cursor));
                } else if (cursor != null) {
                    // The adapter closes the cursor it held.
                    ((SuggestionsCursorAdapter) suggestionsView.getAdapter()).changeCursor(cursor);
                }
            });
            suggestionsView.setOnItemClickListener((parent, view, position, id) -> viewModel.suggestionClicked(position));
            // A suggestion text set into the field runs afterTextChanged, just as typing does.
            viewModel.getSearchQueryLiveData().observe(this, event -> {
                String suggestion = event.getContentIfNotHandled();
                if (suggestion != null) {
                    queryView.setText(suggestion);
                }
            });
            // Only the search key saves the query to the recent searches; returning false lets the
            // keyboard's default action run as well.
            queryView.setOnEditorActionListener((view, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.saveQuery(query);
                }
                return false;
            });
            viewModel.requestInitialSuggestions();
            suggestionsView.setVisibility(View.VISIBLE);
            queryView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed, so a field holding only spaces counts as empty.
                    query = s.toString().trim();
                    if (query.isEmpty()) {
                        viewModel.requestInitialSuggestions();
                        // The results of the last term go, and the same term may be searched again.
                        viewModel.cancelQuery();
                        progressBar.setVisibility(View.GONE);
                        refreshResults();
                    } else {
                        // The recent searches narrow to those containing the text.
                        viewModel.requestSuggestions(query);
                    }
                    // Called for the empty text as well, right after cancelQuery.
                    viewModel.searchForQuery(query, searchAccountId);
                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the mail view: a mail deleted or moved there leaves the results.
        refreshResults();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The query field has its text back only now; the results read before it stood empty.
        refreshResults();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow drops reads still queued and interrupts one that is running.
        ComponentProvider.getApplicationComponent().getMailDatabase().getInvalidationTracker().removeObserver(mailsChanged);
        localSearchExecutor.shutdownNow();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    private void refreshResults() {
        // The uids and the query are read on the UI thread and captured, so the background read
        // uses this call's values even if typing goes on.
        List<String> staticMailUids = getIntent().getStringArrayListExtra(EXTRA_MAIL_UIDS);
        String currentQuery = query;
        localSearchExecutor.execute(() -> {
            List<Mail> found;
            if (staticMailUids != null) {
                found = mailProviderClient.getMails(searchAccountId, staticMailUids.toArray(new String[0]), null);
                // A mail deleted in the mail view stays in the table, hidden, until the server has it in the trash.
                found.removeIf(mail -> mail.isHidden() != null && mail.isHidden() != 0);
            } else if (currentQuery.isEmpty()) {
                // An empty typed query lists nothing rather than every mail.
                found = Collections.emptyList();
            } else {
                found = mailProviderClient.querySearchForMails(currentQuery, searchAccountId);
            }
            // The adapter and views may only be changed on the UI thread, so the results go back
            // there.
            runOnUiThread(() -> showResults(found));
        });
    }

    private void showResults(List<Mail> found) {
        // results and the adapter are filled in the same order, keeping positions aligned for
        // getView and the click listeners.
        results.clear();
        results.addAll(found);
        resultsAdapter.clear();
        for (Mail mail : found) {
            // A mail without a subject is listed as the mail view names it.
            resultsAdapter.add(mail.getSubject() != null ? mail.getSubject() : getString(R.string.general_no_subject));
        }
        // The related mails of an order have no query field: nothing found is said as for a word.
        boolean typed = getIntent().getStringArrayListExtra(EXTRA_MAIL_UIDS) == null;
        // While the server still searches, nothing found is not said yet: its end reads the results again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            emptyView.setText("");
        } else {
            // For example, a typed search with an empty field shows the prompt text, while a typed
            // query or a static search that found nothing shows the nothing-found text.
            emptyView.setText(query.isEmpty() && typed ? R.string.empty_list_search_text : R.string.empty_list_search_nothing_found_text);
        }
        // The menu follows the selected results as they are now (read, starred).
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void toggleSelection(long mailId) {
        // remove returns false when the id was absent, so one call either removes or adds it. For
        // example, with {7}, toggling 7 empties the set and the bar closes; toggling 9 gives {7,
        // 9} and the bar is refreshed.
        if (!selectedIds.remove(mailId)) {
            selectedIds.add(mailId);
        }
        refreshActionMode();
    }

    /**
     * Walks the current results in list order, so ids whose mail is no longer listed are skipped.
     */
    private List<Mail> selectedMails() {
        List<Mail> selected = new ArrayList<>();
        for (Mail mail : results) {
            if (selectedIds.contains(mail.getId())) {
                selected.add(mail);
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public Set<Long> getSelectedIds() {
        // Returns a copy, so callers cannot change the selection; onFolderChosen's move keeps its
        // ids even as closing the bar clears selectedIds.
        return new LinkedHashSet<>(selectedIds);
    }

    @Override
    public int getSelectedCount() {
        return selectedIds.size();
    }

    @Override
    public void setAllSelected(boolean selected) {
        selectedIds.clear();
        if (selected) {
            // Selecting all takes only the ids of the current results.
            for (Mail mail : results) {
                selectedIds.add(mail.getId());
            }
        }
    }

    @Override
    public boolean allSelected() {
        // Counts the selected mails that are still listed, so stale ids do not count; an empty
        // list is never all selected.
        return !results.isEmpty() && selectedMails().size() == results.size();
    }

    @Override
    public boolean noneSelected() {
        return selectedIds.isEmpty();
    }

    @Override
    public boolean isSelectionUnread() {
        // True as soon as one selected mail is unread; a null flag counts as read.
        for (Mail mail : selectedMails()) {
            if (Boolean.TRUE.equals(mail.isUnread())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSelectionStarred() {
        // True only if every selected mail is starred; a null flag counts as not starred, and an
        // empty selection gives false.
        List<Mail> selected = selectedMails();
        for (Mail mail : selected) {
            if (!Boolean.TRUE.equals(mail.isStarred())) {
                return false;
            }
        }
        return !selected.isEmpty();
    }

    @Override
    public boolean isEverySelectionInSpam() {
        // True only if every selected mail's folder has service type 5; an empty selection gives
        // false.
        List<Mail> selected = selectedMails();
        for (Mail mail : selected) {
            if (viewModel.getFolderServiceType(mail.getFolderId()) != 5) {
                return false;
            }
        }
        return !selected.isEmpty();
    }

    @Override
    public void deleteSelected() {
        // With confirmation on, this activity is passed to the dialog as its listener; the plural
        // flag is set when more than one id is selected, listed or not.
        if (confirmDeletePreferences.getShowDeleteConfirmation()) {
            ConfirmDeleteMessageDialogFragment.newInstance(selectedIds.size() > 1, this).show(getSupportFragmentManager(), null);
        } else {
            directlyDeleteSelectedMails();
        }
    }

    @Override
    public void directlyDeleteSelectedMails() {
        // Sends one delete command per selected mail that is still listed, each under the mail's
        // own account, then closes the bar, which clears the selection.
        for (Mail mail : selectedMails()) {
            persistentCommandEnqueuer.deleteMessageById(mail.getAccountId(), mail.getId());
        }
        closeActionModeIfOpen(true);
    }

    @Override
    public void onFolderChosen(long destinationFolderId) {
        // Moves every selected id in one command, including ids whose mail has left the results.
        persistentCommandEnqueuer.moveMessages(getSelectedIds(), destinationFolderId);
        closeActionModeIfOpen(true);
    }

    @Override
    public void refreshActionMode() {
        // An empty selection closes the bar and the first selection opens it; otherwise invalidate
        // makes onPrepareActionMode rebuild the title and the menu.
        if (selectedIds.isEmpty()) {
            closeActionModeIfOpen(true);
        } else if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
        } else {
            actionMode.invalidate();
        }
    }

    @Override
    public void closeActionModeIfOpen(boolean finishActionMode) {
        // With false, or with no bar open, nothing happens.
        if (finishActionMode && actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public boolean onActionItemClicked(@NonNull ActionMode mode, @NonNull MenuItem item) {
        return actionModeMenuActions.onSearchActionItemClicked(this, this, this, searchAccountId, item);
    }

    private void openMail(Mail mail) {
        Folder folder = Folder.withFolderId(mail.getFolderId(), false);
        // The query goes along only when it is not empty, and the static uids are passed as well
        // (null for a typed search); launching through openedMail lets a label result come back
        // here.
        openedMail.launch(MailViewActivity.createIntent(this, mail.getAccountId(), mail.getId(), folder,
                null, query.isEmpty() ? null : query, getIntent().getStringArrayListExtra(EXTRA_MAIL_UIDS), OpenedFrom.SEARCH));
    }
}
