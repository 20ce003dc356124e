/*
 * Declares the Dagger module that exposes the onboarding wizard's config block as a generic
 * ConfigBlock and opens the private SharedPreferences file that the block's settings are stored
 * in.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the block of the CoCoS onboarding wizard bundle and the file it keeps its settings in.
 */
@Module
public class OnboardingWizardCocosModule {
    /**
     * Changing this name makes the app read a different, empty preferences file, so settings
     * stored under the old name would no longer be found.
     */
    private static final String ONBOARDING_WIZARD_CONFIG_PREFERENCES = "onboarding-wizard-config";

    @Provides
    public ConfigBlock<OnboardingWizardConfigDocument> provideOnBoardingUIConfigBlock(
            OnBoardingWizardConfigBlock onBoardingWizardConfigBlock) {
        // Returns the concrete block under the generic ConfigBlock type, so consumers depend on
        // the interface.
        return onBoardingWizardConfigBlock;
    }

    @Provides
    public SharedPreferences provideOnboardingWizardConfigHandlerSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(ONBOARDING_WIZARD_CONFIG_PREFERENCES, Context.MODE_PRIVATE);
    }
}
