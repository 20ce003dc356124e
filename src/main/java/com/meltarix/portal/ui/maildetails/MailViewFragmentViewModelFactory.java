/*
 * Builds the view model for a single mail detail screen, bound to the mail and folder given at
 * construction. The constructor first has the application component fill the many @Inject fields,
 * then keeps the mail and folder. create later checks the requested class and passes the mail, the
 * folder and most of the injected services into a new MailViewFragmentViewModel. Each create call
 * builds a new view model from the same field values, so one factory can serve repeated requests
 * for the same mail.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import javax.inject.Inject;

public class MailViewFragmentViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The mail and folder are fixed for each factory, so a different mail needs a new factory.
     */
    private final Mail mail;
    private final Folder folder;

    /**
     * Injected fields are package-visible and non-final so the component can assign them after
     * construction; they stay null until the inject call in the constructor has run.
     */
    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    InboxAdRoomDatabase inboxAdRoomDatabase;

    @Inject
    MailViewItemConverter mailViewItemConverter;

    @Inject
    Preferences preferences;

    @Inject
    MailBodyDownloader messageBodyDownloader;

    @Inject
    ConnectivityManagerWrapper connectivityManagerWrapper;

    @Inject
    KnownReceiversRepo knownReceiversRepo;

    @Inject
    RxCommandExecutor rxCommandExecutor;

    @Inject
    ExternalContentManager externalContentManager;

    @Inject
    InlineResourceConverter inlineResourceConverter;

    @Inject
    PgpInviteDelegate pgpInviteDelegate;

    @Inject
    PgpBodyDelegate pgpBodyDelegate;

    @Inject
    Rfc822TokenizerWrapper rfc822TokenizerWrapper;

    @Inject
    InlineAttachmentDownloader inlineAttachmentDownloader;

    @Inject
    FolderHelperWrapper folderHelperWrapper;

    @Inject
    MailPrinter mailPrinter;

    @Inject
    NewsletterUnsubscribeCommandProvider newsletterUnsubscribeCommandProvider;

    @Inject
    CommandFactory commandFactory;

    @Inject
    AttachmentRepository attachmentRepository;

    @Inject
    MailRefresherProvider mailRefreshProvider;

    @Inject
    SmartInboxPermissionStore smartInboxPermissionStore;

    @Inject
    MailRepository mailRepository;

    @Inject
    TrackingModulePlugin trackingModulePlugin;

    @Inject
    SaveAttachmentToFile saveAttachmentToFile;

    @Inject
    FeatureManager featureManager;

    @Inject
    Context context;

    @Inject
    CrashManager crashManager;

    @Inject
    SmartActionsService smartActionsService;

    @Inject
    MailModuleTracker trackerHelper;

    /**
     * Injection runs before the mail and folder are stored, so the application component must
     * already exist when the factory is built. The constructor is package-private, so only code in
     * this package can make one.
     */
    MailViewFragmentViewModelFactory(Mail mail, Folder folder) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.mail = mail;
        this.folder = folder;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The test asks whether modelClass can hold a MailViewFragmentViewModel, so it accepts
        // that class itself or any supertype such as ViewModel. An unrelated class, for example a
        // different view model, raises IllegalArgumentException.
        if (!modelClass.isAssignableFrom(MailViewFragmentViewModel.class)) {
            throw new IllegalArgumentException("Only MailViewFragmentViewModelFactory can be created by this factory");
        }

        // Arguments are positional and must follow the view model constructor's parameter order:
        // the mail comes first and the folder near the end. The database's ad DAO is fetched here
        // on each call and passed in place of the database itself.
        MailViewFragmentViewModel model = new MailViewFragmentViewModel(mail,
                trackerHelper,
                persistentCommandEnqueuer,
                mailProviderClient,
                inboxAdRoomDatabase.inboxAdDao(),
                mailViewItemConverter,
                preferences,
                knownReceiversRepo,
                rxCommandExecutor,
                messageBodyDownloader,
                externalContentManager,
                connectivityManagerWrapper,
                inlineResourceConverter,
                pgpInviteDelegate,
                pgpBodyDelegate,
                rfc822TokenizerWrapper,
                inlineAttachmentDownloader,
                folderHelperWrapper,
                mailPrinter,
                newsletterUnsubscribeCommandProvider,
                attachmentRepository,
                smartInboxPermissionStore,
                folder,
                mailRepository,
                trackingModulePlugin,
                saveAttachmentToFile,
                crashManager,
                smartActionsService);

        // The unchecked cast holds because the check above ensures T is MailViewFragmentViewModel
        // or one of its supertypes.
        return (T) model;
    }
}
