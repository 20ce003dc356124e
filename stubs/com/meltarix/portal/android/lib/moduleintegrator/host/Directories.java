// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.host;

/**
 * The directories the host gives one module.
 */
public interface Directories {
}
