/*
 * Hosts the security verification screen. onCreate injects the factory and builds the ViewModel
 * from it. It passes the account and confirmation ids from the launch extras to init, then renders
 * VerificationScreen from the ViewModel's state flow. UI callbacks go straight to ViewModel
 * methods, and back presses are reported to the ViewModel before the default back handling runs.
 */
package com.meltarix.portal.android.securityverification.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import javax.inject.Inject

class SecurityVerificationActivity : ComponentActivity() {

    @Inject
    internal lateinit var viewModelFactory: SecurityVerificationViewModelFactory

    private val viewModel: SecurityVerificationViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before viewModel is first read, because the lazy viewModels delegate
        // calls viewModelFactory, which is uninitialized until then.
        SecurityVerificationModule.component.inject(this)

        // The ViewModel ignores init once it has run, so after recreation it keeps its state, and
        // after process death the new one is initialized again.
        intent.extras?.let {
            // A missing account uuid or confirmation id throws here, while a missing brand gives 0
            // because getInt defaults to 0.
            val accountUuid = it.getString(EXTRA_ACCOUNT_UUID)!!
            val brand = it.getInt(EXTRA_ACCOUNT_BRAND)
            val confirmationId = it.getString(EXTRA_CONFIRMATION_ID)!!
            viewModel.init(accountUuid, confirmationId, brand)
        }

        setContent {
            val state by viewModel.state.collectAsState()
            LooksTheme {
                VerificationScreen(
                    state = state,
                    errorState = viewModel.errorState,
                    onConfirmedClicked = viewModel::confirmLogin,
                    onBlockClicked = viewModel::blockLogin,
                    onGoToInboxClicked = { viewModel.goToInbox(this) },
                    onChangePasswordClicked = viewModel::changePassword,
                    onBackClicked = { onBackPressed() }
                )
            }
        }
    }

    override fun onBackPressed() {
        viewModel.onBackClicked()
        super.onBackPressed()
    }

    companion object {
        const val EXTRA_ACCOUNT_UUID = "account_uuid"
        const val EXTRA_ACCOUNT_BRAND = "account_brand"
        const val EXTRA_CONFIRMATION_ID = "confirmation_id"
    }
}
