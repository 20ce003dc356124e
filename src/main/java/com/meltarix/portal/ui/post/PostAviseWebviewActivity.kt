package com.meltarix.portal.ui.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the postal-notice (Post-Avise) web page of an account's campaign. The page address comes
 * from the post-avise services, which this build does not contain, so the page stays empty.
 */
class PostAviseWebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this))
    }

    companion object {
        private const val EXTRA_ACCOUNT_ID = "PostAviseWebviewActivity.ACCOUNT_ID"
        private const val EXTRA_CAMPAIGN_ID = "PostAviseWebviewActivity.CAMPAIGN_ID"

        @JvmStatic
        fun getIntent(context: Context, accountId: Long, campaignId: String?): Intent =
            Intent(context, PostAviseWebviewActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_CAMPAIGN_ID, campaignId)
    }
}
