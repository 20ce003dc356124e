/*
 * Shows one mail, or one inbox ad, inside a page: the header fields, the sender avatar, trust seal
 * and logo, an HTML body in a WebView, the attachment list, PGP signature and key import widgets,
 * and an optional smart-inbox header fragment. onViewCreated reads the mail from saved state or
 * arguments, initializeViewModel creates the view model and subscribes a LiveData observer for
 * each piece of the screen, and loadMail then makes those observers render. Building the options
 * menu counts as the page becoming visible, which marks the mail read, tracks it and starts
 * loading the body URL. The fields fragmentVisible, mailBodyShown and menuAction hold that
 * visibility state across callbacks. The host activity must extend BaseActivity and implement
 * MailViewFragmentCallback, and views are bound in onCreateView before any observer touches them.
 */
package com.meltarix.portal.ui.maildetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.QuickContactBadge;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment;
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.login.view.MailViewAttachmentSnackbar;
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.cloud.SlimErrorType;
import com.meltarix.portal.cloud.SmartDriveActivityHelper;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.event.PublicKeyAttachmentEvent;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.IntentHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.model.MessageType;
import com.meltarix.portal.smartinbox.SmartHeaderType;
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderCallback;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.MailListTrackerSections;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.attachment.bottomview.AttachmentItemClickListener;
import com.meltarix.portal.ui.attachment.bottomview.AttachmentItemDecorator;
import com.meltarix.portal.ui.attachment.bottomview.AttachmentListItemRepresentation;
import com.meltarix.portal.ui.attachment.bottomview.AttachmentRecyclerViewAdapter;
import com.meltarix.portal.ui.attachment.bottomview.SaveToFileIconState;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentSaveToCloudEvent;
import com.meltarix.portal.ui.dialog.AskToSendDispositionConfirmationDialogFragment;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.maildetails.mailheader.RfcHeaderDialogFragment;
import com.meltarix.portal.ui.maildetails.viewitem.AskForPasswordViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.InboxAdViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.MailBodyItem;
import com.meltarix.portal.ui.maildetails.viewitem.MailViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.PgpSignatureViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.PublicKeyImportWidgetItem;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.OpenedFrom;
import com.meltarix.portal.util.viewmodel.EventObserver;

import de.web.mobile.android.mail.R;

import dagger.Lazy;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Displays a single mail.
 */
