/*
 * Static helpers that ask the system InputMethodManager to show the keyboard for a given view, or
 * to hide it for whatever view has focus in an activity. Both return without effect when the
 * service, view or activity is missing.
 */
package com.meltarix.portal.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the on-screen keyboard.
 */
public final class SoftwareKeyboardManager {

    private SoftwareKeyboardManager() {
    }

    public static void showSoftwareKeyboard(Context context, View view) {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            // Focus comes first, since showSoftInput acts on a view that is taking input.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard of the focused view; does nothing without an activity or a focused view.
     */
    public static void hideSoftwareKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        final View focusedView = activity.getCurrentFocus();
        final InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && focusedView != null) {
            // The focused view's window token picks the window whose keyboard is hidden; flag 0
            // adds no conditions.
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }
}
