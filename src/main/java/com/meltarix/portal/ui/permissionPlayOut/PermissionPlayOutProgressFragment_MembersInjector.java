package com.meltarix.portal.ui.permissionPlayOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionPlayOutProgressFragment_MembersInjector implements MembersInjector<PermissionPlayOutProgressFragment> {
    private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

    public PermissionPlayOutProgressFragment_MembersInjector(
            Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
        this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    }

    public static MembersInjector<PermissionPlayOutProgressFragment> create(
            Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider) {
        return new PermissionPlayOutProgressFragment_MembersInjector(permissionPlayOutHelperProvider);
    }

    @Override
    public void injectMembers(PermissionPlayOutProgressFragment instance) {
        injectPermissionPlayOutHelper(instance, permissionPlayOutHelperProvider.get());
    }

    public static void injectPermissionPlayOutHelper(PermissionPlayOutProgressFragment instance, PermissionPlayOutHelper permissionPlayOutHelper) {
        instance.permissionPlayOutHelper = permissionPlayOutHelper;
    }
}
