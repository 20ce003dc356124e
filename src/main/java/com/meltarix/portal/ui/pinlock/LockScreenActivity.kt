/*
 * Shows a PIN entry screen and passes the PIN, or the forgot-PIN choice, to LockScreenViewModel,
 * then reacts to its two events. onCreate injects the fields, sets the layout, gets the view model
 * from the injected factory and wires the buttons. The unlocked event closes the screen. The
 * wrongPin event clears the field and shows a toast. Confirming the forgot-PIN dialog removes all
 * accounts, and that path ends in the same unlocked event.
 */
package com.meltarix.portal.ui.pinlock

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Covers the app while it is locked, until the PIN is entered. Going back leaves the app instead
 * of uncovering the screen below.
 */
class LockScreenActivity : BaseActivity() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var viewModelFactory: LockScreenViewModelFactory

    private lateinit var viewModel: LockScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when
        // BaseActivity's onCreate runs.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_screen)
        // FLAG_SECURE keeps this window's content out of screenshots and out of the recent-apps
        // preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        viewModel = ViewModelProvider(this, viewModelFactory).get(LockScreenViewModel::class.java)
        val pinEditText = requireViewById<EditText>(R.id.lockScreenPinEditText)
        requireViewById<Button>(R.id.lockScreenUnlockButton).setOnClickListener {
            viewModel.onPinEntered(pinEditText.text.toString())
        }
        requireViewById<Button>(R.id.lockScreenForgotPinButton).setOnClickListener { showForgotPinDialog() }

        // onUnlocked runs only when contentIfNotHandled is non-null. Both the PIN path and the
        // account-removal path end here.
        viewModel.unlocked.observe(this) { event ->
            event?.contentIfNotHandled?.let { onUnlocked() }
        }
        viewModel.wrongPin.observe(this) { event ->
            event?.contentIfNotHandled?.let {
                pinEditText.text.clear()
                Toast.makeText(this, R.string.lock_screen_wrong_pin, Toast.LENGTH_SHORT).show()
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The activity is not finished here, so when the task comes back to the front the
                // lock screen is still on top.
                moveTaskToBack(true)
            }
        })
    }

    /**
     * This is the lock screen itself, so it never starts another one.
     */
    override fun checkIsLocked() {
    }

    override fun getScreenName(): String = "lockscreen"

    private fun showForgotPinDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.lock_screen_forgot_pin)
            .setMessage(R.string.lock_screen_forgot_pin_text)
            .setPositiveButton(R.string.lock_screen_remove_accounts) { _, _ -> viewModel.removeAllAccounts() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * After the accounts were removed there is nothing below to return to, so the start screen opens.
     */
    private fun onUnlocked() {
        if (preferences.accounts.isEmpty()) {
            // NEW_TASK together with CLEAR_TASK removes every activity of the task and starts
            // HostActivity as the only one. For example, after the forgot-PIN removal has emptied
            // the account list.
            startActivity(Intent(this, HostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        // While accounts are left, finishing just uncovers the activity that was locked.
        finish()
    }
}
