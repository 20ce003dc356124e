package com.meltarix.portal.modules;

import android.content.Context;

import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * The mail module's hold on the app graph: its context, its in-app purchase configuration and its
 * login wizard screens. It injects itself when it is made.
 */
public class MailModule {

    @Inject
    Context appContext;

    @Inject
    IAPConfigurationProvider iapConfigurationProvider;

    @Inject
    MailLoginWizardStepFactory stepFactory;

    public MailModule() {
        ComponentProvider.getApplicationComponent().inject(this);
    }
}
