package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import de.web.mobile.android.mail.R

/**
 * Introduces the smart inbox (orders and shipment tracking among its categories) to an account's
 * user, at app start or from a newsletter teaser; the user closes it when done.
 */
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        findViewById<Button>(R.id.onboarding_close_button)!!.setOnClickListener { finish() }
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
