/*
 * Hosts the compose form on classic views and hands all work to ComposeViewModelCompose. onCreate
 * injects the fields, binds the views and observes the view model's LiveData, and only then calls
 * start with the launch intent. Data flows one way into the views (form, attachment rows,
 * identities, size notices) and comes back out as trimmed field text on Send or Back. File picks,
 * cloud picks and purchases return through activity result launchers that feed the view model. The
 * activity closes only when finished fires, which the view model posts after queuing the mail,
 * keeping the draft or finding the form empty.
 */
package com.meltarix.portal.android.mail.compose

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.mail.compose.attachment.AttachmentEntityConverter
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.ThumbnailGenerator
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The compose screen: a new mail, a reply, a reply to all or a forward, filled as the launch intent
 * says. Send queues the mail in the outbox; back keeps it as a draft.
 */
class ComposeActivityCompose : AppCompatActivity() {

    /**
     * These are set by the inject call at the start of onCreate; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var domainRepo: DomainRepo

    @Inject
    lateinit var knownReceiverRepo: KnownReceiversRepo

    @Inject
    lateinit var addressParser: AddressParser

    @Inject
    lateinit var attachmentIntentHelper: AttachmentIntentHelper

    @Inject
    lateinit var composeModulePlugin: ComposeModule.ComposeModulePlugin

    @Inject
    lateinit var deleteDraftDialogPreferences: DeleteDraftDialogPreferences

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var composePermissions: ComposeAndroidPermissions

    @Inject
    lateinit var trackingCrashesAdapter: TrackingCrashesAdapter

    /**
     * Created in onCreate from viewModelFactory. The launcher callbacks below use it, and they are
     * delivered only once the activity is started, after onCreate.
     */
    private lateinit var viewModel: ComposeViewModelCompose
    /**
     * The five editable fields, read through text() both for sending and for the draft.
     */
    private lateinit var toView: EditText
    private lateinit var ccView: EditText
    private lateinit var bccView: EditText
    private lateinit var subjectView: EditText
    private lateinit var bodyView: EditText
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started. A cancelled pick, meaning any result other than RESULT_OK, adds
     * nothing.
     */
    private val pickFiles = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.addAttachments(attachmentIntentHelper.getPickedUris(result.data))
        }
    }
    /**
     * Missing extras become an empty name, key or thumbnail URL and a size of 0. The attachment is
     * still added, subject to the size limit.
     */
    private val pickFromCloud = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            viewModel.addCloudAttachment(
                data.getStringExtra(IntentData.EXTRA_FILE_NAME).orEmpty(), data.getStringExtra(IntentData.EXTRA_RESOURCE_KEY).orEmpty(),
                data.getLongExtra(IntentData.EXTRA_FILE_SIZE, 0L), data.getStringExtra(IntentData.EXTRA_THUMBNAIL_URL).orEmpty()
            )
        }
    }
    /**
     * Only a completed purchase tells the plugin, for the account the mail is being written from;
     * a cancelled or failed purchase is ignored.
     */
    private val purchase = registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
        if (result == InAppPurchaseActivityResult.PURCHASE_SUCCESS) composeModulePlugin.onUpsellingSuccess(viewModel.accountIdOrDefault)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that every injected field is set before the rest of onCreate
        // uses it.
        ComposeModule.composeInjectionComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        // requireViewById throws if the layout lacks the id, so a layout without one of these
        // fields fails here rather than later.
        toView = ActivityCompat.requireViewById(this, R.id.compose_to)
        ccView = ActivityCompat.requireViewById(this, R.id.compose_cc)
        bccView = ActivityCompat.requireViewById(this, R.id.compose_bcc)
        subjectView = ActivityCompat.requireViewById(this, R.id.compose_subject)
        bodyView = ActivityCompat.requireViewById(this, R.id.compose_body)
        val quotedView = ActivityCompat.requireViewById<TextView>(this, R.id.compose_quoted_text)
        val attachmentsView = ActivityCompat.requireViewById<LinearLayout>(this, R.id.compose_attachments)
        val fromView = ActivityCompat.requireViewById<Spinner>(this, R.id.compose_from)
        val signatureView = ActivityCompat.requireViewById<TextView>(this, R.id.compose_signature)
        // ViewModelProvider keeps one view model per activity across configuration changes. The
        // factory runs only when none exists yet, so the form state survives rotation.
        viewModel = ViewModelProvider(this, viewModelFactory())[ComposeViewModelCompose::class.java]
        viewModel.form.observe(this) { form ->
            // What the user typed while the quoted mail was still downloading stays.
            listOf(toView to form.to, ccView to form.cc, bccView to form.bcc, subjectView to form.subject, bodyView to form.body)
                .forEach { (view, text) -> if (view.text.isEmpty()) view.setText(text) }
            // The quoted HTML is parsed again on every form update; an empty string hides the
            // view.
            quotedView.text = Html.fromHtml(form.quotedHtml, Html.FROM_HTML_MODE_LEGACY)
            quotedView.visibility = if (form.quotedHtml.isEmpty()) View.GONE else View.VISIBLE
        }
        // Every change rebuilds all rows from scratch, so the rows always match the view model's
        // list, order included.
        viewModel.attachmentsLiveData.observe(this) { attachments ->
            attachmentsView.removeAllViews()
            attachments.forEach { attachment ->
                val row = layoutInflater.inflate(R.layout.compose_attachment_item, attachmentsView, false)
                // A file that is still being copied shows a copying label instead of its name
                // until its placeholder is replaced.
                row.requireViewById<TextView>(R.id.compose_attachment_name).text =
                    if (attachment.attachmentStatus == AttachmentStatus.IN_PROGRESS) {
                        getString(R.string.compose_attachment_copying)
                    } else {
                        attachment.fileName
                    }
                // A thumbnail is loaded only for a URI with a non-empty path; otherwise the row
                // keeps the layout's default image.
                attachment.thumbnailUri?.takeIf { it.path.orEmpty().isNotEmpty() }
                    ?.let { Glide.with(this).load(it).into(row.requireViewById<ImageView>(R.id.compose_attachment_thumbnail)) }
                // Removal passes the attachment object from this update, and the view model
                // removes it from its list by equality.
                row.requireViewById<View>(R.id.compose_attachment_remove).setOnClickListener { viewModel.removeAttachment(attachment) }
                attachmentsView.addView(row)
            }
        }
        // Each size notice opens a dialog. The upgrade button appears only when the view model
        // passed purchase data, and it launches the purchase flow with that data.
        viewModel.attachmentSizeExceeded.observe(this) { entryPointData ->
            AlertDialog.Builder(this)
                .setMessage(R.string.compose_attachment_too_large)
                .setPositiveButton(android.R.string.ok, null)
                .apply { entryPointData?.let { setNeutralButton(R.string.compose_attachment_size_upgrade) { _, _ -> purchase.launch(it) } } }
                .show()
        }
        // The spinner lists identities by e-mail and selects the chosen e-mail's position. When
        // none matches, indexOfFirst gives -1, and coerceAtLeast turns it into 0, the first
        // identity.
        viewModel.identities.observe(this) { identities ->
            fromView.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, identities.map { it.email })
            fromView.setSelection(identities.indexOfFirst { it.email == viewModel.chosenIdentityEmail }.coerceAtLeast(0))
        }
        // Fires for the selection set above as well as for the user's choices, so the chosen
        // e-mail and the signature preview stay in step with the spinner.
        fromView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A position outside the current list, or no list yet, leaves the choice
                // unchanged.
                val identity = viewModel.identities.value?.getOrNull(position) ?: return
                viewModel.chosenIdentityEmail = identity.email
                // The signature is previewed after a "-- " separator line; a null or blank
                // signature hides the view.
                signatureView.text = identity.signature?.let { "-- \n$it" }
                signatureView.visibility = if (identity.signature.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        ActivityCompat.requireViewById<View>(this, R.id.compose_attach).setOnClickListener {
            pickFiles.launch(attachmentIntentHelper.createPickFilesIntent())
        }
        // When no app can pick from the cloud, launch throws ActivityNotFoundException and the
        // user sees a toast instead.
        ActivityCompat.requireViewById<View>(this, R.id.compose_attach_cloud).setOnClickListener {
            try {
                pickFromCloud.launch(composeModulePlugin.getIntentDataForPickFileFromCloudActivityContract(viewModel.accountIdOrDefault).toIntent())
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.no_application_found, Toast.LENGTH_LONG).show()
            }
        }
        // This is the only place the screen closes, since Back is intercepted below.
        viewModel.finished.observe(this) { finish() }
        // The fields are trimmed before they reach the view model, which ignores repeat taps once
        // sending has begun.
        ActivityCompat.requireViewById<View>(this, R.id.compose_send).setOnClickListener {
            viewModel.send(text(toView), text(ccView), text(bccView), text(subjectView), text(bodyView))
        }
        // This always-enabled callback replaces the default Back. Leaving therefore goes through
        // saveDraft, which posts finished once the draft is kept, or at once for an empty form.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.saveDraft(text(toView), text(ccView), text(bccView), text(subjectView), text(bodyView))
            }
        })
        // Called last so that every observer is registered first. On a recreated activity the view
        // model ignores this call and keeps its state.
        viewModel.start(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the plugin decides again each time the screen returns to the
        // foreground, including after the pickers.
        composeModulePlugin.showPinLockIfNeeded(this)
    }

    /**
     * Leading and trailing whitespace is dropped, so a field holding only spaces counts as blank
     * for saveDraft's empty check.
     */
    private fun text(view: EditText) = view.text.toString().trim()

    /**
     * Builds the view model by hand from the compose component plus new helpers. One
     * AttachmentHelper is shared by the local handler, the converter and the attachment handler.
     */
    private fun viewModelFactory() = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = ComposeModule.composeInjectionComponent
            val attachmentHelper = AttachmentHelper()
            // The cast is unchecked: a ComposeViewModelCompose is returned whatever class is asked
            // for, which matches because onCreate asks this factory for that class.
            return ComposeViewModelCompose(
                composeModulePlugin,
                component.provideIdentityRepo(),
                component.mailDatabase(),
                component.draftRepo(),
                component.outboxRepo(),
                OutboxSyncWorker.Enqueuer(applicationContext, tracker, NetworkStateTrackingHelper(applicationContext)),
                applicationContext,
                AttachmentHandler(
                    component.mailDatabase(),
                    LocalAttachmentHandler(applicationContext, attachmentHelper),
                    attachmentHelper,
                    AttachmentEntityConverter(attachmentHelper),
                    ThumbnailGenerator(),
                    composeModulePlugin
                )
            ) as T
        }
    }
}
