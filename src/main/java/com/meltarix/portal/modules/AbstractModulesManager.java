package com.meltarix.portal.modules;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the enabled modules in tab order and passes app-wide events to each of them.
 */
public abstract class AbstractModulesManager {

    private List<ModulesAdapter> orderedEnabledModules;

    /**
     * @return the enabled modules; the first is the start tab.
     */
    protected abstract List<ModulesAdapter> createOrderedEnabledModules();

    /**
     * The list is created once and cannot be changed by callers.
     */
    public synchronized List<ModulesAdapter> getOrderedEnabledModules() {
        if (orderedEnabledModules == null) {
            orderedEnabledModules = Collections.unmodifiableList(new ArrayList<>(createOrderedEnabledModules()));
        }
        return orderedEnabledModules;
    }

    public void registerAllModulesForPush(String pushToken) {
        for (ModulesAdapter module : getOrderedEnabledModules()) {
            module.registerForPush(pushToken);
        }
    }

    /**
     * Offers the push to the modules in tab order; the first that handles it ends the search.
     *
     * @return false when no module handled it
     */
    public boolean passPushMessageToAllModules(Intent pushIntent) {
        for (ModulesAdapter module : getOrderedEnabledModules()) {
            if (module.handlePushMessage(pushIntent)) {
                return true;
            }
        }
        return false;
    }

    public void onAccountSelected(@Nullable Account account) {
        for (ModulesAdapter module : getOrderedEnabledModules()) {
            module.onAccountSelected(account);
        }
    }

    public void addAccount(Account account) {
        for (ModulesAdapter module : getOrderedEnabledModules()) {
            module.addAccount(account);
        }
    }
}
