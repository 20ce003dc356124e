/*
 * Renders the PDF preview of an attachment as a vertical stack of page images inside a scroll
 * view. newInstance stores the attachment and account ids as arguments, and onCreateView builds
 * the ScrollView with its LinearLayout. onViewCreated asks the attachment repository for a preview
 * file and renders its pages on the IO dispatcher with renderPages. It then adds one ImageView per
 * page, or a single not-available text when there is no file, no page or a read error.
 */
package com.meltarix.portal.ui.attachment.preview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory
import com.meltarix.portal.ui.maildetails.FolderManagerOpener
import de.web.mobile.android.mail.R
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the PDF preview the office viewer makes of an attachment, page below page. Without a
 * preview it says so.
 */
class AttachmentPreviewFragment : Fragment() {

    @Inject
    lateinit var commandFactory: CommandFactory

    @Inject
    lateinit var viewModelFactory: AttachmentViewModelFactory

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var crashManager: CrashManager

    @Inject
    lateinit var folderManagerOpener: FolderManagerOpener

    private lateinit var pages: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, so crashManager is set before onViewCreated can reach it
        // through renderPages.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // pages is lateinit and set only here, so it must not be used before the view exists.
        pages = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(requireContext()).apply { addView(pages) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val attachmentId = arguments.getLong(ARG_ATTACHMENT_ID)
        val accountId = arguments.getLong(ARG_ACCOUNT_ID)
        val attachmentRepository = ComponentProvider.getApplicationComponent().getAttachmentRepository()
        // The view lifecycle scope cancels the work when the view is destroyed, so no result is
        // added to a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val bitmaps = attachmentRepository.downloadAttachmentPdfPreview(attachmentId, accountId)
                ?.let { path -> withContext(Dispatchers.IO) { renderPages(File(path)) } }
            // Null covers both a missing preview path and a caught read failure; an empty list
            // means a PDF with zero pages. All of these show the same text.
            if (bitmaps.isNullOrEmpty()) {
                pages.addView(TextView(requireContext()).apply { setText(R.string.attachment_preview_not_available) })
            } else {
                bitmaps.forEach { bitmap ->
                    pages.addView(ImageView(requireContext()).apply {
                        adjustViewBounds = true
                        setImageBitmap(bitmap)
                    })
                }
            }
        }
    }

    private fun renderPages(file: File): List<Bitmap>? = try {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(page.width * RENDER_SCALE, page.height * RENDER_SCALE, Bitmap.Config.ARGB_8888).also {
                        // The page renders onto a transparent bitmap, so white is painted first;
                        // otherwise pages without their own background would show whatever lies
                        // behind them.
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }
        }
    } catch (e: IOException) {
        // Read failures are reported and turned into null, so the fragment shows the not-available
        // text instead of crashing. Other exception types are not caught here.
        crashManager.submitHandledCrash(e, "Attachment preview not readable")
        null
    } catch (e: SecurityException) {
        // PdfRenderer throws SecurityException for a password-protected PDF.
        crashManager.submitHandledCrash(e, "Attachment preview is protected")
        null
    }

    companion object {
        private const val ARG_ATTACHMENT_ID = "attachment_id"
        private const val ARG_ACCOUNT_ID = "account_id"
        private const val RENDER_SCALE = 2

        fun newInstance(attachmentId: Long, accountId: Long): AttachmentPreviewFragment =
            AttachmentPreviewFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ATTACHMENT_ID, attachmentId)
                    putLong(ARG_ACCOUNT_ID, accountId)
                }
            }
    }
}
