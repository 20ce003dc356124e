/*
 * Builds the smart inbox onboarding screen for one account named in the launching intent. onCreate
 * first receives its injected fields, then gets an OnboardingViewModel from
 * OnboardingViewModelFactory and observes its permission flag, adding OnboardingPermissionFragment
 * to its container when the flag is true. The view model's start runs only on first creation, so
 * the shown event and the permission check are not repeated after a rotation. The close button
 * hands the same account UUID to the view model and then finishes. getIntent writes both extras
 * that onCreate reads.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModel
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Introduces the smart inbox (orders and shipment tracking among its categories) to an account's
 * user, at app start or from a newsletter teaser; while smart inbox is not granted, it says so.
 * The user closes it when done.
 */
class OnboardingActivity : AppCompatActivity() {

    /**
     * These lateinit fields are filled by the application component in onCreate, so reading any of
     * them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var smartInboxAccountProvider: SmartInboxAccountProvider

    @Inject
    lateinit var onboardingTrackerHelper: OnboardingTrackerHelper

    @Inject
    lateinit var onboardingFlowRepository: OnboardingFlowRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is read, and before setContentView so the fields are
        // ready as soon as views exist.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.activity_onboarding)
        val accountUuid = intent.getStringExtra(EXTRA_ACCOUNT_UUID)
        // Without an account UUID there is nothing to onboard: the activity closes before a view
        // model exists, so nothing is tracked or loaded.
        if (accountUuid == null) {
            finish()
            return
        }
        // ViewModelProvider returns the same view model across configuration changes, so a
        // permission result already loaded survives a rotation.
        val viewModel = ViewModelProvider(this, OnboardingViewModelFactory())[OnboardingViewModel::class.java]
        viewModel.isPermissionScreenNeeded.observe(this) { isNeeded ->
            if (isNeeded && supportFragmentManager.findFragmentById(R.id.onboarding_permission_container) == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.onboarding_permission_container, OnboardingPermissionFragment())
                    .commit()
            }
        }
        // savedInstanceState is null only on first creation; on recreation the retained view model
        // already holds the result, so calling start again would track a second shown event and
        // reload permissions for nothing.
        if (savedInstanceState == null) {
            viewModel.start(accountUuid, intent.getBooleanExtra(EXTRA_STARTED_FROM_TEASER, false))
        }
        // close must see the same UUID that start received, so the drawer and tracking refer to
        // the same account before the activity goes away.
        findViewById<Button>(R.id.onboarding_close_button)!!.setOnClickListener {
            viewModel.close(accountUuid)
            finish()
        }
    }

    companion object {
        const val EXTRA_ACCOUNT_UUID = "OnboardingActivity.AccountUuid"
        const val EXTRA_STARTED_FROM_TEASER = "OnboardingActivity.StartedFromTeaser"

        @JvmStatic
        @JvmOverloads
        fun getIntent(context: Context, accountUuid: String, startedFromTeaser: Boolean = false): Intent =
            Intent(context, OnboardingActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
                .putExtra(EXTRA_STARTED_FROM_TEASER, startedFromTeaser)
    }
}
