package com.meltarix.portal.modules;

import android.content.Context;

import com.meltarix.portal.news.NewsModule;

import java.util.Arrays;
import java.util.List;

/**
 * The modules of this app in tab order: mail, news, then the cloud.
 */
public class MailModulesManager extends AbstractModulesManager {

    private final Context context;

    public MailModulesManager(Context context) {
        this.context = context;
    }

    @Override
    protected List<ModulesAdapter> createOrderedEnabledModules() {
        return Arrays.asList(new MailModulesAdapter(context), new NewsModule(context), new OnlineStorageModulesAdapter(context));
    }
}
