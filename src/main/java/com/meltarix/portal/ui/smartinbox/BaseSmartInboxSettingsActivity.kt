/*
 * Builds one account's settings page, which each subclass configures with a title, a description
 * and whether to ask for a one-inbox switch. onCreate needs the account UUID extra that getIntent
 * puts under EXTRA_ACCOUNT_UUID. It passes that UUID to the view model factory, and the view model
 * then drives the permission text, the permission reload and the switch state. Subclasses must set
 * the injected fields in injectMembers, which runs first.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * A smart inbox settings page of one account: what the feature does, whether the account has
 * granted the smart inbox permission (reloaded when online) and a link to the privacy notice.
 */
abstract class BaseSmartInboxSettingsActivity : AppCompatActivity() {

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    protected abstract val titleId: Int

    protected abstract val descriptionId: Int

    protected open val showsOneInboxChoice: Boolean = false

    protected abstract fun injectMembers()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before connectivityManagerWrapper is read further down,
        // because reading an unset lateinit field throws UninitializedPropertyAccessException.
        injectMembers()
        super.onCreate(savedInstanceState)
        val accountUuid = intent.getStringExtra(EXTRA_ACCOUNT_UUID)
        // Without the UUID the view model cannot be built, so the activity closes before any
        // content is set.
        if (accountUuid == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_smart_inbox_settings)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(titleId)
        findViewById<TextView>(R.id.smart_inbox_settings_description)?.setText(descriptionId)

        val viewModel = ViewModelProvider(this, SmartInboxSettingsViewModelFactory(accountUuid))[SmartInboxSettingsViewModel::class.java]
        val state = checkNotNull(findViewById<TextView>(R.id.smart_inbox_settings_state))
        // The text follows each emitted value, and null shows the unknown text rather than a
        // granted or refused one.
        viewModel.smartInboxPermitted.observe(this) { permitted ->
            state.setText(
                when (permitted) {
                    true -> R.string.smart_inbox_settings_permitted
                    false -> R.string.smart_inbox_settings_not_permitted
                    null -> R.string.smart_inbox_settings_unknown
                }
            )
        }
        val online = connectivityManagerWrapper.isConnectedToInternet
        findViewById<View>(R.id.smart_inbox_settings_offline)?.visibility = if (online) View.GONE else View.VISIBLE
        // Only on first creation: if the activity is recreated with saved state, no request is
        // sent, and after a rotation the retained view model still holds its value. When offline,
        // no request is made and the page shows whatever the view model holds.
        if (online && savedInstanceState == null) {
            viewModel.reloadPermissions()
        }

        val oneInbox = checkNotNull(findViewById<SwitchCompat>(R.id.smart_inbox_settings_one_inbox))
        if (showsOneInboxChoice && viewModel.isOneInboxAvailable) {
            // The checked state is set before the listener is attached, so showing the stored
            // choice does not write it back through setOneInboxChosen.
            oneInbox.isChecked = viewModel.isOneInboxChosen
            oneInbox.setOnCheckedChangeListener { _, checked -> viewModel.setOneInboxChosen(checked) }
        } else {
            oneInbox.visibility = View.GONE
        }
        findViewById<View>(R.id.smart_inbox_settings_privacy)?.setOnClickListener {
            startActivity(Intent(this, SmartInboxPrivacyActivity::class.java))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * This key is shared by getIntent and onCreate.
         */
        const val EXTRA_ACCOUNT_UUID = "ACCOUNT_UUID"

        @JvmStatic
        fun getIntent(context: Context, activity: Class<out BaseSmartInboxSettingsActivity>, accountUuid: String): Intent =
            Intent(context, activity).putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
    }
}
