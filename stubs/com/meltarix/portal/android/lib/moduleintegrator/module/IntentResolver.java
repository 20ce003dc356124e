// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Tells the host whether an intent is meant for a module.
 */
public interface IntentResolver {

    boolean canHandleIntent(@NonNull Intent intent);
}
