package com.meltarix.portal.modules.di;

import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.modules.ModuleType;

/**
 * Holds the mail module's host-API component, built from the app graph on first use.
 */
public final class MailHostApiComponentProvider {

    private static MailHostApiComponent mailHostApiComponent;

    private MailHostApiComponentProvider() {
    }

    public static synchronized MailHostApiComponent getMailHostApiComponent() {
        if (mailHostApiComponent == null) {
            mailHostApiComponent = ComponentProvider.getApplicationComponent().plusMailModuleComponent(
                    new MailHostApiModule(ComponentProvider.getApplicationComponent().getApplicationContext(), ModuleType.MAIL));
        }
        return mailHostApiComponent;
    }
}
