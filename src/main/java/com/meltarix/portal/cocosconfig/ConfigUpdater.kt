package com.meltarix.portal.cocosconfig

import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.util.TimeProvider

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Executes a DownloadCocosConfigCommand when the next possible config feching time has passed.
 */
@Reusable
class ConfigUpdater @Inject constructor(
    private val commandProvider: CocosCommandProvider,
    private val timeProvider: TimeProvider,
    private val configHandler: ConfigHandler,
    coroutineDispatcher: CoroutineDispatcher
) {
    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    /**
     * Executes a DownloadCocosConfigCommand when the next possible config feching time has passed or the force parameter is set to true.
     *
     * @param force is a flag to force check for config.
     */
    fun updateConfig(force: Boolean) {
        // The check and the download run on the injected dispatcher, so callers return at once.
        coroutineScope.launch {
            // With force false, the download starts only once the current time is strictly past
            // the stored next check time.
            if (timeProvider.currentTimeMillis > configHandler.nextConfigCheckTime || force) {
                commandProvider.cocosConfigCommand.doCommand()
            }
        }
    }
}
