package com.meltarix.portal.ui;

import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;

/**
 * The module fragment shown in each tab of the host, by tab position. The host puts the restored
 * fragments in again after recreation, replacing the ones of the old activity.
 */
public class ModuleFragmentCache extends ViewModel {

    private final SparseArray<ModuleFragmentApi> fragmentApis = new SparseArray<>(4);

    public void addFragmentApi(int position, ModuleFragmentApi moduleFragmentApi) {
        fragmentApis.put(position, moduleFragmentApi);
    }

    /**
     * @return null for a tab that has not been shown yet, or for the position -1.
     */
    @Nullable
    public ModuleFragmentApi getModuleApi(int position) {
        return fragmentApis.get(position);
    }

    @Override
    protected void onCleared() {
        fragmentApis.clear();
    }
}
