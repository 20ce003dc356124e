package com.meltarix.portal.ui.main;

/**
 * Told when the tab holding the fragment is selected again.
 */
public interface TabSelectionListener {

    void onThisTabSelected();
}
