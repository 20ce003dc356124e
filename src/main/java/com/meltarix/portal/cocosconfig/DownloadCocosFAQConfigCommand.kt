/*
 * Runs one FAQ config request through the CoCoS executor. On success it hands the parsed document
 * to FAQConfigHandler to be persisted, and on error it only logs.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler

import timber.log.Timber

/**
 * Requests and persists the FAQ config using CoCoS.
 */
class DownloadCocosFAQConfigCommand(
    private val faqConfigHandler: FAQConfigHandler,
    private val requestExecutor: CocosRequestExecutor<FAQConfigDocument>
) : CompletableCommand {

    override fun doCommand() {
        requestExecutor.executeCocosRequest(object : CocosCallback<FAQConfigDocument> {
            override fun onSuccess(result: FAQConfigDocument) {
                // The whole document goes to the handler, which passes it straight to its
                // ConfigBlock. No check on an empty or null faqs list happens on this path.
                faqConfigHandler.persistFAQConfig(result)
            }

            override fun onError(exception: CocosException) {
                // Nothing is persisted on failure, and the error is not passed back to the caller
                // of doCommand.
                Timber.e(exception, "CoCoS FAQ config request failed.")
            }
        })
    }
}