@SuppressWarnings("PMD.GodClass")
public class MailViewFragment extends Fragment implements ScrollNotifier.ScrollListener,
        AskToSendDispositionConfirmationDialogFragment.ConfirmationCallback,
        ChooseFolderDialogFragment.OnFolderChosenInterface,
        UnsubscribeNewsletterConsentCallback,
        MenuItem.OnMenuItemClickListener, NewsletterSmartViewFragment.NewsletterSmartViewCallback,
        AttachmentItemClickListener,
        ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener, PublicKeyImportDialogFragment.Listener,
        SmartInboxHeaderCallback {

    public static final String CONTENT_TYPE = "text/html";

    /**
     * Charset passed with every HTML string that loadDataWithBaseURL puts into the WebView, both
     * for text bodies and for the decryption error body.
     */
    private static final String ENCODING = "utf-8";

    /**
     * Bundle keys shared by the arguments built in newInstance and the saved state written in
     * onSaveInstanceState, so onViewCreated reads either source with the same code.
     */
    private static final String MAIL_OBJECT = "MailViewFragment.Mail";

    private static final String MAIL_BODY_SHOWN_KEY = "MailViewFragment.MailBodyShown";

    private static final String FOLDER_OPENED_KEY = "MailViewFragment.folderOpened";

    private static final String FOLDER_ORIGIN = "MailViewFragment.folderOrigin";

    private static final String PGA_MAIL_ID_FOR_TRACK_KEY = "MailViewFragment.pgaMailIdForTrack";

    /**
     * Prefix for child fragment tags; the mail UID is appended so each mail's smart header
     * fragment gets its own tag, e.g. UID 42 gives "SMART_VIEW_FRAGMENT_TAG_42".
     */
    private static final String SMART_VIEW_FRAGMENT_TAG = "SMART_VIEW_FRAGMENT_TAG_";

    /**
     * isFileUri compares a scheme with startsWith, so any scheme that begins with these letters
     * counts as a file URI.
     */
    private static final String FILE_SCHEME = "file";

    /**
     * Numerator of the text zoom ratio used in configureWebView; together with UNSTYLED_FONT_SIZE
     * it scales the default zoom by 14/13 before the system font scale is applied.
     */
    private static final int DESIRED_FONT_SIZE = 14;

    private static final int UNSTYLED_FONT_SIZE = 13;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Header container; the scroll view is told not to intercept touches on it, and
     * onNotifierScroll measures it against the scroll view.
     */
    private RelativeLayout layMVFRoot;

    /**
     * The injected fields below are filled by the application component in onCreate and stay null
     * until that call.
     */
    @Inject
    CommandFactory commandFactory;

    @Inject
    ContactBadgeHelper contactBadgeHelper;

    @Inject
    Contacts contacts;

    @Inject
    Context context;

    @Inject
    WebviewDayNightHandler webviewDayNightHandler;

    @Inject
    ConfirmDeletePreferences confirmDeletePreferences;

    @Inject
    InboxAdTrackerHelper inboxAdTrackerHelper;

    @Inject
    FeatureManager featureManager;

    @Inject
    MailComposeStarter mailComposeStarter;

    @Inject
    CustomTabsLauncher customTabsLauncher;

    @Inject
    FolderManagerOpener folderManagerOpener;

    @Inject
    SmartInboxViewFragmentFactory smartInboxViewFragmentFactory;

    @Inject
    CrashManager crashManager;

    /**
     * Wrapped in Lazy, so the sanitizer is created only on the first get(), which happens when a
     * link is shown, copied, shared or retried in openUrl.
     */
    @Inject
    Lazy<WebViewHitResultUrlSanitizer> webViewHitResultUrlSanitizer;

    @Inject
    Preferences preferences;

    /**
     * Created in initializeViewModel during onViewCreated; click listeners set up in onCreateView
     * only reach it later, when the user taps.
     */
    protected MailViewFragmentViewModel mailViewModel;

    /**
     * Set to true only in fragmentMadeVisible and never set back; it gates the activity callbacks,
     * the long snackbars and the password dialog.
     */
    private boolean fragmentVisible = false;

    /**
     * Set when a password was asked for while the page was hidden; fragmentMadeVisible then calls
     * loadMail again so the request comes back while the page is shown.
     */
    private boolean loadWhenFragmentBecomesVisible = false;

    /**
     * Taken from the menu in onPrepareOptionsMenu, so it is null until the menu has been prepared
     * once, which is why initInboxAdViews checks it.
     */
    private MenuItem menuItemStar;

    /**
     * Set to null in onDestroyView; onResume and onPause check for null before touching the timer.
     */
    private MessageWebView webView;

    /**
     * Guards initMail so the header is filled only from the first mail emission; later emissions
     * still refresh the attachment button and the smart header.
     */
    private boolean isInitialized;

    private TextView labelSubject;

    private TextView labelTimestamp;

    private TextView senderTextView;

    private ViewGroup detailsView;

    private TextView fromView;

    private TextView replyToView;

    private ViewGroup replyToViewGroup;

    private ViewGroup toViewGroup;

    private TextView toView;

    private ViewGroup ccViewGroup;

    private TextView ccView;

    private ViewGroup bccViewGroup;

    private TextView bccView;

    private LinearLayout loadingView;

    private TextView loadingTextView;

    private ImageView trustedLogoView;

    private ImageView trustedSealView;

    private ViewGroup keyImportRequest;

    private Button showExternalContentView;

    private Button showExternalContentAlwaysView;

    private View showMailRfcHeadersView;

    private Button attachmentsButton;

    private ImageView pgpIconView;

    private ImageView priorityIcon;

    private TextView txtMailEmptyText;

    private TextView txtSignature;

    private View signatureDivider;

    private MessageScrollView scrollView;

    private TextView showDetailsText;

    private TextView pgpInvitationText;

    private Button acceptKeyButton;

    private View keyImportLockImage;

    private View keyImportProgress;

    /**
     * Whether the body URL may be loaded now; it comes from the arguments or saved state and is
     * turned on for good by scheduleWebViewLoadingUrl.
     */
    private boolean mailBodyShown = false;

    View fragmentRootView;

    /**
     * Starts true; mailDisplayedToUser sets it to false when no smart header fragment exists yet,
     * and onSmartHeaderLiveData then reports the page as visible once that fragment is attached.
     */
    private boolean onSmartHeaderVisibleHandled = true;

    private RecyclerView attachmentRecyclerView;

    private View attachmentsSeparator;

    private FloatingActionButton replyButton;

    private Folder folder;

    /**
     * True while a handled menu item is being processed; the menu rebuild that follows skips
     * fragmentMadeVisible once, so visibility work such as marking read and tracking is not
     * repeated.
     */
    private boolean menuAction = false;

    /**
     * The last snackbar from showLongSnackBar, dismissed before the next one so they do not queue
     * up.
     */
    private Snackbar snackbar;
    /**
     * Once true, the force light mode menu item stays hidden for this fragment.
     */
    private boolean forceAppliedLightMode = false;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Holds the type, file path and message of the attachment snackbar; onSaveInstanceState saves
     * these and onViewCreated rebuilds the snackbar from them.
     */
    private final MailViewAttachmentSnackbar mailViewAttachmentSnackbar = new MailViewAttachmentSnackbar();
    /**
     * Created on the first attachment list for a valid account; it stays null before that.
     */
    private AttachmentRecyclerViewAdapter attachmentsAdapter;

    /**
     * -1 when neither saved state nor arguments carry an id; passed to trackPGAMail once the page
     * is shown.
     */
    private long pgaMailIdForTrack = -1;

    private QuickContactBadge contactPicture;

    /**
     * Forwards the opening and closing of the action bar overflow menu to the view model; it is
     * added in onResume, removed in onPause, and its stored state lets onCreateOptionsMenu open
     * the menu again.
     */
    private final ActionBar.OnMenuVisibilityListener onMenuVisibilityListener = visible ->
            mailViewModel.onMenuChange(visible);

    public static MailViewFragment newInstance(Mail mail, boolean mailBodyShown, Folder folder,
            OpenedFrom folderOrigin, long pgaMailIdForTrack) {
        // The origin enum is stored by its int value and mapped back with getOpenedFromByValue in
        // onViewCreated; the mail and folder are stored as parcelables.
        MailViewFragment fragment = new MailViewFragment();

        Bundle args = new Bundle();
        args.putParcelable(MAIL_OBJECT, mail);
        args.putBoolean(MAIL_BODY_SHOWN_KEY, mailBodyShown);
        args.putParcelable(FOLDER_OPENED_KEY, folder);
        args.putInt(FOLDER_ORIGIN, folderOrigin.getValue());
        args.putLong(PGA_MAIL_ID_FOR_TRACK_KEY, pgaMailIdForTrack);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before anything else, because the fields used from here on are
        // injected.
        ComponentProvider.getApplicationComponent().inject(this);
        setHasOptionsMenu(true);

        // Saved state wins over the arguments, so a tracked id that was stored at save time
        // survives recreation; both reads fall back to -1.
        if (savedInstanceState != null) {
            pgaMailIdForTrack = savedInstanceState.getLong(PGA_MAIL_ID_FOR_TRACK_KEY, -1);
        } else if (getArguments() != null) {
            pgaMailIdForTrack = getArguments().getLong(PGA_MAIL_ID_FOR_TRACK_KEY, -1);
        }

        // The host activity type is checked here, after onAttach has already checked for the
        // callback interface, so a wrong host fails before any view is built.
        if (!(getActivity() instanceof BaseActivity)) {
            throw new IllegalStateException("add this callback to an Activity which extends from BaseActivity!");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // onAttach runs before onCreate, so activityCallback is set before any mail can load; a
        // host without the interface fails at once.
        if (activity instanceof MailViewFragmentCallback) {
           activityCallback = (MailViewFragmentCallback) activity;
        } else {
            throw new IllegalStateException("add this callback to an Activity which implements MailViewFragmentCallback!");
        }
    }

    private void initializeViewModel(Mail mail, OpenedFrom openedFrom) {
        // The factory reads the folder field, so callers must assign folder first, as
        // onViewCreated does; ViewModelProvider scoped to this fragment reuses an existing view
        // model across recreation and uses the factory only when it creates one.
        MailViewFragmentViewModelFactory factory = new MailViewFragmentViewModelFactory(mail, folder);
        mailViewModel = new ViewModelProvider(this, factory).get(MailViewFragmentViewModel.class);

        // Every observer is bound to the view lifecycle owner, so it stops in onDestroyView and is
        // registered again when the view is recreated.
        mailViewModel.getMailLiveData().observe(getViewLifecycleOwner(), this::displayMail);

        mailViewModel.getInboxAdLiveData().observe(getViewLifecycleOwner(), this::initInboxAdViews);

        mailViewModel.getKeyImportWidgetLiveData().observe(getViewLifecycleOwner(), this::handleKeyImportWidget);

        mailViewModel.getMessageLiveData().observe(getViewLifecycleOwner(), this::showLongSnackBar);

        mailViewModel.getMailBodyItem().observe(getViewLifecycleOwner(), this::displayBody);

        mailViewModel.getPgpSignatureLiveData().observe(getViewLifecycleOwner(), this::displayPgpSignature);

        mailViewModel.getLoadExternalContent().observe(getViewLifecycleOwner(), this::setLoadExternalContent);

        mailViewModel.getLoadExternalContentView().observe(getViewLifecycleOwner(),
                visibility -> showExternalContentView.setVisibility(visibility));

        mailViewModel.getLoadExternalContentAlwaysView().observe(getViewLifecycleOwner(),
                visibility -> showExternalContentAlwaysView.setVisibility(visibility));

        mailViewModel.getDispositionNotification().observe(getViewLifecycleOwner(), this::showDispositionNotification);

        mailViewModel.getDispositionNotificationHandledLiveData().observe(getViewLifecycleOwner(),
                this::showDispositionNotificationHandled);

        mailViewModel.getUnsubscribeUriEvent().observe(getViewLifecycleOwner(),
                new EventObserver<>(this::openUnsubscribeChromeTab));

        mailViewModel.getSaveAttachmentToFileStatusLiveData().observe(getViewLifecycleOwner(),
                new EventObserver<>(this::handleSaveAttachmentToFileStatus));

        mailViewModel.getSaveToCloudLiveData().observe(getViewLifecycleOwner(),
                new EventObserver<>(this::openSaveToCloudDialog));

        mailViewModel.getAttachmentErrorLiveData().observe(getViewLifecycleOwner(),
                new EventObserver<>(this::displayAttachmentErrorMessage));

        mailViewModel.getAttachmentsLiveData().observe(getViewLifecycleOwner(),
                this::setupAttachmentRecyclerView);

        mailViewModel.getPgpKeyImportLiveData().observe(getViewLifecycleOwner(),
                new EventObserver<>(this::handlePgpKeyImportEvent));

        mailViewModel.getSmartHeaderInfoLiveData().observe(getViewLifecycleOwner(),
                new EventObserver<>(this::onSmartHeaderLiveData));

        // The signature divider follows the loading state too; a text resource id of zero or less
        // clears the text instead of looking up a string.
        mailViewModel.getLoadingViewLiveData().observe(getViewLifecycleOwner(), loadingViewItem -> {
            Timber.d("Loading view for mail.id: %s, new showLoading state: %s", mail.getId(),
                    loadingViewItem.getShowLoading());
            loadingView.setVisibility(loadingViewItem.getShowLoading() ? View.VISIBLE : View.GONE);
            signatureDivider.setVisibility(loadingViewItem.getShowLoading() ? View.VISIBLE : View.GONE);
            if (loadingViewItem.getLoadingViewText() > 0) {
                loadingTextView.setText(loadingViewItem.getLoadingViewText());
            } else {
                loadingTextView.setText("");
            }
        });

        mailViewModel.getDecryptionErrorLiveData().observe(getViewLifecycleOwner(), decryptionErrorViewItem -> {
            ColoredSnackbar.make(coordinatorLayout, decryptionErrorViewItem.getErrorMessage(),
                    Snackbar.LENGTH_INDEFINITE).show();
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL("http://", decryptionErrorViewItem.getMessageBody(),
                    "text/html", ENCODING, null);
        });

        mailViewModel.getAskForPasswordViewItemLiveData().observe(getViewLifecycleOwner(), this::onAskForPrivateKeyPassword);

        // Each emission shows a new activation dialog for the mail's account in the child fragment
        // manager.
        mailViewModel.getAskForPgpActivationView().observe(
                getViewLifecycleOwner(),
                event -> ActivatePGPOnMobileDialogFragment
                        .newInstance(mail.getAccountId(), context)
                        .show(getChildFragmentManager(), "ActivatePGPOnMobileDialogFragment")
        );

        // Pushes the current visibility and origin after all observers exist; a fragment that has
        // not been shown yet passes false here.
        mailViewModel.setFragmentVisible(fragmentVisible);
        mailViewModel.setFolderOfOrigin(openedFrom);
    }

    private void handleKeyImportWidget(PublicKeyImportWidgetItem publicKeyImportWidgetItem) {
        // The hidden widget becomes INVISIBLE, keeping its space, while onCreateView starts it as
        // GONE; the lock image and the progress view swap places while the key loads.
        if (publicKeyImportWidgetItem.getShowKeyWidget()) {
            keyImportRequest.setVisibility(View.VISIBLE);
        } else {
            keyImportRequest.setVisibility(View.INVISIBLE);
        }

        if (publicKeyImportWidgetItem.isKeyLoading()) {
            keyImportLockImage.setVisibility(View.INVISIBLE);
            keyImportProgress.setVisibility(View.VISIBLE);
        } else {
            keyImportLockImage.setVisibility(View.VISIBLE);
            keyImportProgress.setVisibility(View.INVISIBLE);
        }
        pgpInvitationText.setText(getString(R.string.pgp_invitation_text,
                publicKeyImportWidgetItem.getKeySender()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is only scheduled when a WebView exists, because onDestroyView sets the field
        // to null.
        if (webView != null) {
            webView.scheduleTimer();
        }

        setupMenuVisibilityListener();

    }

    private void updateContactBadge(MailViewItem mailViewItem) {
        // The cached contact picture URI wins; the item's own URI is used only when the cache has
        // none, and the AtomicReference lets the lambda replace the value.
        AtomicReference<Uri> contactPictureUri = new AtomicReference<>(
                contactBadgeHelper.findCachedContactPictureUri(mailViewItem.getFrom()));

        if (contactPictureUri.get() == null) {
            mailViewItem.getContactPictureUri().ifPresent(contactPictureUri::set);
        }

        // A null URI still works, because displayContactImage uses the generated letter drawable
        // as placeholder and error image.
        displayContactImage(mailViewItem.getSender(), mailViewItem.getContactColor(), contactPictureUri.get());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Decryption is cancelled whenever the page pauses; a later loadMail, for example from
        // fragmentMadeVisible, starts it again.
        mailViewModel.cancelDecryption();
        if (webView != null) {
            webView.cancelTimer();
        }
        removeMenuVisibilityListener();
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down before super and the field set to null, so onResume and onPause
        // skip it while the view is gone.
        webView.removeAllViews();
        webView.destroyDrawingCache();
        webView.clearHistory();
        webView.destroy();
        webView = null;
        super.onDestroyView();
        scrollView.removeScrollListener(this);
    }

    @Override
    public void onNotifierScroll(final int y) {
        Rect scrollBounds = new Rect();
        scrollView.offsetDescendantRectToMyCoords(layMVFRoot, scrollBounds);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the view model's current mail rather than the argument, plus the attachment
        // snackbar fields under literal keys that onViewCreated reads back.
        outState.putParcelable(MAIL_OBJECT, mailViewModel.getCurrentMail());
        outState.putBoolean(MAIL_BODY_SHOWN_KEY, mailBodyShown);
        outState.putParcelable(FOLDER_OPENED_KEY, folder);
        outState.putLong(PGA_MAIL_ID_FOR_TRACK_KEY, pgaMailIdForTrack);
        outState.putSerializable("attachment_snackbar_type", mailViewAttachmentSnackbar.type);
        outState.putString("attachment_snackbar_action_filepath", mailViewAttachmentSnackbar.filePath);
        outState.putString("attachment_snackbar_message", mailViewAttachmentSnackbar.message);
        outState.putInt(FOLDER_ORIGIN, mailViewModel.getFolderOfOrigin().getValue());
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state is used only when it belongs to this page's mail; otherwise the arguments
        // are used, as on a first start.
        if (savedInstanceState != null && isOwnState(savedInstanceState)) {
            mailBodyShown = savedInstanceState.getBoolean(MAIL_BODY_SHOWN_KEY, false);
            folder = savedInstanceState.getParcelable(FOLDER_OPENED_KEY);
            OpenedFrom folderOrigin = OpenedFrom
                    .getOpenedFromByValue(savedInstanceState.getInt(FOLDER_ORIGIN));
            // initializeViewModel reads the folder field, so folder is assigned above before this
            // call.
            initializeViewModel(savedInstanceState.getParcelable(MAIL_OBJECT),
                    folderOrigin);
            // restore snackbar if app was restarted
            final MailViewAttachmentSnackbar.Type type = (MailViewAttachmentSnackbar.Type) savedInstanceState.getSerializable("attachment_snackbar_type");
            // The snackbar is restored only when a type was saved; a download snackbar gets 6000
            // ms, and its action tracks the folder open and opens the saved file's folder.
            if (type != null) {
                final String filepath = savedInstanceState.getString("attachment_snackbar_action_filepath");
                final String msg = savedInstanceState.getString("attachment_snackbar_message");
                final Snackbar snackbar = ColoredSnackbar.make(coordinatorLayout, msg,
                        (type == MailViewAttachmentSnackbar.Type.ATTACHMENT_DOWNLOAD)
                                ? 6000 : Snackbar.LENGTH_LONG);
                mailViewAttachmentSnackbar.showSnackbar(snackbar, msg, filepath, type,
                        R.string.snackbar_action_attachment_downloaded,
                        (filePathFromSnackbar) -> {
                            mailViewModel.trackMailAction(
                                    MailTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN);
                            launchExternalFolder(filePathFromSnackbar);
                            return null;
                        });
            }
        } else if (getArguments() != null) {
            mailBodyShown = getArguments().getBoolean(MAIL_BODY_SHOWN_KEY, false);
            folder = getArguments().getParcelable(FOLDER_OPENED_KEY);
            OpenedFrom folderOrigin = OpenedFrom
                    .getOpenedFromByValue(getArguments().getInt(FOLDER_ORIGIN));
            initializeViewModel(getArguments().getParcelable(MAIL_OBJECT),
                    folderOrigin);
        }
        // Runs on every view creation; the observers registered above render whatever the load
        // emits.
        mailViewModel.loadMail();
    }

    /**
     * Whether the saved state is of this page's mail: the pager hands a page made again in another place (the
     * folder's mails moved) the state saved in that place, of another mail.
     */
    private boolean isOwnState(Bundle savedInstanceState) {
        // True when the saved state has no mail or the page has no arguments; otherwise the ids
        // are compared, e.g. a page made for mail 7 given state of mail 9 returns false and falls
        // back to its arguments.
        Mail saved = savedInstanceState.getParcelable(MAIL_OBJECT);
        return saved == null || getArguments() == null || saved.getId().equals(getPageMailId());
    }

    /** The id of the mail this page was made for. */
    Long getPageMailId() {
        // Null when there are no arguments or they hold no mail.
        Mail mail = getArguments() == null ? null : getArguments().getParcelable(MAIL_OBJECT);
        return mail == null ? null : mail.getId();
    }

    private void setupAttachmentRecyclerView(List<AttachmentListItemRepresentation> attachments) {
        // Nothing is shown until the view model has a valid account id, i.e. one above -1.
        if (mailViewModel.getAccountId() > -1L) {
            if (attachmentsAdapter == null) {
                // Created once; saving to the cloud is offered only for unencrypted mails when the
                // cloud feature is available, and the encryption flag is passed on as well.
                attachmentsAdapter = new AttachmentRecyclerViewAdapter(commandFactory, this,
                        !mailViewModel.isMailEncrypted() && mailViewModel.isCloudFeatureAvailable(),
                        mailViewModel.isMailEncrypted());
                attachmentRecyclerView.setAdapter(attachmentsAdapter);
            }
            attachmentsAdapter.submitList(attachments);
            // The list and its separator are shown only when the list is not empty.
            updateAttachmentRecyclerviewVisibility(!attachments.isEmpty());
        }
    }

    private void handlePgpKeyImportEvent(PublicKeyAttachmentEvent publicKeyAttachmentEvent) {
        FileInputStream fis = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            Context applicationContext = ComponentProvider.getApplicationComponent().getApplicationContext();
            ContentResolver contentResolver = applicationContext.getContentResolver();
            // Opens the attachment URI read-only through the application context's resolver;
            // requireNonNull turns a null descriptor into a NullPointerException, which the
            // IOException handler below does not catch, though the finally block still runs.
            parcelFileDescriptor = contentResolver.openFileDescriptor(publicKeyAttachmentEvent.getUri(), "r");
            Objects.requireNonNull(parcelFileDescriptor);
            FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
            fis = new FileInputStream(fd);
            PGPKeyRingCollectionWrapper keyCollection = PGPKeyRingCollectionWrapper.read(fis);
            List<PGPKeyRingWrapper> keyRings = keyCollection.getKeyRings();

            // Three outcomes: no key rings shows a failure message; more than one ring, or a
            // single ring whose master key is not public, shows the "only one key" message;
            // exactly one public ring opens the import dialog for the attachment's account.
            if (keyRings.isEmpty()) {
                showLongSnackBar(R.string.pgp_public_key_import_failed);
            } else if (keyRings.size() != 1 ||
                    !"public".equals(keyRings.get(0).getMasterKey().getType())) {
                // the import dialog is only shown for exactly one public key
                showLongSnackBar(R.string.pgp_key_import_only_one_key);
            } else {
                PublicKeyImportDialogFragment importDialog = PublicKeyImportDialogFragment.newInstance(
                        publicKeyAttachmentEvent.getAttachment().getAccountId(),
                        keyRings.get(0));
                importDialog.show(getChildFragmentManager(), "PublicKeyImportDialogFragment");
            }
        } catch (IOException e) {
            showLongSnackBar(R.string.pgp_public_key_read_failed);
            Timber.i(e, "Error while trying to read public key");
        } finally {
            // Both the stream and the descriptor are closed whatever happened above; a failed
            // close is only logged.
            Io.closeQuietly(fis);
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    Timber.i(e, "Error while closing public key file descriptor");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run first, because every line after it uses the bound view fields.
        fragmentRootView = inflater.inflate(R.layout.mail_view_fragment, container, false);
        initViews(fragmentRootView);
        scrollView.addScrollListener(this);

        // The key import widget starts hidden until the view model asks for it through
        // handleKeyImportWidget.
        keyImportRequest.setVisibility(View.GONE);
        acceptKeyButton.setOnClickListener(v -> mailViewModel.downloadAndImportPublicKey());

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Every link the body tries to open goes through MessageWebViewWebClient instead of
        // loading inside the WebView.
        webView.setWebViewClient(new MessageWebViewWebClient());

        setUpWebViewTitleBar();
        configureWebView();

        // The scroll view gets the WebView as its inner scrollable child and the header container
        // as a view whose touches it must not intercept.
        scrollView.setInnerScrollableView(webView);
        scrollView.setNonInterseptableView(layMVFRoot);
        setExternalContentDescriptionIcon(fragmentRootView);
        return fragmentRootView;
    }

    private void initViews(View fragmentView) {
        // Binds every view field from the inflated layout; the methods called at the end rely on
        // these fields being set.
        webView = fragmentView.findViewById(R.id.messageView);
        acceptKeyButton = fragmentView.findViewById(R.id.key_found_accept);
        pgpInvitationText = fragmentView.findViewById(R.id.pgp_invitation_text);
        keyImportProgress = fragmentView.findViewById(R.id.progress);
        keyImportLockImage = fragmentView.findViewById(R.id.lock_image);
        labelSubject = fragmentView.findViewById(R.id.label_subject);
        labelTimestamp = fragmentView.findViewById(R.id.label_timestamp);
        detailsView = fragmentView.findViewById(R.id.details);
        fromView = fragmentView.findViewById(R.id.txtFrom);
        replyToView = fragmentView.findViewById(R.id.txt_reply_to);
        replyToViewGroup = fragmentView.findViewById(R.id.reply_to_row);
        toViewGroup = fragmentView.findViewById(R.id.to_row);
        toView = fragmentView.findViewById(R.id.to);
        ccViewGroup = fragmentView.findViewById(R.id.cc_row);
        ccView = fragmentView.findViewById(R.id.cc);
        bccViewGroup = fragmentView.findViewById(R.id.bcc_row);
        bccView = fragmentView.findViewById(R.id.bcc);
        loadingView = fragmentView.findViewById(R.id.layLoading);
        loadingTextView = fragmentView.findViewById(R.id.txtLoadingProgress);
        trustedLogoView = fragmentView.findViewById(R.id.trusted_logo);
        trustedSealView = fragmentView.findViewById(R.id.trusted_seal);
        senderTextView = fragmentView.findViewById(R.id.sender_text);
        keyImportRequest = fragmentView.findViewById(R.id.key_import_request);
        showExternalContentView = fragmentView.findViewById(R.id.show_external_content);
        showExternalContentAlwaysView = fragmentView.findViewById(R.id.show_external_content_always);
        attachmentsButton = fragmentView.findViewById(R.id.attachmentsButton);
        txtMailEmptyText = fragmentView.findViewById(R.id.txtMailEmptyText);
        pgpIconView = fragmentView.findViewById(R.id.pgp_icon);
        priorityIcon = fragmentView.findViewById(R.id.priority_icon);
        txtSignature = fragmentView.findViewById(R.id.txtSignature);
        layMVFRoot = fragmentView.findViewById(R.id.layMVFcontainer);
        scrollView = fragmentView.findViewById(R.id.scroll_view);
        contactPicture = fragmentView.findViewById(R.id.contact_avatar);
        showDetailsText = fragmentView.findViewById(R.id.show_details);
        signatureDivider = fragmentView.findViewById(R.id.signatureDivider);
        showMailRfcHeadersView = fragmentView.findViewById(R.id.layMailRfcHeadersButton);
        attachmentRecyclerView = fragmentView.findViewById(R.id.attachmentsRecyclerView);
        attachmentsSeparator = fragmentView.findViewById(R.id.attachmentsSeparator);
        replyButton = fragmentView.findViewById(R.id.fab_reply);
        coordinatorLayout = fragmentView.findViewById(R.id.mail_view_coordinator);

        initAttachmentRecyclerView();
        attachmentsButton.setOnClickListener(v -> onAttachmentsClipIconClicked());

        setUpMailDetailsTouchListeners(fragmentView);

        // The RFC header dialog reads the mail and account ids at click time, so it uses whatever
        // mail the view model holds then.
        showMailRfcHeadersView.setOnClickListener(v -> {
            DialogFragment rfcDialog = RfcHeaderDialogFragment.newInstance(mailViewModel.getMailId(),
                    mailViewModel.getAccountId());
            rfcDialog.show(getChildFragmentManager(), "RfcHeaderFragment");
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUpMailDetailsTouchListeners(View fragmentView) {
        // Both the details label and the whole details section toggle the expanded header; the
        // touch listener also gets the scroll view.
        View detailsSection = fragmentView.findViewById(R.id.mail_details);
        showDetailsText.setOnClickListener(v -> handleDetailsClick());
        detailsSection.setOnClickListener(v -> handleDetailsClick());
        detailsSection.setOnTouchListener(new MailDetailsOnTouchListener(requireContext(), scrollView));
    }

    private void handleDetailsClick() {
        // Flips between VISIBLE and GONE; the RFC header button follows the same state except for
        // inbox ads, and the label is chosen from the state after the flip.
        int detailsViewVisibility = detailsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        detailsView.setVisibility(detailsViewVisibility);
        if(!mailViewModel.isInboxAd()) {
            showMailRfcHeadersView.setVisibility(detailsViewVisibility);
        }
        showDetailsText.setText(detailsView.getVisibility() == View.VISIBLE ? R.string.hide_details : R.string.show_details);

        // Tracked on every toggle, opening and closing alike.
        mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_EXPAND_HEADER);
    }

    private void onAttachmentsClipIconClicked() {
        // Scrolls so the top of the attachment list reaches the top of the scroll view.
        scrollView.smoothScrollTo(0, attachmentRecyclerView.getTop());
        mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENTLIST);
    }

    private void initAttachmentRecyclerView() {
        attachmentRecyclerView.addItemDecoration(new AttachmentItemDecorator(context,
                R.color.grey,
                R.dimen.attachment_divider_padding_left,
                R.dimen.attachment_divider_height));
    }

    private void setExternalContentDescriptionIcon(final View fragmentRootView) {
        final Context context = fragmentRootView.getContext();
        // Both external content buttons get the same icon at their start side, with its own
        // bounds.
        final Drawable showImagesIcon = AppCompatResources.getDrawable(context, R.drawable.ic_show_images);
        showExternalContentAlwaysView.setCompoundDrawablesWithIntrinsicBounds(showImagesIcon, null, null, null);
        showExternalContentView.setCompoundDrawablesWithIntrinsicBounds(showImagesIcon, null, null, null);
    }

    /**
     * Configures the WebView's settings.
     */
    private void configureWebView() {
        WebSettings webViewSettings = webView.getSettings();
        //Configure text-size in webView
        float newTextZoom = getResources().getConfiguration().fontScale;
        newTextZoom = webViewSettings.getTextZoom() * DESIRED_FONT_SIZE / UNSTYLED_FONT_SIZE * newTextZoom;
        // JavaScript stays off for mail bodies; loadInboxAdBody turns it on in the same settings
        // object for ads.
        webViewSettings.setJavaScriptEnabled(false);
        webViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webViewSettings.setTextZoom((int) newTextZoom);
        webViewSettings.setSupportZoom(true);
        webViewSettings.setBuiltInZoomControls(true);
        webViewSettings.setDisplayZoomControls(false);
        webViewSettings.setLoadWithOverviewMode(true);
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setAllowFileAccess(true);
        webViewSettings.setAllowUniversalAccessFromFileURLs(false);
        webViewSettings.setAllowFileAccessFromFileURLs(false);
        webViewSettings.setAllowContentAccess(true);

        // Registering the WebView lets long presses reach onCreateContextMenu, which builds its
        // menu from the hit test result.
        registerForContextMenu(webView);

        // Applied last so the day and night setting works on the fully configured settings.
        webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(getResources(), webView.getSettings());
    }

    private void displayPgpSignature(PgpSignatureViewItem pgpSignatureViewItem) {
        txtSignature.setText(pgpSignatureViewItem.getSignatureTitle());
        txtSignature.setVisibility(View.VISIBLE);
        // Tapping the signature line shows the same title again as a long toast.
        txtSignature.setOnClickListener(v -> Toast.makeText(context,
                pgpSignatureViewItem.getSignatureTitle(), Toast.LENGTH_LONG).show());
        signatureDivider.setVisibility(View.VISIBLE);
    }

    private void setLoadExternalContent(boolean loadExternalContent) {
        WebSettings webviewSettings = webView.getSettings();
        // Network loads and automatic image loading are switched together, so blocked external
        // content also means no remote images.
        webviewSettings.setBlockNetworkLoads(!loadExternalContent);
        webviewSettings.setLoadsImagesAutomatically(loadExternalContent);
    }

    private void setUpWebViewTitleBar() {
        // Showing content once records the choice for this mail, reloads the body with the new
        // settings, swaps the buttons and starts downloading inline attachments.
        showExternalContentView.setOnClickListener(view -> {
            mailViewModel.setLoadExternalContentForMail();
            webView.reload();
            showExternalContentView.setVisibility(View.GONE);
            showExternalContentAlwaysView.setVisibility(View.VISIBLE);
            mailViewModel.triggerInlineAttachmentDownload();
            mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_SHOW_EXTERNAL_CONTENT);
        });
        // The "always" button only adds the sender to the known senders; the button visibility
        // then changes through the view model's LiveData.
        showExternalContentAlwaysView.setOnClickListener(view -> {

            mailViewModel.addSenderToKnownDatabase();
            mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_SHOW_EXTERNAL_CONTENT_ALWAYS);
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The helper decides each item's visibility from the folder type, the ad flag, spam folder
        // availability, encryption and whether the mail is an unsubscribeable newsletter.
        MailViewMenuItemHelper mailViewMenuItemHelper = new MailViewMenuItemHelper(
                mailViewModel.getFolderType(),
                mailViewModel.isInboxAd(),
                mailViewModel.isSpamFolderAvailable(),
                mailViewModel.isMailEncrypted(),
                mailViewModel.isUnsubscribeableNewsletter()
        );

        menuItemStar = menu.findItem(R.id.star);
        menu.findItem(R.id.reply).setVisible(mailViewMenuItemHelper.isReplyItemVisible());
        menu.findItem(R.id.reply_all).setVisible(mailViewMenuItemHelper.isReplyAllItemVisible());
        menu.findItem(R.id.forward).setVisible(mailViewMenuItemHelper.isForwardItemVisible());
        menu.findItem(R.id.mark_as_unread).setVisible(mailViewMenuItemHelper.isMarkAsUnreadVisible());
        menu.findItem(R.id.move).setVisible(mailViewMenuItemHelper.isMoveItemVisible());
        menu.findItem(R.id.spam).setVisible(mailViewMenuItemHelper.isSpamItemVisible());
        menu.findItem(R.id.no_spam).setVisible(mailViewMenuItemHelper.isNoSpamItemVisible());
        menu.findItem(R.id.print_mail).setVisible(mailViewMenuItemHelper.isPrintMailItemVisible());
        menu.findItem(R.id.unsubscribe_newsletter).setVisible(mailViewMenuItemHelper.isUnsubscribeItemVisible());
        menuItemStar.setVisible(mailViewMenuItemHelper.isFavoriteIconVisible());
        // The star icon follows the current starred state, so invalidating the menu after toggling
        // redraws it.
        menuItemStar.setIcon(mailViewModel.isStarred() ? R.drawable.ic_star_selected : R.drawable.ic_star_unselected_toolbar);
        menu.findItem(R.id.force_light_mode).setVisible(allowForceLightModeMenuOption());
    }

    private boolean allowForceLightModeMenuOption() {
        // The force light mode item is offered only while the handler can force it and it has not
        // already been applied.
        return webviewDayNightHandler.canForceLightMode(getResources(), webView.getSettings())
                && !forceAppliedLightMode;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.mail_view_actions, menu);
        // Building the menu is taken as the page becoming visible, except for the rebuild that
        // follows a handled menu item.
        if (!menuAction) {
            fragmentMadeVisible();
        }
        menuAction = false;

        // Opens the overflow menu again when the view model saw it open before.
        if (mailViewModel.wasMenuOpenedBefore()) {
            requireActivity().openOptionsMenu();
        }
    }

    private void setupMenuVisibilityListener() {
        // Both helpers skip the listener when the activity has no support action bar.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.addOnMenuVisibilityListener(onMenuVisibilityListener);
        }
    }

    private void removeMenuVisibilityListener() {
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.removeOnMenuVisibilityListener(onMenuVisibilityListener);
        }
    }

    private void fragmentMadeVisible() {
        Timber.v("fragmentMadeVisible: For %s", mailViewModel.getCurrentMail().getSubject());
        // The flag is set first, because updateMailViewActivity returns early and showLongSnackBar
        // stays silent while it is false.
        fragmentVisible = true;
        mailViewModel.setFragmentVisible(true);
        // A password request that arrived while the page was hidden is repeated by loading the
        // mail again now that it is visible.
        if (loadWhenFragmentBecomesVisible) {
            mailViewModel.loadMail();
        }
        updateMailViewActivity();
        // Starts body URL loading, shows any pending error, marks the mail read and runs the view
        // tracking, in that order.
        scheduleWebViewLoadingUrl();
        maybeShowErrorSnackbar();
        mailDisplayedToUser();
        trackMessageView();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Set before the switch so the menu rebuild caused by an action does not run the
        // visibility work again; the default branch clears it and returns false so other handlers
        // can take the item.
        menuAction = true;

        switch (item.getItemId()) {
            case R.id.delete:
                deleteMail();
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_DELETE);
                break;
            case R.id.forward:
                mailComposeStarter.startForwardMessage(requireActivity(), mailViewModel.getMailId());
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_FORWARD);
                break;
            case R.id.move:
                mailViewModel.trackMailAction(MailTrackerSections.MOVE_MAIL_CLICK_ACTION_MAIL_VIEW);
                moveMail();
                break;
            case R.id.no_spam:
                // Not spam, spam for ordinary mails and mark as unread all finish the activity
                // after acting.
                mailViewModel.markAsNoSpam();
                Toast.makeText(context, getResources().getQuantityString(R.plurals.messages_moved_toast, 1), Toast.LENGTH_SHORT).show();
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_MARK_AS_NOT_SPAM);
                requireActivity().finish();
                break;
            case R.id.print_mail:
                printMail(requireContext());
                break;
            case R.id.reply:
                mailComposeStarter.startReplyMessage(requireActivity(), mailViewModel.getMailId());
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_REPLY);
                break;
            case R.id.reply_all:
                mailComposeStarter.startReplyAllMessage(requireActivity(), mailViewModel.getMailId());
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_REPLY_ALL);
                break;
            case R.id.spam:
                // An unsubscribeable newsletter skips this branch and falls into the unsubscribe
                // case, whose dialog then gets a spam button because the item id is R.id.spam; the
                // unsubscribe item itself passes false.
                if (!mailViewModel.isUnsubscribeableNewsletter()) {
                    Toast.makeText(context, getResources().getQuantityString(R.plurals.messages_moved_toast, 1), Toast.LENGTH_SHORT).show();
                    mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_MARK_AS_SPAM);
                    mailViewModel.markAsSpam();
                    requireActivity().finish();
                    break;
                }
            //FALLTHROUGH
            case R.id.unsubscribe_newsletter:
                askForUnsubscribeConsent(R.id.spam == item.getItemId());
                break;
            case R.id.mark_as_unread:
                mailViewModel.markAsUnread();
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_MARK_AS_UNREAD);
                requireActivity().finish();
                break;
            case R.id.star:
                mailViewModel.toggleStar();
                // Invalidating makes onPrepareOptionsMenu redraw the star; menuAction keeps the
                // rebuild from running fragmentMadeVisible.
                requireActivity().invalidateOptionsMenu();
                break;
            case R.id.force_light_mode:
                mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_VIEW_WEBVIEW_IN_LIGHT_THEME);
                enableWebViewLightMode();
                break;
            default:
                menuAction = false;
                result = false;
                break;
        }

        return result;
    }

    private void enableWebViewLightMode() {
        // The flag hides the menu item from then on; ads call this too, so their page never offers
        // it.
        forceAppliedLightMode = true;
        webviewDayNightHandler.forceLightMode(webView.getSettings());
    }

    private void deleteMail() {
        // With confirmation enabled, the dialog is added to the back stack and confirming leads to
        // directlyDeleteSelectedMails; otherwise the mail is deleted at once.
        if (confirmDeletePreferences.getShowDeleteConfirmation()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            DialogFragment messageDialog = ConfirmDeleteMessageDialogFragment.newInstance(false, requireContext());

            ft.addToBackStack(null);
            messageDialog.show(ft, "ConfirmDeleteMessageDialogFragment");
        } else {
            directlyDeleteSelectedMails();
        }
    }

    @Override
    public void directlyDeleteSelectedMails() {
        // A second tap before the screen has closed: deleting the mail again from the trash it went to would
        // delete it for good.
        if (requireActivity().isFinishing()) {
            return;
        }
        // Deletion runs first; an ad deletion is tracked only when its type equals the EMAIL_AD
        // text, ignoring case.
        Toast.makeText(context, getResources().getQuantityString(R.plurals.messages_deleted_toast, 1), Toast.LENGTH_LONG).show();
        mailViewModel.deleteMail();

        if (mailViewModel.isInboxAd()) {
            InboxAdViewItem inboxAdViewItem = mailViewModel.getInboxAdLiveData().getValue();
            if (inboxAdViewItem != null && MessageType.EMAIL_AD.getText().equalsIgnoreCase(inboxAdViewItem.getType())) {
                inboxAdTrackerHelper.trackDeletion(inboxAdViewItem, mailViewModel.getAccountId());
            }
        }
        requireActivity().finish();
    }

    private void displayMail(final MailViewItem mailViewItem) {
        // A smart header is set up only for mails whose type is not NONE; the header fields are
        // filled once, while the attachment button is refreshed on every emission.
        if (mailViewItem.getSmartHeaderType() != SmartHeaderType.NONE) {
            initSmartInboxView(mailViewItem);
        }
        initMail(mailViewItem);
        initMailAttachments(mailViewItem);
    }

    private void initMail(MailViewItem mailViewItem) {
        // Fills the header only from the first emission; optional rows such as reply-to, cc, bcc
        // and to are shown only when their values are present and keep the layout's visibility
        // otherwise.
        if (!isInitialized) {
            isInitialized = true;
            senderTextView.setText(mailViewItem.getSender());

            labelTimestamp.setText(mailViewItem.getFormattedDate());
            labelSubject.setText(mailViewItem.getSubject());

            setContactClick(mailViewItem.getFrom());

            fromView.setText(mailViewItem.getFrom());

            mailViewItem.getReplyTo().ifPresent(replyTo -> {
                replyToViewGroup.setVisibility(View.VISIBLE);
                replyToView.setText(replyTo);
            });

            mailViewItem.getCc().ifPresent(cc -> {
                ccViewGroup.setVisibility(View.VISIBLE);
                ccView.setText(cc);
            });

            mailViewItem.getBcc().ifPresent(bcc -> {
                bccViewGroup.setVisibility(View.VISIBLE);
                bccView.setText(bcc);
            });

            mailViewItem.getTo().ifPresent(to -> {
                toViewGroup.setVisibility(View.VISIBLE);
                toView.setText(to);
            });

            mailViewItem.getPriorityIcon().ifPresent(icon -> {
                priorityIcon.setImageResource(icon);
                priorityIcon.setVisibility(View.VISIBLE);
            });

            // While hidden, the activity is not told here; updateMailViewActivity sends the same
            // call once the page is shown.
            if (fragmentVisible) {
                final boolean isMailSmartViewType = mailViewItem.getSmartHeaderType() == SmartHeaderType.NEWSLETTER;
                // The unsubscribe flag is true only for a newsletter mail whose unsubscribe URI is
                // not empty; inboxAd is false and the type is empty for ordinary mails.
                activityCallback.onMailLoaded(mailViewItem.getHasAttachment(), mailViewItem.getMailId(),
                        mailViewItem.getAccountId(), mailViewItem.getFolder(), false, "",
                        mailViewItem.isEncrypted(), isMailSmartViewType && !StringUtils.isEmpty(
                                mailViewItem.getNewsletterUnsubscribeUri()));
            }

            updateContactBadge(mailViewItem);

            initTrustedMailFields(mailViewItem);

            if (mailViewItem.isEncrypted()) {
                pgpIconView.setVisibility(View.VISIBLE);
            }

            // The reply button starts reply-all or reply, following the mail's preference, and
            // tracks which one.
            if (mailViewItem.isReplyAllPreferred()) {
                replyButton.setImageResource(R.drawable.ic_action_reply_all_vector);
                replyButton.setOnClickListener(__ -> {
                    mailComposeStarter.startReplyAllMessage(requireActivity(), mailViewModel.getMailId());
                    mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_REPLY_ALL_FAB);
                });
            } else {
                replyButton.setImageResource(R.drawable.ic_action_reply_vector);
                replyButton.setOnClickListener(__ -> {
                    mailComposeStarter.startReplyMessage(requireActivity(), mailViewModel.getMailId());
                    mailViewModel.trackMailAction(MailTrackerSections.MAILVIEW_REPLY_FAB);
                });
            }

            // The reply button is shown for every folder type except 5.
            if (mailViewModel.getFolderType() != 5) {
                replyButton.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 777 is handled: RESULT_OK tracks the cloud save and shows the upload
        // snackbar, RESULT_FIRST_USER shows a toast for the error type read from
        // "key_result_error", which defaults to 0; other result codes do nothing.
        if (requestCode == 777) {
            if (resultCode == Activity.RESULT_OK) {
                mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_SAVED_CLOUD);
                mailViewAttachmentSnackbar.showSnackbar(
                        ColoredSnackbar.make(coordinatorLayout,
                                getString(R.string.tus_upload_ok),
                                Snackbar.LENGTH_LONG),
                        getString(R.string.tus_upload_ok),
                        null,
                        MailViewAttachmentSnackbar.Type.ATTACHMENT_UPLOAD);
            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                SlimErrorType errorType = SlimErrorType.fromInt(data.getIntExtra("key_result_error", 0));
                Toast.makeText(context, getString(getCloudErrorMessage(errorType)), Toast.LENGTH_LONG).show();
                Timber.e("Error while uploading attachment to cloud");
            }
        }
    }

    private Integer getCloudErrorMessage(SlimErrorType errorType) {
        // Any error type not listed here, including one not recognised, gets the general transfer
        // error message.
        switch (errorType) {
            case QUOTA_EXCEEDED:
                return R.string.tus_upload_error_insufficient_storage;
            case NAME_TOO_LONG:
                return R.string.tus_upload_error_filename_too_long;
            case NAME_NOT_VALID:
                return R.string.tus_upload_error_filename_not_valid;
            case FILE_NAME_CONFLICT:
                return R.string.tus_upload_error_file_exists;
            case NETWORK:
                return R.string.alert_text_connection_unsuccessful;
            default:
                return R.string.tus_upload_error_transfer_general;
        }
    }

    private void displayContactImage(String sender, int contactColor, Uri contactImageUri) {
        // Clicks check that some app can show or create a contact before letting the badge handle
        // them; otherwise a snackbar says no app was found.
        contactPicture.setOverlay(null);
        contactPicture.setOnClickListener(v -> {
            //check for app's ability to handle intent, cannot rely on Contact application being present
            if (IntentHelper.INSTANCE.canHandleShowOrCreateContact(context)) {
                contactPicture.onClick(v);
            } else {
                ColoredSnackbar.make(requireView(), R.string.no_application_found, Snackbar.LENGTH_LONG).show();
            }
        });
        // The theme's surface color is read for the letter drawable; -1 is used when the attribute
        // is missing, and the typed array is recycled right after.
        TypedArray typedArray = requireContext().getTheme().obtainStyledAttributes(new int[]{R.attr.colorSurface});
        int surfaceColor = typedArray.getColor(0, -1);
        typedArray.recycle();
        // The generated letter drawable is used both while loading and on failure, so a missing or
        // broken picture still shows the sender's initial in a circle.
        Drawable placeholderImage = contactBadgeHelper.generateCharacterDrawable(sender, contactColor, surfaceColor);
        Glide.with(this)
                .load(contactImageUri)
                .placeholder(placeholderImage)
                .error(placeholderImage)
                .circleCrop()
                .into(contactPicture);
    }

    private void setContactClick(String email) {
        Bundle bundle = contacts.createNewContactBundle(email);

        // The email is read back from the bundle the contacts helper built; the true flag makes
        // the badge look up the contact only when it is tapped.
        contactPicture.assignContactFromEmail(bundle.getString("email"), true, bundle);
    }

    private void displayBody(MailBodyItem mailBodyItem) {
        // Ads are rendered through initInboxAdViews and loadInboxAdBody, so their body items are
        // ignored here.
        if (!mailViewModel.isInboxAd()) {
            Timber.d("mailbodyItem %s ", mailBodyItem.toString());

            boolean bodyPresent = mailBodyItem.isBodyPresent();
            // The empty-mail text and the WebView swap on isBodyPresent; an inline text body is
            // loaded right away when it is not empty.
            txtMailEmptyText.setVisibility(bodyPresent ? View.GONE : View.VISIBLE);
            webView.setVisibility(bodyPresent ? View.VISIBLE : View.GONE);

            mailBodyItem.getTextBody().ifPresent(body -> {
                Timber.d("text body %s ", body);
                if (!StringUtils.isEmpty(body)) {
                    webView.loadDataWithBaseURL("http://", body,
                            "text/html", ENCODING, null);
                }
            });

            // A body URI is loaded here only after the page has been shown; before that,
            // scheduleWebViewLoadingUrl loads it once the page becomes visible.
            if (mailBodyShown) {
                loadWebViewUrl(mailBodyItem);
            }
        }
    }

    void scheduleWebViewLoadingUrl() {
        // Runs its work once; the extra observers receive the latest LiveData values at once,
        // since LiveData delivers the current value to a new active observer, and later values as
        // they come.
        if (!mailBodyShown) {
            mailBodyShown = true;
            mailViewModel.getInboxAdLiveData().observe(getViewLifecycleOwner(), this::loadInboxAdBody);
            mailViewModel.getMailBodyItem().observe(getViewLifecycleOwner(), this::loadWebViewUrl);
        }
    }

    private void maybeShowErrorSnackbar() {
        // Messages emitted while the page was hidden were dropped by showLongSnackBar, so for
        // mails the last error is shown again; ads only warn when there is no network.
        if (!mailViewModel.isInboxAd() && mailViewModel.getMessageLiveData().getValue() != null) {
            mailViewModel.showLastError();
        } else if (mailViewModel.isInboxAd() && !mailViewModel.hasActiveNetworkConnection()) {
            showLongSnackBar(R.string.toast_no_connection);
        }
    }

    private void loadWebViewUrl(MailBodyItem mailBodyItem) {
        // Only a body given as a URI is loaded here; inline text bodies are handled in
        // displayBody.
        mailBodyItem.getBodyUri().ifPresent(uri -> {
            Timber.d("html body uri %s ", uri);
            webView.loadUrl(uri);
        });
    }

    private void initSmartInboxView(MailViewItem mailViewItem) {
        String smartViewFragmentTag = SMART_VIEW_FRAGMENT_TAG +
                mailViewItem.getMailUid();

        FragmentManager childFragmentManager = getChildFragmentManager();
        // Skips the request when a smart header fragment for this mail's UID is already attached,
        // for example after recreation.
        boolean isFragmentAlreadyAttached = childFragmentManager.findFragmentByTag(smartViewFragmentTag) != null;
        if (!isFragmentAlreadyAttached) {
            Account account = preferences.getAccount(mailViewItem.getAccountId());
            // The account UUID is null when no account matches; the view model decides what to
            // emit through the smart header LiveData.
            String accountUuid = account != null ? account.getUuid() : null;

            mailViewModel.showSmartInboxTeaser(accountUuid, mailViewItem);
        }
    }

    private void onSmartHeaderLiveData(SmartHeaderFragmentData data) {
        Fragment smartViewFragment = smartInboxViewFragmentFactory.createFragment(data, folder);

        // The factory may return null, in which case nothing is attached.
        if (smartViewFragment != null) {
            String smartViewFragmentTag = SMART_VIEW_FRAGMENT_TAG +
                    data.getMailViewItem().getMailUid();
            // Replaces the content of the smart inbox container synchronously and tolerates
            // running after state has been saved.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.smart_inbox_view, smartViewFragment, smartViewFragmentTag)
                    .commitNowAllowingStateLoss();
            // If the page became visible before this fragment existed, the visibility is reported
            // now and the flag keeps the result.
            if (!onSmartHeaderVisibleHandled) {
                if (smartViewFragment instanceof SmartInboxViewTrackingCallback) {
                    onSmartHeaderVisibleHandled = ((SmartInboxViewTrackingCallback) smartViewFragment).onPageVisible();
                }
            }
        }
    }

    private void showDispositionNotification(final boolean show) {
        final FragmentManager fragmentManager = getChildFragmentManager();

        // The tag check keeps repeated emissions, or a dialog restored by the child fragment
        // manager, from adding a second dialog.
        if (show && fragmentManager.findFragmentByTag(
                "AskToSendDispositionConfirmationDialogFragment") == null) {
            final AskToSendDispositionConfirmationDialogFragment dialogFragment =
                    AskToSendDispositionConfirmationDialogFragment.newInstance(context);

            fragmentManager
                    .beginTransaction()
                    .add(dialogFragment, "AskToSendDispositionConfirmationDialogFragment")
                    .commitAllowingStateLoss();
        }
    }

    private void showDispositionNotificationHandled(final boolean readReceiptSent) {
        if (readReceiptSent) {
            // Shown for 7000 ms, and only when a read receipt was sent.
            ColoredSnackbar.make(coordinatorLayout,
                    R.string.read_receipt_send_snackbar_text,
                    7000).show();
        }
    }

    /**
     * Callback of {@link AskToSendDispositionConfirmationDialogFragment}.
     */
    @Override
    public void onDenyDispositionNotification() {
        mailViewModel.denyDispositionNotification();
    }

    /**
     * Callback of {@link AskToSendDispositionConfirmationDialogFragment}.
     */
    @Override
    public void onSendDispositionNotification() {
        mailViewModel.sendDispositionNotification();
    }

    private void initMailAttachments(MailViewItem mail) {
        // Worked example: an encrypted mail with two attachments keeps the button hidden until an
        // emission where it is decrypted, and then shows "2".
        boolean attachmentsPresent = mail.getHasAttachment() && mail.getAttachmentCount() > 0;

        if (normalMailHasAttachments(mail, attachmentsPresent) || encryptedMailHasAttachments(mail, attachmentsPresent)) {
            attachmentsButton.setVisibility(View.VISIBLE);
            attachmentsButton.setText(String.valueOf(mail.getAttachmentCount()));
        } else {
            attachmentsButton.setVisibility(View.GONE);
        }
    }

    private boolean encryptedMailHasAttachments(MailViewItem mail, boolean attachmentsPresent) {
        return attachmentsPresent &&
                mail.isEncrypted() &&
                mail.getSuccessFullyDecrypted();
    }

    private boolean normalMailHasAttachments(MailViewItem mail, boolean attachmentsPresent) {
        return attachmentsPresent && !mail.isEncrypted();
    }

    private void initTrustedMailFields(final MailViewItem mail) {
        TrustedConfiguration trustedConfiguration = mail.getTrustedConfiguration();

        // The seal and the sender logo are handled separately; without a logo the plain sender
        // name is shown.
        if (trustedConfiguration.getShouldShowTrustedSeal()) {
            loadTrustedSeal(trustedConfiguration.getTrustedSealUrl());
        }

        if (trustedConfiguration.shouldShowTrustedSenderNameLogo()) {
            loadTrustedBrandLogo(trustedConfiguration.getTrustedSenderNameLogoUrl());
        } else {
            senderTextView.setText(mail.getSender());
        }

    }

    private void loadTrustedBrandLogo(final String trustedBrandURL) {
        trustedLogoView.setVisibility(View.VISIBLE);

        // The URL is decoded before loading; a failed load hides the logo so the sender text
        // stays, a successful one hides the sender text, and returning false lets Glide set the
        // image as usual.
        Glide.with(this)
                .load(Uri.decode(trustedBrandURL))
                .placeholder(android.R.color.transparent)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        trustedLogoView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                            dataSource, boolean isFirstResource) {
                        senderTextView.setVisibility(View.GONE);
                        return false;
                    }
                }).into(trustedLogoView);

    }

    private void loadTrustedSeal(final String trustedSealURL) {
        trustedSealView.setVisibility(View.VISIBLE);
        // A failed seal load hides the seal view; a successful one leaves it visible.
        Glide.with(this)
                .load(Uri.decode(trustedSealURL))
                .placeholder(android.R.color.transparent)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        trustedSealView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                            dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(trustedSealView);

    }

    private void initInboxAdViews(final InboxAdViewItem inboxAdViewItem) {
        // Ads always use the light WebView mode, which also hides the force light mode item.
        enableWebViewLightMode();

        String subject = inboxAdViewItem.getSubject();
        if (fragmentVisible) {
          // The activity is told about the ad with inboxAd true and the ad type, but only while
          // the page is visible.
          activityCallback.onMailLoaded(inboxAdViewItem.getHasAttachment(),
                    inboxAdViewItem.getMailId(), mailViewModel.getAccountId(),
                    inboxAdViewItem.getFolder(), true, inboxAdViewItem.getType(), false, false);
        }

        labelSubject.setText(subject);

        // For ads, the timestamp label shows the promo text.
        labelTimestamp.setText(inboxAdViewItem.getPromoText());

        trustedSealView.setVisibility(View.VISIBLE);

        String sender = inboxAdViewItem.getSender();
        senderTextView.setText(inboxAdViewItem.getSender());
        fromView.setText(sender);

        // Ads always load external content, so network loads and images are allowed.
        setLoadExternalContent(true);

        // The star, the attachment button and all recipient rows are hidden for ads.
        if (menuItemStar != null) {
            menuItemStar.setVisible(false);
        }
        attachmentsButton.setVisibility(View.GONE);
        ccViewGroup.setVisibility(View.GONE);
        toViewGroup.setVisibility(View.GONE);
        bccViewGroup.setVisibility(View.GONE);
        replyToViewGroup.setVisibility(View.GONE);

        int contactColor = contactBadgeHelper.generateContactColor(sender);
        // The avatar URI is null when the ad has no avatar URL, which leaves the letter drawable.
        Uri inboxAdProfilePictureUri = inboxAdViewItem.getAvatarUrl() != null ? Uri.parse(
                inboxAdViewItem.getAvatarUrl()) : null;
        displayContactImage(sender, contactColor, inboxAdProfilePictureUri);

        if (mailBodyShown) {
            loadInboxAdBody(inboxAdViewItem);
        }

        // The seal set visible above is hidden again when the ad carries no seal URL.
        inboxAdViewItem.getSealUrl().ifPresentOrElse(
                sealUrl -> {
                    trustedSealView.setVisibility(View.VISIBLE);
                    Glide.with(this).load(Uri.decode(sealUrl))
                            .fitCenter()
                            .dontAnimate()
                            .into(trustedSealView);
                }, () -> trustedSealView.setVisibility(View.GONE)
        );

        replyButton.hide();
        // Invalidating lets onPrepareOptionsMenu apply the ad rules to the menu.
        requireActivity().invalidateOptionsMenu();
    }

    private void loadInboxAdBody(InboxAdViewItem inboxAdViewItem) {
        webView.setVisibility(View.VISIBLE);
        // Enables JavaScript in the shared settings before loading the ad's body URL, and it stays
        // on for this WebView afterwards.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(inboxAdViewItem.getBodyUrl());
    }

    void restartDecrypting(String password, boolean shouldSavePassword) {
        // The retry action of the password error snackbar calls this with a null password and
        // false.
        mailViewModel.startDecrypting(password, shouldSavePassword);
    }

    void showNoPrivateKeyError() {
        // A missing private key shows the same snackbar as a wrong password.
        showPasswordErrorSnackbar();
    }

    @Override
    public void askForUnsubscribeConsent() {
        // Asks for consent without a spam button.
        askForUnsubscribeConsent(false);
    }

    /**
     * Callback of {@link UnsubscribeNewsletterConsentCallback}.
     */
    @Override
    public void unsubscribeFromNewsletter() {
        mailViewModel.unsubscribeFromNewsletter();
    }

    /**
     * Callback of {@link UnsubscribeNewsletterConsentCallback}.
     */
    @Override
    public void markAsSpamAnyway() {
        // Marks the mail as spam even though it is a newsletter, then closes the screen with a
        // toast.
        mailViewModel.markAsSpam();
        Toast.makeText(context,
                getResources().getQuantityString(R.plurals.messages_moved_toast, 1),
                Toast.LENGTH_SHORT).show();
        requireActivity().finish();
    }

    private void openUnsubscribeChromeTab(final String unsubscribeUri) {
        // Opens the unsubscribe URI through the custom tabs launcher in the hosting activity.
        customTabsLauncher.launch(unsubscribeUri, requireActivity());
    }

    private void printMail(Context activityContext) {
        // Prints the texts currently shown in the labels; for ads the date argument holds the
        // promo text.
        mailViewModel.printMail(labelSubject.getText().toString(), fromView.getText().toString(),
                toView.getText().toString(), labelTimestamp.getText().toString(), activityContext);
    }

    private void moveMail() {
        // Passes the current folder id along; the chosen folder comes back through onFolderChosen.
        ChooseFolderDialogFragment dialog = ChooseFolderDialogFragment
                .newInstance(mailViewModel.getAccountId(), mailViewModel.getFolderId());
        dialog.show(getChildFragmentManager(), "ChooseFolderDialogFragment");
    }

    @Override
    public void onFolderChosen(long destinationFolderId) {
        mailViewModel.trackMailAction(MailListTrackerSections.MOVE_CLICK_TARGET_FOLDER);
        // Moves the mail, shows a toast and closes the screen.
        mailViewModel.moveMail(destinationFolderId);
        Toast.makeText(context, getResources().getQuantityString(R.plurals.messages_moved_toast, 1), Toast.LENGTH_SHORT).show();
        requireActivity().finish();
    }

    private void askForUnsubscribeConsent(boolean hasSpamButton) {
        // The dialog gets the account and mail ids, and hasSpamButton decides whether it also
        // offers spam.
        DialogFragment newFragment = UnsubscribeConsentDialogFragment.newInstance(mailViewModel.getAccountId(),
                mailViewModel.getMailId(), hasSpamButton);
        newFragment.show(getChildFragmentManager(), "UNSUBSCRIBE_CONSENT_DIALOG");
    }

    /**
     * Notifies the activity about the loaded mail or inbox ad.
     */
    private void updateMailViewActivity() {
        // Returns early while hidden or before the view model or callback exist; when both a mail
        // and an ad value are present, the activity gets two calls.
        if (!fragmentVisible || mailViewModel == null || activityCallback == null) {
            return;
        }

        MailViewItem mail = mailViewModel.getMailLiveData().getValue();
        if (mail != null) {
            final boolean shouldShow = mail.getSmartHeaderType() == SmartHeaderType.NEWSLETTER;
            activityCallback.onMailLoaded(mail.getHasAttachment(), mail.getMailId(), mail.getAccountId(),
                    mail.getFolder(), false, "", mail.isEncrypted(), shouldShow && !StringUtils.isEmpty(
                            mail.getNewsletterUnsubscribeUri()));
        }

        InboxAdViewItem inboxAdViewItem = mailViewModel.getInboxAdLiveData().getValue();
        if (inboxAdViewItem != null) {
            activityCallback.onMailLoaded(inboxAdViewItem.getHasAttachment(), inboxAdViewItem.getMailId(),
                    mailViewModel.getAccountId(), inboxAdViewItem.getFolder(), true, inboxAdViewItem.getType(),
                    false, false);
        }
    }

    private void mailDisplayedToUser() {
        if (mailViewModel == null) {
            return;
        }

        // Marks the mail read and runs the trusted mail and tracked mail events, then reports
        // visibility to the smart header fragment if one exists.
        mailViewModel.markMailAsRead();
        mailViewModel.trackTrustedMail();
        mailViewModel.trackPGAMail(pgaMailIdForTrack);

        String smartViewFragmentTag = SMART_VIEW_FRAGMENT_TAG +
                mailViewModel.getCurrentMail().getUid();

        Fragment smartViewFragment = getChildFragmentManager().findFragmentByTag(smartViewFragmentTag);
        if (smartViewFragment instanceof SmartInboxViewTrackingCallback) {
            onSmartHeaderVisibleHandled = ((SmartInboxViewTrackingCallback) smartViewFragment).onPageVisible();
        } else {
            // Without a smart header fragment yet, the flag is cleared so onSmartHeaderLiveData
            // reports visibility once one arrives.
            onSmartHeaderVisibleHandled = false;
        }
    }

    void mailScrolledAway() {
        if (mailViewModel == null) {
            return;
        }

        // Called when the page is scrolled away; it only tells the smart header fragment, and
        // fragmentVisible stays true.
        String smartViewFragmentTag = SMART_VIEW_FRAGMENT_TAG +
                mailViewModel.getCurrentMail().getUid();

        Fragment smartViewFragment = getChildFragmentManager().findFragmentByTag(smartViewFragmentTag);
        if (smartViewFragment instanceof SmartInboxViewTrackingCallback) {
            ((SmartInboxViewTrackingCallback) smartViewFragment).onPageInvisible();
        }
    }

    private void onAskForPrivateKeyPassword(AskForPasswordViewItem askForPasswordViewItem) {
        FragmentManager manager = getChildFragmentManager();
        // The dialog is shown only while visible and when none is already showing; while hidden,
        // the request is deferred to fragmentMadeVisible.
        if (manager.findFragmentByTag("EnterPasswordDialogFragment") == null && fragmentVisible) {
            DialogFragment newFragment = EnterPasswordDialogFragment
                    .newInstance(mailViewModel.getAccountId(), askForPasswordViewItem.getShowError(),
                            false, false, false);
            newFragment.show(getChildFragmentManager(), "EnterPasswordDialogFragment");
        } else if (!fragmentVisible) {
            loadWhenFragmentBecomesVisible = true;
        }
    }

    CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    private void showPasswordErrorSnackbar() {
        // Stays until dismissed; retry restarts decryption with no password and without saving
        // one.
        Snackbar snackbar = ColoredSnackbar.make(coordinatorLayout, R.string.pgp_error_wrong_password, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry_action, view -> restartDecrypting(null, false));
        snackbar.show();
    }

    @Override
    public void onCreateContextMenu(@androidx.annotation.NonNull ContextMenu menu,
            @androidx.annotation.NonNull View view,
            @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);

        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // The menu depends on what the press hit; an empty extra shows no menu at all.
        String extra = hitTestResult.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                requireActivity().getMenuInflater().inflate(R.menu.message_webview_context_menu, menu);

                // File links cannot be opened in a browser, so that item is hidden; the header
                // shows the sanitized link.
                if (isFileUri(extra)) {
                    menu.findItem(R.id.item_open_in_browser).setVisible(false);
                }

                menu.setHeaderTitle(sanitizeHitResultUri(extra));

                menu.findItem(R.id.item_open_in_browser).setOnMenuItemClickListener(this);
                menu.findItem(R.id.item_copy_url).setOnMenuItemClickListener(this);
                menu.findItem(R.id.item_share_link).setOnMenuItemClickListener(this);
            } else if (hitTestResult.getType() == WebView.HitTestResult.EMAIL_TYPE) {
                requireActivity().getMenuInflater().inflate(R.menu.message_webview_email_context_menu, menu);

                menu.setHeaderTitle(extra);

                menu.findItem(R.id.item_copy_mail).setOnMenuItemClickListener(this);
                menu.findItem(R.id.item_send_mail).setOnMenuItemClickListener(this);
            } else if (hitTestResult.getType() == WebView.HitTestResult.PHONE_TYPE) {
                requireActivity().getMenuInflater().inflate(R.menu.message_webview_tel_context_menu, menu);

                menu.setHeaderTitle(extra);

                menu.findItem(R.id.item_copy_tel).setOnMenuItemClickListener(this);
                menu.findItem(R.id.item_call).setOnMenuItemClickListener(this);
                menu.findItem(R.id.item_add_contact).setOnMenuItemClickListener(this);
                menu.findItem(R.id.item_send_message).setOnMenuItemClickListener(this);
            } else if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE && extra.startsWith("content://")) {
                requireActivity().getMenuInflater()
                        .inflate(R.menu.message_webview_inline_image_menu, menu);
                menu.findItem(R.id.item_open_inline_image_in_preview).setOnMenuItemClickListener(this);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Reads the hit test result again at click time instead of storing it, and always consumes
        // the click.
        String extra = webView.getHitTestResult().getExtra();
        if (!TextUtils.isEmpty(extra)) {
            executeLongPressAction(item, extra);
        }
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    private void executeLongPressAction(@androidx.annotation.NonNull MenuItem item, @androidx.annotation.NonNull String url) {

        switch (item.getItemId()) {
            case R.id.item_open_in_browser:
                openExtraInBrowser(url);
                break;
            case R.id.item_copy_url:
                // Every copy action goes through copyExtraToClipboard, so URLs, phone numbers and
                // addresses are all sanitized before copying.
                copyExtraToClipboard(url);
                break;
            case R.id.item_copy_tel:
                copyExtraToClipboard(url);
                break;
            case R.id.item_copy_mail:
                copyExtraToClipboard(url);
                break;
            case R.id.item_share_link:
                ShareCompat.IntentBuilder.from(requireActivity())
                        .setType("text/plain")
                        .setChooserTitle(getString(R.string.share_via))
                        .setText(sanitizeHitResultUri(url))
                        .startChooser();
                break;
            case R.id.item_send_mail:
                Uri writeMailUri = Uri.fromParts("mailto", url, null);
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO, writeMailUri);
                IntentHelper.startActivitySafely(getView(), mailIntent);
                break;
            case R.id.item_send_message:
                Uri writeMessageUri = Uri.fromParts("smsto", url, null);
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, writeMessageUri);
                IntentHelper.startActivitySafely(getView(), smsIntent);
                break;
            case R.id.item_call:
                Uri callIntentUri = Uri.fromParts("tel", url, null);
                Intent callIntent = new Intent(Intent.ACTION_DIAL, callIntentUri);
                IntentHelper.startActivitySafely(getView(), callIntent);
                break;
            case R.id.item_add_contact:
                Uri addContactUri = Uri.fromParts("tel", url, null);
                Intent addContactIntent = new Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, addContactUri);
                IntentHelper.startActivitySafely(getView(), addContactIntent);
                break;
            case R.id.item_open_inline_image_in_preview:
                openAttachmentGalleryForInlineImage(Uri.parse(url));
                break;
            default:
                break;
        }
    }

    private void openAttachmentGalleryForInlineImage(Uri parsedUrl) {
        Bundle bundle = new Bundle();
        bundle.putLong("mail_id", mailViewModel.getMailId());
        bundle.putLong("account_id", mailViewModel.getAccountId());
        bundle.putString("selected_attachment_cid", parsedUrl.getLastPathSegment());
        bundle.putBoolean("is_mail_encrypted", mailViewModel.isMailEncrypted());
        Intent intent = new Intent(context, AttachmentGalleryActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openExtraInBrowser(@androidx.annotation.NonNull String url) {
        // A false return from openUrl means the link stayed a file URI even after sanitizing, so
        // an error snackbar is shown.
        if (!openUrl(url)) {
            showLongSnackBar(R.string.error_open_file_uri);
        }
    }

    private void copyExtraToClipboard(@androidx.annotation.NonNull String url) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast appears.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("mail_clip_data", sanitizeHitResultUri(url));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
        }
    }

    private String sanitizeHitResultUri(String uri) {
        // The sanitizer is created on the first call through Lazy.get().
        return webViewHitResultUrlSanitizer.get().sanitize(uri);
    }

    @Override
    public void onLabelClicked(Folder labelFolder) {
        Long accountId = mailViewModel.getCurrentMail().getAccountId();
        // Stores the chosen label as the activity result, then navigates up to the parent mail
        // list opened on that folder.
        MailViewActivityResult result = new MailViewActivityResult(accountId, labelFolder);
        MailViewActivityResultKt.putAsActivityResult(result, getActivity());
        Intent upIntent = createParentActivityIntent(labelFolder, accountId);
        // When going up needs a new task, or this screen is the task root, the parent stack is
        // rebuilt; otherwise the existing parent is navigated up to.
        if (requireActivity().shouldUpRecreateTask(upIntent) || requireActivity().isTaskRoot()) {
            TaskStackBuilder.create(requireActivity())
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            requireActivity().navigateUpTo(upIntent);
        }
    }

    private Intent createParentActivityIntent(Folder labelFolder, Long accountId) {
        Intent upIntent = requireActivity().getParentActivityIntent();
        // The parent list receives the account id and the label folder as extras and opens without
        // an animation.
        upIntent.putExtra("MailListFragment.AccountId", accountId);
        upIntent.putExtra("MailListFragment.Folder", labelFolder);
        int mask = Intent.FLAG_ACTIVITY_NO_ANIMATION;
        upIntent.addFlags(mask);
        return upIntent;
    }

    @Override
    public void onNewsletterTeaserClicked(final String pixelSmartCategoryName) {
        // Nothing starts when the account cannot be found; otherwise onboarding opens with the
        // category name as campaign extra.
        Account account = preferences.getAccount(mailViewModel.getAccountId());
        if (account != null) {
            Intent intent = OnboardingActivity.getIntent(requireContext(), account.getUuid(), true);
            intent.putExtra("info.layer.pcl.campaign", pixelSmartCategoryName);
            requireActivity().startActivity(intent);
        }
    }

    @Override
    public void onItemClicked(long attachmentId, long accountId, long mailId, String attachmentFileName,
            String attachmentMimeType) {
        // Public key files go to the view model, which later emits the key import event; other
        // attachments open in the gallery, and both paths are tracked.
        if (attachmentFileName != null && !StringUtils.isEmpty(attachmentMimeType)
                && mailViewModel.isAttachmentPublicKeyFile(attachmentMimeType, attachmentFileName)) {
            mailViewModel.openPublicKeyAttachment(attachmentId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("mail_id", mailId);
            bundle.putLong("account_id", accountId);
            bundle.putLong("selected_attachment_id", attachmentId);
            bundle.putBoolean("is_mail_encrypted", mailViewModel.isMailEncrypted());
            Intent intent = new Intent(context, AttachmentGalleryActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_OPENED);
    }

    @Override
    public void onSaveToFileClicked(long attachmentId, int position) {
        // checkPermissionWriteStorage returns true when the permission is still needed, so this
        // branch stores the pending save and asks for it.
        if (checkPermissionWriteStorage()) {
            mailViewModel.setPendingAttachmentDetails(new PendingAttachmentDetail(attachmentId, position));
            requestWriteStoragePermission();
        } else {
            mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL);
            mailViewModel.saveAttachmentOnDevice(attachmentId, position);
        }
    }

    private boolean checkPermissionWriteStorage() {
        // True only below Android 10 and when write storage is not granted; from Android 10 on
        // saves go ahead without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED;
    }

    private void requestWriteStoragePermission() {
        // When a rationale is due, a snackbar explains first and its OK action repeats the
        // request; otherwise the system dialog is requested directly.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStoragePermissionRequestSnackbar();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        }
    }

    private void showStoragePermissionRequestSnackbar() {
        View viewContainer = getView();
        // The snackbar is shown only while the fragment still has a view.
        if (viewContainer != null) {

            ColoredSnackbar.make(coordinatorLayout, R.string.mailview_store_attachment_permission_rational, Snackbar.LENGTH_LONG)
                    .setAction(
                            android.R.string.ok,
                            view -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE)
                    ).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions,
            @androidx.annotation.NonNull int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // A denied first result shows the rationale again, or a hint to go to the settings
            // once the system stops offering it, and is tracked as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                if (getView() != null) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showStoragePermissionRequestSnackbar();
                    } else {
                        ColoredSnackbar.make(coordinatorLayout,
                                R.string.mailview_store_attachment_permission_not_granted_goto_settings,
                                Snackbar.LENGTH_SHORT).show();
                    }
                }
                mailViewModel.trackMailAction(MailTrackerSections.PERMISSION_FILESYSTEM_MAILVIEW_DENIED);
            } else {
                // Otherwise a pending save with an id of 0 or more is retried through
                // onSaveToFileClicked, which now finds the permission granted.
                if (mailViewModel.getPendingAttachmentDetails() != null &&
                        mailViewModel.getPendingAttachmentDetails().getAttachmentId() >= 0) {
                    onSaveToFileClicked(mailViewModel.getPendingAttachmentDetails().getAttachmentId(),
                            mailViewModel.getPendingAttachmentDetails().getPosition());
                }
                mailViewModel.trackMailAction(MailTrackerSections.PERMISSION_FILESYSTEM_MAILVIEW_GRANTED);
            }
        }
    }

    @Override
    public void onSaveToCloudClicked(long attachmentId, String attachmentUri, String attachmentName,
            String temporaryUri, int position) {
        mailViewModel.trackMailAction(MailTrackerSections.ATTACHMENT_LIST_SAVED_CLOUD);
        // The upload dialog does not open here; the view model answers through the save-to-cloud
        // LiveData, which calls openSaveToCloudDialog.
        mailViewModel.saveToCloud(attachmentId, attachmentUri, attachmentName, temporaryUri);
    }

    private void handleSaveAttachmentToFileStatus(final AttachmentStatusAndPosition attachmentStatusAndPosition) {
        if (attachmentStatusAndPosition != null) {
            SaveToFileIconState saveToFileIconState;
            // Maps the save status to the row icon: in progress shows downloading, success and
            // failure their icons, and any other status the normal icon.
            switch (attachmentStatusAndPosition.getStatusWrapper().getAttachmentSaveStatus()) {
                case IN_PROGRESS:
                    saveToFileIconState = SaveToFileIconState.DOWNLOADING;
                    break;
                case SUCCESS:
                    saveToFileIconState = SaveToFileIconState.SUCCESS;
                    break;
                case FAILURE:
                    saveToFileIconState = SaveToFileIconState.ERROR;
                    break;
                default:
                    saveToFileIconState = SaveToFileIconState.NORMAL;
                    break;
            }

            attachmentsAdapter.updateItem(attachmentStatusAndPosition.getPosition(), saveToFileIconState);

            int resId = attachmentStatusAndPosition.getStatusWrapper().getStringResourceId();
            String filename = attachmentStatusAndPosition.getStatusWrapper().getFilename();
            // A message is shown only with a string resource other than -1 and a non-empty
            // filename, formatted with that filename, for 6000 ms.
            if (resId != -1 && !StringUtils.isEmpty(filename)) {
                final String msg = getString(resId, filename);
                final String filepath = attachmentStatusAndPosition.component1().getFilepath();
                mailViewAttachmentSnackbar.showSnackbar(ColoredSnackbar.make(coordinatorLayout,
                        msg, 6000), msg, filepath,
                        MailViewAttachmentSnackbar.Type.ATTACHMENT_DOWNLOAD,
                        R.string.snackbar_action_attachment_downloaded,
                        (filepathFromSnackbar) -> {
                            if (filepathFromSnackbar != null) {
                                mailViewModel.trackMailAction(
                                        MailTrackerSections.ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN);
                                launchExternalFolder(filepath);
                            }
                            return null;
                        });
            }
        }
    }

    private void launchExternalFolder(String folderPath) {
        final String sep = File.separator;
        // Appends a trailing separator when missing, e.g. "/a/b" becomes "/a/b/", before the
        // folder manager is opened on it.
        if (!folderPath.endsWith(sep)) {
            folderPath += sep;
        }
        File actualFilepath = new File(folderPath);
        folderManagerOpener.openFolderManager(actualFilepath);
    }

    private void displayAttachmentErrorMessage(@StringRes final int messageResId) {
        Toast.makeText(context, getString(messageResId), Toast.LENGTH_LONG).show();
    }

    private void openSaveToCloudDialog(AttachmentSaveToCloudEvent attachmentSaveToCloudEvent) {
        // Opens the cloud drive screen in insert mode with the credentials, name, id and URI from
        // the event.
        SmartDriveActivityHelper.startSmartDriveActivityInInsertMode(
                this,
                attachmentSaveToCloudEvent.getSmartDriveCredentials(),
                attachmentSaveToCloudEvent.getAttachmentName(),
                attachmentSaveToCloudEvent.getAttachmentId(),
                attachmentSaveToCloudEvent.getAttachmentUri());
    }

    private void updateAttachmentRecyclerviewVisibility(final boolean containsAttachments) {
        // Visible only when an adapter exists and the list has items; the separator follows the
        // list.
        int visibility = (attachmentsAdapter != null && containsAttachments) ? View.VISIBLE : View.GONE;
        attachmentRecyclerView.setVisibility(visibility);
        attachmentsSeparator.setVisibility(visibility);
    }

    private boolean isFileUri(Uri uri) {
        return uri != null && uri.getScheme() != null && uri.getScheme().startsWith(FILE_SCHEME);
    }

    private boolean isFileUri(String url) {
        return url != null && isFileUri(Uri.parse(url));
    }

    private boolean isFileUri(Intent i) {
        return i != null && isFileUri(i.getData());
    }

    private boolean openUrl(@androidx.annotation.NonNull String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndNormalize(uri);

        // A non-file link is handed to external apps and counts as opened; a file link is logged
        // and tried once more after sanitizing, and false means it stayed a file URI.
        if (!isFileUri(intent)) {
            IntentHelper.startActivitySafely(getView(), intent);
            return true;
        } else {
            Timber.e("openUrl tried to open a file URI: %s", url);
            uri = Uri.parse(sanitizeHitResultUri(url));
            intent.setDataAndNormalize(uri);
            if (!isFileUri(intent)) {
                IntentHelper.startActivitySafely(getView(), intent);
                return true;
            }
        }

        return false;
    }

    @Override
    public void showLongSnackBar(int message) {
        // Messages arriving while the page is hidden are dropped; maybeShowErrorSnackbar shows the
        // last error again later.
        if (fragmentVisible) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = ColoredSnackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    protected void trackMessageView() {
        // Adds "source=search" to the view event only when the mail was opened from search.
        String additionalInfo = (mailViewModel.getFolderOfOrigin() == OpenedFrom.SEARCH) ? "source=search" : "";
        mailViewModel.trackMailAction(MailTrackerSections.MESSAGEVIEW, additionalInfo);
    }

    /**
     * Assigned in onAttach; initMail and initInboxAdViews use it only while the page is visible.
     */
    private MailViewFragmentCallback activityCallback;

    /**
     * Contract for the host activity: it learns the loaded mail's attachment flag, ids, folder,
     * whether it is an ad and its type, encryption and whether an unsubscribe link exists.
     */
    interface MailViewFragmentCallback {

        void onMailLoaded(boolean attachment, long mailId, long accountId, Folder folder, boolean inboxAd,
                String type, boolean isEncrypted, boolean hasUnSubscribeUrl);

    }

    private final class MessageWebViewWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(@androidx.annotation.NonNull WebView view,
                @androidx.annotation.NonNull String url) {

            // Every link is handed to openUrl and the call always returns true, so the WebView
            // itself never navigates; the click is tracked even when opening failed.
            if (!openUrl(url)) {
                showLongSnackBar(R.string.error_open_file_uri);
            }

            mailViewModel.trackMailBodyLinkClick(mailViewModel.getFolderOfOrigin());
            return true;
        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request,
                final WebResourceError error) {
            super.onReceivedError(view, request, error);

            // For ordinary mails, any resource error, even for a sub-resource, makes the view
            // model download the body again.
            if (!mailViewModel.isInboxAd())
                mailViewModel.downloadEmailBody();

            // Only a failed main page means the body itself could not be shown.
            if (request.isForMainFrame()) {
                // The report carries the error description as the exception message and the error
                // code in its text.
                crashManager.submitHandledCrash(
                        new IllegalStateException(String.valueOf(error.getDescription())),
                        "Mail body not shown, WebView error " + error.getErrorCode());
            }
        }
    }
}
