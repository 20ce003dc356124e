/*
 * Builds a success dialog that the user cannot cancel. It shows a looping, tinted Lottie animation
 * and a button that dismisses it.
 */
package com.meltarix.portal.ui.inapppurchase

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.ui.utils.applyLooksTint

import de.web.mobile.android.mail.R

class InAppPurchaseSuccessDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = InAppPurchaseSuccessDialog()
        const val TAG = "InAppPurchaseSuccessDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated with no parent because the AlertDialog hosts it through setView.
        val view =
            LayoutInflater.from(context).inflate(R.layout.iap_success_dialog, null)
        view.findViewById<Button>(R.id.in_app_purchase_success_dialog_button)?.setOnClickListener {
            dialog?.dismiss()
        }
        view.findViewById<LottieAnimationView>(R.id.in_app_purchase_success_dialog_icon)?.let {
            it.applyLooksTint()
            it.repeatCount = LottieDrawable.INFINITE
            // The animation is hidden in landscape. This is checked once, when the dialog is
            // created.
            it.isVisible = it.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        }
        // Back presses and outside touches do not close the dialog, so the button is the only way
        // out.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
            .apply {
                // The window exists only after create(), so the rounded background is set here.
                window?.setBackgroundDrawableResource(R.drawable.background_corner_16)
            }
    }
}
