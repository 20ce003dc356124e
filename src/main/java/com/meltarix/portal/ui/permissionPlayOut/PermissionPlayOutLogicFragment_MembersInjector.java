package com.meltarix.portal.ui.permissionPlayOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionPlayOutLogicFragment_MembersInjector implements MembersInjector<PermissionPlayOutLogicFragment> {
    private final Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider;

    public PermissionPlayOutLogicFragment_MembersInjector(
            Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PermissionPlayOutLogicFragment> create(
            Provider<PermissionPlayOutLogicViewModelFactory> viewModelFactoryProvider) {
        return new PermissionPlayOutLogicFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PermissionPlayOutLogicFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(PermissionPlayOutLogicFragment instance, PermissionPlayOutLogicViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
