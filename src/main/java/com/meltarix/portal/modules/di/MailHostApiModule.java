package com.meltarix.portal.modules.di;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.modules.MailHostApi;
import com.meltarix.portal.modules.ModuleType;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the host API for one module type.
 */
@Module
public class MailHostApiModule {

    private final Context context;
    private final ModuleType moduleType;

    public MailHostApiModule(Context context, ModuleType moduleType) {
        this.context = context;
        this.moduleType = moduleType;
    }

    @Provides
    HostApi provideHostApi() {
        return new MailHostApi(context, moduleType);
    }
}
