/*
 * Fills the two injected fields of a SmartInboxPermissionsReloadWorker, the permission store and
 * preferences, from providers held since construction. injectMembers takes one value from each per
 * call and passes it to a static setter that only assigns. doWork needs preferences to find the
 * account and the store to reload that account's permissions.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartInboxPermissionsReloadWorker_MembersInjector
        implements MembersInjector<SmartInboxPermissionsReloadWorker> {
    /**
     * This is kept as a provider, so the store instance each worker gets is whatever the binding
     * returns at injection time.
     */
    private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private final Provider<Preferences> preferencesProvider;

    public SmartInboxPermissionsReloadWorker_MembersInjector(
            Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
            Provider<Preferences> preferencesProvider) {
        this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<SmartInboxPermissionsReloadWorker> create(
            Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
            Provider<Preferences> preferencesProvider) {
        return new SmartInboxPermissionsReloadWorker_MembersInjector(
                smartInboxPermissionStoreProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(SmartInboxPermissionsReloadWorker instance) {
        injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
        // Preferences are set after the store. The setters are independent, so the order affects
        // nothing.
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectSmartInboxPermissionStore(
            SmartInboxPermissionsReloadWorker instance,
            SmartInboxPermissionStore smartInboxPermissionStore) {
        instance.smartInboxPermissionStore = smartInboxPermissionStore;
    }

    public static void injectPreferences(
            SmartInboxPermissionsReloadWorker instance, Preferences preferences) {
        instance.preferences = preferences;
    }
}
