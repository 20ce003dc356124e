package com.meltarix.portal.modules;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

/**
 * Builds the mail module's screens for the wizard after login from what the app knows of the
 * account and its contact and calendar sync; the mail module adds none yet.
 */
public class MailLoginWizardStepFactory {

    private final Application application;
    private final Preferences preferences;
    private final CardDavConfigBlock cardDavConfigBlock;
    private final CalDavConfigBlock calDavConfigBlock;
    private final PlayStoreAvailabilityHelper playStoreAvailabilityHelper;
    private final MailWizardStepProvider stepProvider;

    public MailLoginWizardStepFactory(Application application, Preferences preferences,
                                      CardDavConfigBlock cardDavConfigBlock, CalDavConfigBlock calDavConfigBlock,
                                      PlayStoreAvailabilityHelper playStoreAvailabilityHelper,
                                      MailWizardStepProvider stepProvider) {
        this.application = application;
        this.preferences = preferences;
        this.cardDavConfigBlock = cardDavConfigBlock;
        this.calDavConfigBlock = calDavConfigBlock;
        this.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
        this.stepProvider = stepProvider;
    }
}
