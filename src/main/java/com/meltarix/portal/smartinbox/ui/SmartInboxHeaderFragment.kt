/*
 * Provides an abstract base fragment for the header shown above a smart-inbox mail. It reads mail,
 * folder and smart-action data from its arguments and renders a loading state, an empty state or a
 * link built from the first "next_best" action. It also reports header views, label clicks and
 * link clicks to tracking. onCreate must resolve the parent callback, inject dependencies and
 * build the view model before onViewCreated wires clicks and renders the state. Visibility
 * tracking is driven from outside through onPageVisible and onPageInvisible, which share the
 * isDisplayed flag so the shown event fires at most once per visible period.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.mailsync.response.Content
import com.meltarix.portal.android.mail.mailsync.response.ContractInfo
import com.meltarix.portal.android.mail.mailsync.response.Loading
import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.newsletter.tracking.NewsletterTracker
import com.meltarix.portal.newsletter.tracking.NewsletterTrackerSections
import com.meltarix.portal.smartinbox.SmartHeaderType
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maildetails.SmartInboxViewTrackingCallback
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Subclasses supply the layout, passed straight to Fragment, and a category name that is forwarded
 * only when a newsletter teaser label is clicked.
 */
abstract class SmartInboxHeaderFragment(protected val pixelSmartCategoryName: String, contentLayoutId: Int) :
    Fragment(contentLayoutId), SmartInboxViewTrackingCallback {
    /**
     * Holds the sentinel until onCreate copies the id from the arguments.
     */
    protected var accountId: Long = INVALID_ACCOUNT_ID
    protected var mailId: Long = -1L
    protected lateinit var folder: Folder
    protected lateinit var callingFolder: Folder
    internal var mailSender: String? = null
    /**
     * Takes one of four forms: null, NotLoaded, Loading or a SmartActionsResponse; rendering and
     * view tracking both branch on it.
     */
    internal var smartActions: SmartActionsLoadingState? = null
    /**
     * Cleared in onDestroyView so no detached view is kept between view lifecycles.
     */
    protected var smartInboxHeaderView: SmartInboxHeaderView? = null
    private var isDisplayed = false
    /**
     * Used as the display type in the shown label whenever no next_best action exists; subclasses
     * may replace it.
     */
    protected var pixelSmartDisplayTypeName = "category"

    protected lateinit var smartInboxHeaderCallback: SmartInboxHeaderCallback

    @Inject
    internal lateinit var viewModelFactory: SmartInboxHeaderViewModelFactory

    internal lateinit var smartInboxHeaderViewModel: SmartInboxHeaderViewModel

    @Inject
    internal lateinit var tracker: MailModuleTracker

    @Inject
    internal lateinit var counter: SmartInboxViewCounter

    @Inject
    internal lateinit var newsletterOriginTracker: NewsletterTracker.OriginTracker

    // region Fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast if the fragment is not nested in a parent implementing the callback, because
        // every label click goes through it.
        smartInboxHeaderCallback = parentFragment as? SmartInboxHeaderCallback
            ?: throw IllegalArgumentException("Parent has to implement ${SmartInboxHeaderCallback::class.qualifiedName}")

        // Injection must run first, because the next line reads the lateinit factory.
        ComponentProvider.getApplicationComponent()
            .inject(this)
        smartInboxHeaderViewModel = ViewModelProvider(this, viewModelFactory).get(SmartInboxHeaderViewModel::class.java)

        // With null arguments nothing is set, and the first later read of folder or callingFolder
        // throws an uninitialized-property exception; missing longs read as 0.
        arguments?.run {
            folder = requireNotNull(getParcelable(FOLDER_KEY))
            callingFolder = requireNotNull(getParcelable(CALLING_FOLDER_KEY))
            mailId = getLong(MAIL_ID_KEY)
            mailSender = getString(MAIL_SENDER_KEY)
            accountId = getLong(ACCOUNT_ID_KEY)
            smartActions = getString(SMART_ACTIONS_KEY)?.let { SmartActionsLoadingState.deserialize(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smartInboxHeaderView = view.findViewById<SmartInboxHeaderView>(R.id.smartInboxHeaderView)?.apply {
            setOnLabelClickListener {
                // Steps run in order inside one coroutine: the tracking label is fetched, the
                // newsletter origin is set, the click is tracked, the view model is notified, and
                // then the parent callback runs.
                lifecycleScope.launch {
                    val label = smartInboxHeaderViewModel.getTrackingLabelForNewsletterWebview(folder, accountId)
                    val folderType = smartInboxHeaderViewModel.getFolderType(folder)
                    // folder type 10 is the newsletter folder
                    if (folderType == 10) newsletterOriginTracker.setOrigin(NewsletterTrackerSections.NewsletterEntryPaths.SMARTSERVICE_HEADER)
                    smartInboxHeaderViewModel.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_CATEGORY_CLICK, folder, mailId, accountId, label)
                    smartInboxHeaderViewModel.onSmartHeaderClicked(folderType)
                    onLabelClicked()
                }
            }
            // Bound to viewLifecycleOwner so the observer stops when the view is destroyed.
            smartInboxHeaderViewModel.isSIPermissionsGivenLiveData()
                .observe(viewLifecycleOwner, PermissionsGivenObserver(this))
        }
        // Runs even if the layout has no header view, so smartActions is still stored for
        // tracking.
        setupSmartActionLoadingState(smartActions)
    }

    override fun onResume() {
        super.onResume()
        // Permissions are rechecked on every resume so changes made outside the app reach the
        // observer.
        smartInboxHeaderViewModel.checkSIPermission(accountId)
    }

    internal fun onLabelClicked() {
        // Newsletter teasers report their category name; every other subclass reports the folder.
        if (this is NewsletterTeaserSmartViewFragment) {
            smartInboxHeaderCallback.onNewsletterTeaserClicked(pixelSmartCategoryName)
        } else {
            smartInboxHeaderCallback.onLabelClicked(folder)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        smartInboxHeaderView = null
    }
    // endregion

    override fun onPageVisible(): Boolean {
        // Only the first call after becoming visible tries to track; later calls return true until
        // onPageInvisible resets the flag.
        if (!isDisplayed) {
            isDisplayed = true
            return trackSmartHeaderShownIfDisplayedAndNotLoading()
        }
        return true
    }

    /**
     * Returns false only while actions are Loading, and skips tracking in that case; null,
     * NotLoaded and loaded responses all track and return true.
     */
    private fun trackSmartHeaderShownIfDisplayedAndNotLoading(): Boolean {
        if (isDisplayed) {
            when (smartActions) {
                is SmartActionsResponse, null, NotLoaded -> {
                    trackSmartHeaderShown()
                }
                Loading -> return false
            }
        }
        return true
    }

    override fun onPageInvisible() {
        isDisplayed = false
    }

    /**
     * Example: with a next_best action and no contract info, the label becomes
     * "smartdisplaytype=category_link&smartlogo=0&feature=…&contentposition=smartservicenba&trackingtype=view".
     * The event uses callingFolder, but the counter is keyed by folder.
     */
    internal open fun trackSmartHeaderShown() {
        lifecycleScope.launch {
            var isNba = false
            var clickedTrackingLabel = ""
            (smartActions as? SmartActionsResponse)?.run {
                getNextBestSmartAction(this)?.also {
                    isNba = true
                    clickedTrackingLabel = getLinkClickedTrackingLabel(it, contractInfo, "view")
                }
            }
            smartInboxHeaderViewModel.trackSingleMailAction(
                MailTrackerSections.SMART_SERVICE_SHOWN,
                callingFolder,
                mailId,
                accountId,
                getHeaderShownTrackingLabel(isNba) + clickedTrackingLabel
            )
            counter.increment(getSmartInboxMailType(folder))
        }
    }

    // maps the folder type ids to the header types
    private fun getSmartInboxMailType(folder: Folder) = runBlocking {
        // runBlocking makes the calling thread wait for the suspend folder-type lookup. Example:
        // type 14 maps to SOCIAL_MEDIA, and an unlisted type such as 12 maps to NONE.
        when (smartInboxHeaderViewModel.getFolderType(folder)) {
            10 -> SmartHeaderType.NEWSLETTER
            11 -> SmartHeaderType.TNT
            14 -> SmartHeaderType.SOCIAL_MEDIA
            17 -> SmartHeaderType.CONTRACT
            else -> SmartHeaderType.NONE
        }
    }

    /**
     * The state is stored before rendering so that later view tracking sees the same value that
     * was drawn.
     */
    private fun setupSmartActionLoadingState(smartActions: SmartActionsLoadingState?) {
        this.smartActions = smartActions
        smartInboxHeaderView?.setState(
            when (smartActions) {
                is SmartActionsResponse -> setupSmartAction(smartActions)
                Loading -> HeaderState.Loading
                NotLoaded, null -> HeaderState.Empty
            }
        )
    }

    /**
     * Returns Empty when the response has no next_best entry. A click opens action.url with
     * ACTION_VIEW, then tracks on the IO dispatcher with a "&smartsource=mail" prefix.
     */
    private fun setupSmartAction(smartActions: SmartActionsResponse): HeaderState {
        return getNextBestSmartAction(smartActions)?.let { action ->
            HeaderState.LinkText(
                { _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                    lifecycleScope.launch(Dispatchers.IO) {
                        tracker.trackSingleMailAction(
                            MailTrackerSections.SMART_SERVICE_LINK_CLICK,
                            FolderHelper.getFolderType(callingFolder),
                            mailId,
                            accountId,
                            "&smartsource=mail${getLinkClickedTrackingLabel(action, smartActions.contractInfo)}"
                        )
                    }
                },
                action.actionText,
                action.icon?.iconUrl,
                action.icon?.suppressTinting ?: false
            )
        } ?: HeaderState.Empty
    }

    private fun getNextBestSmartAction(smartActions: SmartActionsResponse): Content? {
        // Takes the first match in list order; any later next_best entries are ignored.
        return smartActions.content.firstOrNull { it.displayType == "next_best" }
    }

    /**
     * Example: isNba false with the default name gives "smartdisplaytype=category&smartlogo=0".
     */
    open fun getHeaderShownTrackingLabel(isNba: Boolean) = "smartdisplaytype=${if (isNba) "category_link" else pixelSmartDisplayTypeName}&smartlogo=0"

    /**
     * Optional parts are left out when null. Example: no contract info, no feature detail, no
     * media code and feature "x" give
     * "&feature=x&contentposition=smartservicenba&trackingtype=click".
     */
    internal open fun getLinkClickedTrackingLabel(smartAction: Content, contractInfo: ContractInfo?, trackingType: String = "click"): String {
        return (contractInfo?.run { "&contractcategory=$category&contractsubcategory=$subCategory" } ?: "") +
                "&feature=${smartAction.trackingFeature}" +
                (smartAction.featureDetail?.run { "&featuredetail=${smartAction.featureDetail}" } ?: "") +
                "&contentposition=smartservicenba&trackingtype=$trackingType" +
                (smartAction.mediaCode?.run { "&mc=${smartAction.mediaCode}" } ?: "")
    }

    companion object {
        /**
         * Argument keys read in onCreate; whoever builds the arguments must use the same
         * constants.
         */
        const val ACCOUNT_ID_KEY = "accountId"
        const val MAIL_ID_KEY = "mailId"
        const val FOLDER_KEY = "folder"
        const val CALLING_FOLDER_KEY = "calling_folder"
        const val MAIL_SENDER_KEY = "mailSender"
        const val SMART_ACTIONS_KEY = "smartActions"
        const val SMART_INBOX_CATEGORY_CLICK_RESULT_CODE = 6903
        /**
         * Sentinel value that accountId holds until onCreate reads the arguments.
         */
        const val INVALID_ACCOUNT_ID = -42L
    }
}
