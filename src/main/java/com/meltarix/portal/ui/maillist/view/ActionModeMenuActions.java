/*
 * Decides which action-mode menu items show for a mail selection and carries out the chosen item,
 * both in a folder's mail list and in search results. prepareMenu sets visibility from the folder
 * type, the actions the provider allows for that folder and account, and the selection state
 * reported by MailSelectorInterface, then posts title and select-item updates to the main thread.
 * onActionItemClicked and onSearchActionItemClicked map a menu id to work: queued commands on
 * PersistentCommandEnqueuer, a compose screen for a single-mail reply or forward, a folder picker,
 * or selection changes, mostly followed by a tracking call. The search path tags its tracking with
 * a source label and takes the folder type from the selected mails themselves.
 */
package com.meltarix.portal.ui.maillist.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListAction;
import com.meltarix.portal.ui.maillist.MailListActionProvider;

import de.web.mobile.android.mail.R;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.inject.Inject;

/**
 * MenuItemActions for the ActionMode in MessageList.
 */
@SuppressWarnings({"PMD.AvoidDuplicateLiterals",
        "PMD.CouplingBetweenObjects",
})
public class ActionModeMenuActions {
    // Receives tracking events from both callTracker overloads and from the reply and forward
    // helpers.
    @Inject
    MailModuleTracker trackerHelper;

    // Used only to show the toasts of the two spam branches in the folder list path.
    @Inject
    Context context;

    // Queues the spam, read and star changes for the selected ids; delete goes through the
    // selector and move through the folder picker instead.
    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    @Inject
    MailComposeStarter mailComposeStarter;

    // Gives, per folder type and account, the MailListAction values the menu may offer;
    // prepareMenu hides an item whose action is missing, except mark-as-not-spam when the whole
    // selection is in spam.
    @Inject
    MailListActionProvider mailListActionProvider;

    // Read only by getTrackingFolderType, to find the folder types of the selected mails.
    @Inject
    MailRepository mailRepository;

    // Supplies the account spam folder names that decide whether mark-as-spam may show.
    @Inject
    Preferences preferences;

