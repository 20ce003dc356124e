package com.meltarix.portal.helper.update;

/**
 * Tells the user, on the screen they are on, that a downloaded app update is ready to install.
 * Screens hold one each; the app-store update service is not part of this build, so no update is
 * ever announced.
 */
public class InAppUpdateSnackbarHelper {

    public InAppUpdateSnackbarHelper() {
    }
}
