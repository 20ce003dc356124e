/*
 * Requests the configuration document through a CoCoS request executor and handles the outcome in
 * a callback. On success it records an app-monitoring event, persists the document through
 * CocosConfigHandler and then enqueues the news push subscription update worker. On failure it
 * logs the error, and reports it only if I/O did not cause it.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker

import java.io.IOException

import timber.log.Timber

/**
 * Requests and persists config using CoCoS.
 */
internal class DownloadCocosConfigCommand @JvmOverloads constructor(
    private val cocosConfigHandler: CocosConfigHandler,
    private val requestExecutor: CocosRequestExecutor<ConfigDocument>,
    private val mailAppMonProxy: MailAppMonProxy,
    private val newsPushSubscriptionUpdateWorkerEnqueuer: NewsPushSubscriptionUpdateWorker.Enqueuer
) : CompletableCommand {

    override fun doCommand() {
        val callback = object : CocosCallback<ConfigDocument> {
            override fun onSuccess(result: ConfigDocument) {
                Timber.d("CoCoS Got result: $result")
                mailAppMonProxy.sendEvent(AppMonEvents.CONFIG_DOWNLOADED)
                cocosConfigHandler.persistCocosConfig(result)
                // The worker is enqueued only after persistCocosConfig returns, so the update
                // starts once the new config has been handed over for storage.
                newsPushSubscriptionUpdateWorkerEnqueuer.enqueue()
            }

            override fun onError(exception: CocosException) {
                Timber.e(exception, "CoCoS config request failed.")
                // Failures with an IOException cause are logged but not reported. Any other
                // failure is sent as CONFIG_DOWNLOAD_FAILED with the exception message, or with
                // the exception class name when the message is null.
                if (exception.cause !is IOException) {
                    mailAppMonProxy.sendEvent(
                            AppMonEvents.CONFIG_DOWNLOAD_FAILED,
                            exception.message ?: CocosException::class.java.name
                    )
                }
            }
        }
        requestExecutor.executeCocosRequest(callback)
    }
}
