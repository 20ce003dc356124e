/*
 * Runs one onboarding wizard config request through the CoCoS executor. A successful
 * OnboardingWizardConfigDocument goes to CocosOnboardingWizardConfigHandler to be persisted, and a
 * failure is only logged.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.CocosOnboardingWizardConfigHandler
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument

import timber.log.Timber

/**
 * Requests and persists the onboarding wizard config using CoCoS.
 */
class DownloadOnboardingWizardConfigCommand(
    private val configHandler: CocosOnboardingWizardConfigHandler,
    private val requestExecutor: CocosRequestExecutor<OnboardingWizardConfigDocument>
) : CompletableCommand {

    override fun doCommand() {
        requestExecutor.executeCocosRequest(object : CocosCallback<OnboardingWizardConfigDocument> {
            override fun onSuccess(result: OnboardingWizardConfigDocument) {
                // Only this success path writes anything. A new callback object is created on each
                // doCommand call, so each request gets its own callback.
                configHandler.persistOnboardingWizardConfig(result)
            }

            override fun onError(exception: CocosException) {
                // This command makes no persist call on failure, and doCommand reports nothing
                // back to its caller.
                Timber.e(exception, "CoCoS onboarding wizard config request failed.")
            }
        })
    }
}
