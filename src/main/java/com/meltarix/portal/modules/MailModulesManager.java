package com.meltarix.portal.modules;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * The modules of this app: mail alone.
 */
public class MailModulesManager extends AbstractModulesManager {

    private final Context context;

    public MailModulesManager(Context context) {
        this.context = context;
    }

    @Override
    protected List<ModulesAdapter> createOrderedEnabledModules() {
        return Collections.singletonList(new MailModulesAdapter(context));
    }
}
