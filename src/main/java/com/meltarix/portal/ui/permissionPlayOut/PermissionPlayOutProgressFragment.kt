/*
 * Shows a blocking progress layout while play-out work runs. The logic fragment adds and removes
 * it under TAG, and it asks the injected helper whether back may leave it.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject

class PermissionPlayOutProgressFragment : Fragment() {
    @Inject
    internal lateinit var permissionPlayOutHelper: PermissionPlayOutHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_permission_play_out_progress_dialog, container, false)
    }

    /**
     * This needs onCreate to have run first, since permissionPlayOutHelper is lateinit and is
     * filled by injection there.
     */
    fun isLeavingByBackAllowed() = permissionPlayOutHelper.isBackButtonAllowed()

    companion object {
        const val TAG = "PermissionPlayOutProgressFragment"

        @JvmStatic
        fun newInstance() = PermissionPlayOutProgressFragment()
    }
}
