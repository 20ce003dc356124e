package com.meltarix.portal.trackandtrace.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.web.mobile.android.mail.R

/**
 * Tells the user that smart inbox is not granted for the account yet, so its categories stay off.
 */
class OnboardingPermissionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_permission, container, false)
}
