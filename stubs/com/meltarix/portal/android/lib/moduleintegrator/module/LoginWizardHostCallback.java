// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.module;

/**
 * The login wizard as its steps see it.
 */
public interface LoginWizardHostCallback {
}
