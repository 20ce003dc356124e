/*
 * Shows the help and feedback list, and sends each row click either to a feedback mail compose
 * screen or to a web view with blocked JavaScript. onCreate injects dependencies, sets up the
 * layout and toolbar, subscribes to the view model and only then asks it to load rows. Each list
 * the view model posts replaces the recycler adapter, and the activity itself is the click
 * listener that the adapter requires. A compose request arrives as an Event, and the mail screen
 * starts only when that event yields content.
 */
package com.meltarix.portal.helpandfeedback.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.compose.MailFeedbackIntentHelper
import com.meltarix.portal.webview.BlockedJsWebViewActivity
import de.web.mobile.android.mail.R
import javax.inject.Inject

class HelpAndFeedbackActivity : AppCompatActivity(), HelpAndFeedbackRecyclerViewAdapter.OnClickFeedbackItem {

    @Inject
    lateinit var helpAndFeedbackViewModelFactory: HelpAndFeedbackViewModelFactory

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var tracker: Tracker

    /**
     * Lazy, so the injected factory is read only after inject in onCreate. Touching it earlier
     * would throw because the factory is lateinit.
     */
    private val viewModel: HelpAndFeedbackViewModel by lazy {
        ViewModelProvider(this, helpAndFeedbackViewModelFactory).get(HelpAndFeedbackViewModel::class.java)
    }

    /**
     * Lazy, so the view lookup waits until setContentView has run.
     */
    private val feedbackRecyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.helpAndFeedbackRecyclerView)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setUpViewModel, which first touches the lazy viewModel and its factory.
        ComponentProvider.getApplicationComponent().inject(this)

        setContentView(R.layout.activity_help_and_feedback)

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!.apply {
            val closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_action_close)
            navigationIcon = closeIcon
        }

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.feedback_feature_toolbar)
        }

        setUpViewModel()
        // Observers are registered first, so the rows posted by this load are delivered.
        viewModel.loadFaqs()

        tracker.callAccountIndependentTracker(MailTrackerSections.HELP_AND_FEEDBACK_OPEN)
    }

    private fun setUpViewModel() {
        viewModel.feedbackItemsLiveData.observe(this, Observer {
            // The adapter throws if its context lacks OnClickFeedbackItem, which this activity
            // implements.
            feedbackRecyclerView.adapter = HelpAndFeedbackRecyclerViewAdapter(this, it)
        })

        viewModel.openComposeLiveData.observe(this, Observer {
            // Inside run, this is the feedback text String, passed along to build the intent.
            it?.getContentIfNotHandled()?.run {
                val mailFeedbackIntentHelper = MailFeedbackIntentHelper()
                startActivity(mailFeedbackIntentHelper.getFeedbackIntent(this@HelpAndFeedbackActivity, this))
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // The close icon ends the screen rather than navigating to a parent.
        finish()
        return true
    }

    override fun onClickFeedbackItem(action: String) {
        // Only this literal marks the feedback row. Any other action is passed to the web view as
        // a help link.
        if (action == "OPEN_FEEDBACK_EMAIL") {
            viewModel.startComposeFeedbackMail()
        } else {
            startActivityWithBlockedJs(action)
        }
    }

    private fun startActivityWithBlockedJs(helpLink: String) {
        startActivity(BlockedJsWebViewActivity.getIntent(this, helpLink))
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, HelpAndFeedbackActivity::class.java)
        }
    }
}
