package com.meltarix.portal.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments;
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback;
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage;

import java.util.Collections;
import java.util.List;

/**
 * One module (tab) of the host: its screens, its intents and its share of pushes and accounts.
 * The defaults suit a module that needs no push and keeps no accounts of its own.
 */
public abstract class ModulesAdapter {

    public abstract ModuleType getModuleType();

    public abstract String getTabName();

    @DrawableRes
    public abstract int getTabIcon();

    public abstract IntentResolver getIntentResolver();

    protected abstract Fragments getFragments();

    public ModuleFragmentApi getMainFragment(@Nullable Bundle params) {
        return getFragments().getMainFragment(params);
    }

    public Fragment getNavigationDrawerFragment(@Nullable Bundle params) {
        return getFragments().getNavigationDrawerFragment(params);
    }

    public String getNavigationDrawerFragmentTag() {
        return getFragments().getNavigationDrawerFragmentTag();
    }

    /**
     * Called once per host activity, only when the host shows more than one module.
     */
    public void onHostActivityCreated(Activity hostActivity) {
    }

    public boolean isFCMRequired() {
        return false;
    }

    public void registerForPush(String pushToken) {
    }

    /**
     * @return true when the push was meant for this module and handled.
     */
    public boolean handlePushMessage(Intent pushIntent) {
        return false;
    }

    public void onAccountSelected(@Nullable Account account) {
    }

    public void addAccount(Account account) {
    }

    /**
     * @return the message the module's tab should point out for the account, or null.
     */
    @Nullable
    public AttentionMessage getAttentionMessage(@Nullable HostAccount hostAccount) {
        return null;
    }

    /**
     * @return the screens this module adds to the wizard after the account's login, in order.
     */
    public List<LoginWizardStep> getLoginWizardSteps(Account account, LoginWizardHostCallback callback) {
        return Collections.emptyList();
    }
}
