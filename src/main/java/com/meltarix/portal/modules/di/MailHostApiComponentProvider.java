package com.meltarix.portal.modules.di;

import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.modules.ModuleType;

/**
 * Holds the mail module's host-API component, built from the app graph on first use and again when
 * the app graph is replaced (a new application instance).
 */
public final class MailHostApiComponentProvider {

    private static MailHostApiComponent mailHostApiComponent;
    private static ApplicationComponent builtFrom;

    private MailHostApiComponentProvider() {
    }

    public static synchronized MailHostApiComponent getMailHostApiComponent() {
        if (mailHostApiComponent == null || builtFrom != ComponentProvider.getApplicationComponent()) {
            builtFrom = ComponentProvider.getApplicationComponent();
            mailHostApiComponent = builtFrom.plusMailModuleComponent(
                    new MailHostApiModule(builtFrom.getApplicationContext(), ModuleType.MAIL));
        }
        return mailHostApiComponent;
    }
}