    // Fills all seven fields from the application component at construction, so a plain new call
    // gives a usable object without any outside injector.
    public ActionModeMenuActions() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    // The menu must hold every item id used here, because each findItem result is used without a
    // null check. Read, move, spam, not-spam, forward and reply visibility is set before
    // returning. The read title and icon, the star item and the select and deselect items are set
    // in a task posted to the main looper, so they change after this method returns and see the
    // selection as it is at that moment.
    public void prepareMenu(final MailSelectorInterface mailListQueryCallback, final long accountNumber,
                     final int folderType, final Menu menu) {

        final List<MailListAction> listOfSupportedActions = mailListActionProvider
                .getListOfSupportedActions(folderType, accountNumber);

        // Folder types 4 and 1 hide the read toggle and the move item whatever the provider
        // allows; type 1 also hides forward and both replies further down.
        final boolean isSpecial = folderType == 4
                || folderType == 1;
        menu.findItem(R.id.toggle_read).setVisible(!isSpecial && listOfSupportedActions.contains(MailListAction.READ));
        setVisibility(menu, !isSpecial && listOfSupportedActions.contains(MailListAction.MOVE), R.id.move);
        // Computed once and passed to three helpers, so spam, not-spam and reply visibility all
        // rest on the same answer.
        final boolean isEverySelectionInSpamFolder = mailListQueryCallback.isEverySelectionInSpam();

        setSpamVisibility(accountNumber, menu, listOfSupportedActions, isEverySelectionInSpamFolder);
        setNonSpamVisibility(menu, folderType, listOfSupportedActions, isEverySelectionInSpamFolder);
        // A count above 1 counts as multiselection. With 2 selected, forward and both replies are
        // hidden. With 1 or 0 selected, the other checks decide.
        setForwardVisibility(menu, folderType, listOfSupportedActions,
                mailListQueryCallback.getSelectedCount() > 1);
        setReplyPossibleVisibility(menu, folderType, listOfSupportedActions,
                isEverySelectionInSpamFolder, mailListQueryCallback.getSelectedCount() > 1);
        // A new handler bound to the main looper is created on each call, so the lambda runs on
        // the UI thread even when prepareMenu is called from another thread. The lambda captures
        // the menu and the supported list.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            prepareReadUnreadToggleMenuItem(mailListQueryCallback, menu);

            // Without STAR support the star item is hidden and its title is left unchanged.
            if (listOfSupportedActions.contains(MailListAction.STAR)) {
                prepareStarMenuItem(mailListQueryCallback, menu);
            } else {
                menu.findItem(R.id.toggle_star).setVisible(false);
            }
            // Select all hides once everything is selected, and deselect all hides when nothing is
            // selected, so both show for a partial selection. Both also need SELECT_ALL.
            menu.findItem(R.id.select_all)
                    .setVisible(!mailListQueryCallback.allSelected()
                            && listOfSupportedActions.contains(MailListAction.SELECT_ALL));
            menu.findItem(R.id.deselect_all)
                    .setVisible(!mailListQueryCallback.noneSelected()
                            && listOfSupportedActions.contains(MailListAction.SELECT_ALL));
        });
    }

    // Reply and reply all share one flag. It is true only when the selection is not multiple, not
    // wholly in spam, not in folder type 1, and REPLY is supported; reply all follows the REPLY
    // action as well.
    private void setReplyPossibleVisibility(final Menu menu, final int folderType,
                                         final List<MailListAction> listOfSupportedActions,
                                         final boolean isEverySelectionInSpamFolder,
                                         final boolean isMultiselectionOn) {
        final boolean showReplyVisible = !isMultiselectionOn && !isEverySelectionInSpamFolder
                && (folderType != 1)&& listOfSupportedActions.contains(MailListAction.REPLY);
        setVisibility(menu, showReplyVisible, R.id.reply);
        setVisibility(menu, showReplyVisible, R.id.reply_all);
    }

    // Uses the same single-selection and folder-type rule as reply but ignores the spam state of
    // the selection.
    private void setForwardVisibility(final Menu menu, final int folderType, final List<MailListAction>
            listOfSupportedActions, final boolean isMultiselectionOn) {
        setVisibility(menu, !isMultiselectionOn && (folderType != 1) && listOfSupportedActions.contains(MailListAction.FORWARD),
                R.id.forward);
    }

    // Shows whenever every selected mail is in spam, whatever the provider allows. Otherwise it
    // shows only in folder type 6 with SPAM support. For example, a selection wholly in spam
    // inside folder type 3 still shows it.
    private void setNonSpamVisibility(final Menu menu, final int folderType,
                                      final List<MailListAction> listOfSupportedActions,
                                      final boolean isEverySelectionInSpamFolder) {
        setVisibility(menu, isEverySelectionInSpamFolder || (folderType == 6 && listOfSupportedActions
                .contains(MailListAction.SPAM)), R.id.mark_as_not_spam);
    }

    // When every selected mail is in spam this item hides while not-spam shows. Otherwise it also
    // needs a spam folder for the account and SPAM support.
    private void setSpamVisibility(final long accountNumber, final Menu menu,
                                   final List<MailListAction> listOfSupportedActions,
                                   final boolean isEverySelectionInSpamFolder) {
        final boolean isSpamVisible = (!isEverySelectionInSpamFolder
                && isSpamFolderAvailable(accountNumber) && listOfSupportedActions.contains(MailListAction.SPAM));
        menu.findItem(R.id.mark_as_spam).setVisible(isSpamVisible);
    }

    // A spam folder name of -NONE-, compared ignoring case, means the account has no spam folder.
    // For account id -100 the check covers all accounts and fails if any one of them has none:
    // three accounts with one set to -NONE- give false, and no accounts at all give true. Any
    // other id gives false when the account is unknown.
    private boolean isSpamFolderAvailable(final long accountId) {
        if (-100L == accountId) {
            for (final Account account : preferences.getAccounts()) {
                if ("-NONE-".equalsIgnoreCase(account.getSpamFolderName())) {
                    return false;
                }
            }
            return true;
        } else {
            final Account account = preferences.getAccount(accountId);
            return account != null && !"-NONE-".equalsIgnoreCase(account.getSpamFolderName());
        }
    }

    // findItem returns null for an id that is not in the menu, so every id passed here must be
    // present.
    private void setVisibility(final Menu menu, final boolean isVisible, final int menuItemId) {
        menu.findItem(menuItemId).setVisible(isVisible);
    }

    // When isSelectionUnread is false, the item offers mark unread with the unread icon; otherwise
    // it offers mark read. The click branches pass the same negation to toggleUnread, so the title
    // and the action agree while the selection stays unchanged.
    private void prepareReadUnreadToggleMenuItem(final MailSelectorInterface mailListQueryCallback,
                                                 final Menu menu) {
        //noinspection ConstantConditions
        final boolean toggleToUnread = !mailListQueryCallback.isSelectionUnread();

        final MenuItem menuItem = menu.findItem(R.id.toggle_read);
        menuItem.setTitle(toggleToUnread ?
                R.string.message_list_mark_unread_action :
                R.string.message_list_mark_read_action);
        menuItem.setIcon(toggleToUnread ? R.drawable.ic_action_unread_vector :
                R.drawable.ic_action_read_vector);
    }

    // Only the title changes here and the icon is left as it is. When isSelectionStarred is false,
    // the item offers mark as starred.
    private void prepareStarMenuItem(final MailSelectorInterface mailListQueryCallback,
                                     final Menu menu) {
        //noinspection ConstantConditions
        final boolean markAsStarred = !mailListQueryCallback.isSelectionStarred();
        final MenuItem menuItem = menu.findItem(R.id.toggle_star);
        menuItem.setTitle(markAsStarred ? R.string.mark_as_starred : R.string.mark_as_not_starred);
    }

    // Returns true when the id is handled and false for any other id, so the caller can pass it
    // on. Each branch reads the selected ids at the moment it runs, so whether it reads them
    // before or after setAllSelected decides what it sees.
    public boolean onActionItemClicked(final MailListMenuActionHandler mailListMenuActionHandler,
                                       final MailSelectorInterface mailSelectorInterface,
                                       final long accountNumber, final Folder folder,
                                       final int trackingFolderType, final MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.deselect_all:
                deselectAllAndCloseActionMode(mailListMenuActionHandler, mailSelectorInterface);
                // Reads the ids after setAllSelected(false) has run, so it reports whatever the
                // selector returns after clearing.
                callTracker(MailTrackerSections.MAILLIST_DESELECT_ALL, accountNumber,
                        trackingFolderType, mailSelectorInterface.getSelectedIds());
                break;
            case R.id.select_all:
                mailSelectorInterface.setAllSelected(true);
                mailListMenuActionHandler.refreshActionMode();
                // Reads the ids after the selection has been set to all.
                callTracker(MailTrackerSections.MAILLIST_SELECT_ALL, accountNumber,
                        trackingFolderType, mailSelectorInterface.getSelectedIds());
                break;
            case R.id.forward:
                // The empty label means no source tag. The helper acts only when exactly one mail
                // is selected, but the selection is cleared and the action mode closed in every
                // case.
                forwardIfPossible(mailListMenuActionHandler.getActivity(), mailSelectorInterface,
                        accountNumber, trackingFolderType, "");
                deselectAllAndCloseActionMode(mailListMenuActionHandler, mailSelectorInterface);
                break;
            case R.id.reply:
                replyIfPossible(mailListMenuActionHandler.getActivity(), mailSelectorInterface,
                        accountNumber, trackingFolderType, "");
                deselectAllAndCloseActionMode(mailListMenuActionHandler, mailSelectorInterface);
                break;
            case R.id.reply_all:
                replyAllIfPossible(mailListMenuActionHandler.getActivity(), mailSelectorInterface,
                        accountNumber, trackingFolderType, "");
                deselectAllAndCloseActionMode(mailListMenuActionHandler, mailSelectorInterface);
                break;
            case R.id.mark_as_spam:
                // The id set is read before any change. The toast count uses getSelectedCount at
                // the same point, so five selected mails give the plural form for five.
                final Set<Long> selectedSet = mailSelectorInterface.getSelectedIds();
                persistentCommandEnqueuer.setSpam(selectedSet, true);

                final String toast = mailListMenuActionHandler.getResources()
                        .getQuantityString(R.plurals.messages_moved_toast, mailSelectorInterface
                                .getSelectedCount());
                Toast.makeText(context, toast, Toast.LENGTH_LONG).show();

                callTracker(MailTrackerSections.MAILLIST_MARK_AS_SPAM, accountNumber, trackingFolderType,
                        mailSelectorInterface.getSelectedIds());
                // Only this spam branch clears the selection; the not-spam branch leaves it as it
                // is.
                mailSelectorInterface.setAllSelected(false);
                break;
            case R.id.mark_as_not_spam:
                final Set<Long> selectedNotSpam = mailSelectorInterface.getSelectedIds();
                persistentCommandEnqueuer.setSpam(selectedNotSpam, false);

                final String toastNotSpam = mailListMenuActionHandler.getResources()
                        .getQuantityString(R.plurals.messages_moved_toast, mailSelectorInterface
                                .getSelectedCount());
                Toast.makeText(context, toastNotSpam, Toast.LENGTH_LONG).show();

                callTracker(MailTrackerSections.MAILLIST_MARK_AS_NOT_SPAM, accountNumber, trackingFolderType,
                        mailSelectorInterface.getSelectedIds());
                break;
            case R.id.move:
                // folder must be non-null in this branch because getFolderId is called on it. The
                // picker gets the account and the current folder id and is shown in the handler's
                // child fragment manager.
                ChooseFolderDialogFragment.newInstance(accountNumber, folder.getFolderId())
                        .show(mailListMenuActionHandler.getChildFragmentManager(), "ChooseFolderDialogFragment");
                callTracker(MailTrackerSections.MOVE_MAILS_CLICK_ACTION_LIST, accountNumber,
                        trackingFolderType, mailSelectorInterface.getSelectedIds());
                break;
            case R.id.toggle_read:
                // The requested state is the negation of the current one, which matches the title
                // set in prepareReadUnreadToggleMenuItem.
                persistentCommandEnqueuer.toggleUnread(mailSelectorInterface.getSelectedIds(),
                        !mailSelectorInterface.isSelectionUnread());
                callTracker(MailTrackerSections.MAILLIST_TOGGLE_READ, accountNumber, trackingFolderType, mailSelectorInterface.getSelectedIds());
                break;
            case R.id.toggle_star:
                persistentCommandEnqueuer.toggleStar(mailSelectorInterface.getSelectedIds(),
                        !mailSelectorInterface.isSelectionStarred());
                callTracker(MailTrackerSections.MAILLIST_TOGGLE_STAR, accountNumber, trackingFolderType, mailSelectorInterface.getSelectedIds());
                break;
            case R.id.delete:
                // The ids are taken first: deleting ends the selection.
                final Set<Long> deletedIds = mailSelectorInterface.getSelectedIds();
                mailSelectorInterface.deleteSelected();
                callTracker(MailTrackerSections.MAILLIST_DELETE, accountNumber,
                        trackingFolderType, deletedIds);
                break;
            default:
                return false;
        }

        return true;
    }

    // Clears the selection before closing, so the mode ends with nothing selected. Every caller
    // here passes the same true flag.
    private void deselectAllAndCloseActionMode(final MailListMenuActionHandler mailListMenuActionHandler,
                                               final MailSelectorInterface mailSelectorInterface) {
        mailSelectorInterface.setAllSelected(false);
        mailListMenuActionHandler.closeActionModeIfOpen(true);
    }

    // Overload without a label, used by the folder list path.
    private void callTracker(final TrackerSection section, final long accountNumber, final int trackingFolderType, final Set<Long> selectedIds) {
        trackerHelper.trackMailAction(section, trackingFolderType, selectedIds, accountNumber);
    }

    // Labelled overload, used by the search path to pass its source tag.
    private void callTracker(final TrackerSection section, final long accountNumber, final int trackingFolderType, final Set<Long> selectedIds, final String label) {
        trackerHelper.trackMailAction(section, trackingFolderType, selectedIds, accountNumber, label);
    }

    // Search-result version of the click handler. The ids and the folder type are read once at
    // entry and reused for every call, so after select all or deselect all the tracker receives
    // the selection as it was before the change. The folder type lookup blocks the caller before
    // the switch, even for ids that end up returning false.
    public boolean onSearchActionItemClicked(final FragmentActivity activity,
                                             final MailSelectorInterface callback,
                                             final MailListActionMode mailListActionMode,
                                             final long accountId, final MenuItem item) {
        final Set<Long> mailIds = callback.getSelectedIds();
        final int trackingFolderType = getTrackingFolderType(mailIds);
        // Attached to every tracking call in this method, including those made inside the reply
        // and forward helpers.
        final String from = "source=search";
        switch (item.getItemId()) {
            case R.id.select_all:
                callback.setAllSelected(true);
                mailListActionMode.refreshActionMode();
                callTracker(MailTrackerSections.MAILLIST_SELECT_ALL, accountId, trackingFolderType, mailIds, from);
                break;
            case R.id.deselect_all:
                callback.setAllSelected(false);
                mailListActionMode.closeActionModeIfOpen(true);
                callTracker(MailTrackerSections.MAILLIST_DESELECT_ALL, accountId, trackingFolderType, mailIds, from);
                break;
            case R.id.reply:
                replyIfPossible(activity, callback, accountId, trackingFolderType, from);
                callback.setAllSelected(false);
                mailListActionMode.closeActionModeIfOpen(true);
                break;
            case R.id.reply_all:
                replyAllIfPossible(activity, callback, accountId, trackingFolderType, from);
                callback.setAllSelected(false);
                mailListActionMode.closeActionModeIfOpen(true);
                break;
            case R.id.forward:
                forwardIfPossible(activity, callback, accountId, trackingFolderType, from);
                callback.setAllSelected(false);
                mailListActionMode.closeActionModeIfOpen(true);
                break;
            // Unlike the list path, neither spam branch here shows a toast, and both close the
            // action mode without clearing the selection first.
            case R.id.mark_as_spam:
                persistentCommandEnqueuer.setSpam(mailIds, true);
                mailListActionMode.closeActionModeIfOpen(true);
                callTracker(MailTrackerSections.MAILLIST_MARK_AS_SPAM, accountId, trackingFolderType, mailIds, from);
                break;
            case R.id.mark_as_not_spam:
                persistentCommandEnqueuer.setSpam(mailIds, false);
                mailListActionMode.closeActionModeIfOpen(true);
                callTracker(MailTrackerSections.MAILLIST_MARK_AS_NOT_SPAM, accountId, trackingFolderType, mailIds, from);
                break;
            case R.id.toggle_read:
                persistentCommandEnqueuer.toggleUnread(mailIds,
                        !callback.isSelectionUnread());
                callTracker(MailTrackerSections.MAILLIST_TOGGLE_READ, accountId, trackingFolderType, mailIds, from);
                break;
            case R.id.toggle_star:
                persistentCommandEnqueuer.toggleStar(mailIds,
                        !callback.isSelectionStarred());
                callTracker(MailTrackerSections.MAILLIST_TOGGLE_STAR, accountId, trackingFolderType, mailIds, from);
                break;
            case R.id.move:
                // The picker gets folder id -1L instead of a current folder and is shown in the
                // activity's fragment manager.
                ChooseFolderDialogFragment.newInstance(accountId, -1L).show(activity.getSupportFragmentManager(), "ChooseFolderDialogFragment");
                callTracker(MailTrackerSections.MOVE_MAILS_CLICK_ACTION_LIST, accountId, trackingFolderType, mailIds, from);
                break;
            case R.id.delete:
                // mailIds was captured at entry, so tracking still gets the ids of the deleted
                // mails.
                callback.deleteSelected();
                callTracker(MailTrackerSections.MAILLIST_DELETE, accountId, trackingFolderType, mailIds, from);
                break;
            default:
                return false;
        }
        return true;
    }

    // Returns the folder type when the repository gives exactly one, and -101 when it gives none
    // or several. For example, a list of [3] gives 3 and [3, 6] gives -101. join blocks until the
    // query finishes on the common pool, and an exception from the repository surfaces wrapped in
    // a CompletionException.
    private int getTrackingFolderType(final Set<Long> mailIds) {
        // Room reads off the main thread only.
        final List<Integer> folderTypes = CompletableFuture.supplyAsync(() -> mailRepository.getFolderTypesForMailIds(mailIds)).join();
        return folderTypes.size() == 1 ? folderTypes.get(0) : -101;

    }

    // Acts only when exactly one mail is selected: it tracks the forward, then opens compose for
    // that mail's id. With zero or several selected it does nothing.
    private void forwardIfPossible(final FragmentActivity activity, final MailSelectorInterface callback, final long accountId, final int trackingFolderType, final String label) {
        if (callback.getSelectedCount() == 1) {
            trackerHelper.trackMailAction(MailTrackerSections.MAILLIST_FORWARD, trackingFolderType, callback.getSelectedIds(), accountId, label);
            mailComposeStarter.startForwardMessage(activity, callback.getSelectedIds().iterator().next());
        }
    }

    // Follows the same single-selection rule as forward, tracking and then opening a reply all.
    private void replyAllIfPossible(final FragmentActivity activity, final MailSelectorInterface callback, final long accountId, final int trackingFolderType, final String label) {
        if (callback.getSelectedCount() == 1) {
            trackerHelper.trackMailAction(MailTrackerSections.MAILLIST_REPLY_ALL, trackingFolderType, callback.getSelectedIds(), accountId, label);
            mailComposeStarter.startReplyAllMessage(activity, callback.getSelectedIds().iterator().next());
        }
    }

    // Follows the same single-selection rule, tracking and then opening a plain reply.
    private void replyIfPossible(final FragmentActivity activity, final MailSelectorInterface callback, final long accountId, final int trackingFolderType, final String label) {
        if (callback.getSelectedCount() == 1) {
            trackerHelper.trackMailAction(MailTrackerSections.MAILLIST_REPLY, trackingFolderType, callback.getSelectedIds(), accountId, label);
            mailComposeStarter.startReplyMessage(activity, callback.getSelectedIds().iterator().next());
        }
    }
}
