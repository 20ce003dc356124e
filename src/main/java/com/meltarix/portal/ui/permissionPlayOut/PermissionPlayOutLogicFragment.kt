/*
 * Runs the permission play-out flow as a fragment with no view of its own. It turns view model
 * events into transactions on the parent fragment manager. The dialog fragment is added under a
 * fixed tag with a back stack entry, and the blocking progress fragment is added or removed under
 * its own TAG. Checks run on resume and on account change, and are skipped while a dialog fragment
 * is found. A leadgen ad click removes any dialog and forces a check. onCreate must assign
 * viewModel before onResume or the public methods use it.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject
import timber.log.Timber

class PermissionPlayOutLogicFragment : Fragment() {

    private lateinit var viewModel: PermissionPlayOutLogicViewModel

    @Inject
    lateinit var viewModelFactory: PermissionPlayOutLogicViewModelFactory

    /**
     * Lazy because requireContext throws before attach; the first read happens in a check call,
     * which comes after attach.
     */
    private val userAgentIdProvider by lazy {
        UserAgentIdProvider(requireContext())
    }

    /**
     * When the dialog fragment attaches, the view model is told the request was handled. The
     * listener lives from attach to detach, so a retained instance keeps one per activity.
     */
    private val dialogAttachListener = FragmentOnAttachListener { _: FragmentManager, fragment: Fragment ->
        if (fragment is PermissionPlayOutDialogFragment && ::viewModel.isInitialized) {
            viewModel.displayPppRequestHandled()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog fragment is added through parentFragmentManager, so this is the manager whose
        // attaches the listener sees.
        parentFragmentManager.addFragmentOnAttachListener(dialogAttachListener)
    }

    override fun onDetach() {
        parentFragmentManager.removeFragmentOnAttachListener(dialogAttachListener)
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the next statement reads viewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(PermissionPlayOutLogicViewModel::class.java)
        // A dialog is started only when getContentIfNotHandled yields non-null content.
        viewModel.showPPPDialogEvent.observe(
            this,
            Observer { pppDialogEvent ->
                pppDialogEvent?.getContentIfNotHandled()?.let { pppDialogInfoWrapper ->
                    initPermissionPlayOutWebView(pppDialogInfoWrapper)
                }
            })
        viewModel.showProgressEvent.observe(
            this,
            {
                // Only the non-null result matters here; the event's content is not used.
                if (it?.getContentIfNotHandled() != null) {
                    Timber.d("showProgressEvent triggered")
                    showPPPForceModeBlockingProgress()
                }
            })
        viewModel.hideProgressEvent.observe(
            this,
            {
                if (it?.getContentIfNotHandled() != null) {
                    Timber.d("hideProgressEvent triggered")
                    hidePPPForceModeBlockingProgress()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Every resume repeats the check with the Appstart use case, unless a dialog fragment is
        // already present.
        checkIfShouldShowPPPDialogFragment(Usecase.Appstart)
    }

    fun accountChanged() {
        checkIfShouldShowPPPDialogFragment(Usecase.Appstart)
    }

    fun onLeadgenAdClicked(usecase: Usecase.LeadgenAd) {
        val fragment = parentFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment")
        (fragment as? PermissionPlayOutDialogFragment)?.removeFromFragmentManager(true)
        viewModel.checkPermissionPlayOut(usecase, userAgentIdProvider.getUserAgentId(), true)
    }

    private fun checkIfShouldShowPPPDialogFragment(usecase: Usecase) {
        // A found dialog fragment means one is already showing, so no new check is started.
        if (parentFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment") == null) {
            viewModel.checkPermissionPlayOut(usecase, userAgentIdProvider.getUserAgentId())
        }
    }

    private fun showPPPForceModeBlockingProgress() {
        // isAdded keeps parentFragmentManager from throwing, and the tag lookup stops repeated
        // show events from stacking progress fragments.
        if (isAdded
            && activity?.isFinishing == false
            && parentFragmentManager.findFragmentByTag(PermissionPlayOutProgressFragment.TAG) == null) {
            Timber.d("Show PermissionPlayOutProgressFragment")
            parentFragmentManager
                .beginTransaction()
                .add(R.id.host_container, PermissionPlayOutProgressFragment.newInstance(), PermissionPlayOutProgressFragment.TAG)
                .commit()
        }
    }

    private fun hidePPPForceModeBlockingProgress() {
        if (isAdded) {
            val fragment = parentFragmentManager.findFragmentByTag(PermissionPlayOutProgressFragment.TAG)
            if (activity?.isFinishing == false && fragment != null) {
                Timber.d("Hide PermissionPlayOutProgressFragment")
                parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    private fun initPermissionPlayOutWebView(pppDialogInfoWrapper: PPPDialogInfoWrapper) {
        Timber.d("showPPPDialogEvent triggered: %s", pppDialogInfoWrapper)
        if (isAdded) {
            if (activity?.isFinishing == false && parentFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment") == null) {
                val pppSettings = pppDialogInfoWrapper.pppSettings
                Timber.d("init WebView with settings: %s", pppSettings)
                parentFragmentManager
                    .beginTransaction()
                    .addToBackStack("PermissionPlayOutDialogFragment")
                    .add(
                        R.id.host_container,
                        PermissionPlayOutDialogFragment.newInstance(
                            pppDialogInfoWrapper.pppSettings,
                            pppDialogInfoWrapper.accountId,
                            pppDialogInfoWrapper.accountUuid,
                            pppDialogInfoWrapper.usecase
                        ),
                        "PermissionPlayOutDialogFragment"
                    )
                    .commit()
            }
        }
    }

    fun isPPPinProgress(): Boolean {
        val fragment = parentFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment")
        // Because && binds tighter than ||, this reads initializing || (fragment present &&
        // visible).
        return viewModel.isPPPInitializationInProgress() || fragment != null && fragment.isVisible
    }

    companion object {
        const val TAG = "PermissionPlayOutLogicFragment"

        @JvmStatic
        fun newInstance(accountId: Long): PermissionPlayOutLogicFragment {
            val fragment = PermissionPlayOutLogicFragment()
            val arguments = Bundle()
            arguments.putLong("accountId", accountId)
            fragment.arguments = arguments
            // The retained instance survives configuration changes, and onAttach adds the listener
            // again for each new host.
            fragment.retainInstance = true
            return fragment
        }
    }
}
