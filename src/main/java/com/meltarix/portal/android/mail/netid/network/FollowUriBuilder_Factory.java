/*
 * Creates FollowUriBuilder instances from a provider of the NetId module adapter, either through
 * get during injection or through newInstance when the adapter is already at hand.
 */
package com.meltarix.portal.android.mail.netid.network;

import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowUriBuilder_Factory implements Factory<FollowUriBuilder>
{
    private final Provider<NetIdModuleAdapter> moduleAdapterProvider;

    public FollowUriBuilder_Factory(final Provider<NetIdModuleAdapter> moduleAdapterProvider)
    {
        this.moduleAdapterProvider = moduleAdapterProvider;
    }

    @Override
    public FollowUriBuilder get()
    {
        // Each call builds a new builder; the adapter is reused only if the supplied provider
        // caches it.
        return newInstance(moduleAdapterProvider.get());
    }

    public static FollowUriBuilder_Factory create(final Provider<NetIdModuleAdapter> moduleAdapterProviderParam)
    {
        return new FollowUriBuilder_Factory(moduleAdapterProviderParam);
    }

    public static FollowUriBuilder newInstance(final NetIdModuleAdapter moduleAdapter)
    {
        return new FollowUriBuilder(moduleAdapter);
    }
}
