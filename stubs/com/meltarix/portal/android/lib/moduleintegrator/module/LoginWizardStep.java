// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.module;

/**
 * One screen a module adds to the wizard shown after login.
 */
public interface LoginWizardStep {
}
