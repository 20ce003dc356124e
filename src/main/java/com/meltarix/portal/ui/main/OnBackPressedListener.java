package com.meltarix.portal.ui.main;

/**
 * A child fragment that may consume the back key; true when it did.
 */
public interface OnBackPressedListener {

    boolean onBackPressed();
}
