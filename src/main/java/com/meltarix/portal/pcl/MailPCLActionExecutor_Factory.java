/*
 * Creates MailPCLActionExecutor instances for Dagger from providers of PCLActions, the tracker and
 * preferences. get() resolves all three and calls the executor's constructor through newInstance.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.pcl.actions.PCLActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailPCLActionExecutor_Factory implements Factory<MailPCLActionExecutor> {
  private final Provider<PCLActions> pclActionsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Preferences> preferencesProvider;

  public MailPCLActionExecutor_Factory(Provider<PCLActions> pclActionsProvider, Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider) {
    this.pclActionsProvider = pclActionsProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MailPCLActionExecutor get() {
    // Each call builds a new executor with no callback and no card id. The activity must register
    // itself on the instance that actually runs the actions, or every action is dropped.
    return newInstance(pclActionsProvider.get(), trackerProvider.get(), preferencesProvider.get());
  }

  public static MailPCLActionExecutor_Factory create(Provider<PCLActions> pclActionsProvider, Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider) {
    return new MailPCLActionExecutor_Factory(pclActionsProvider, trackerProvider, preferencesProvider);
  }

  public static MailPCLActionExecutor newInstance(PCLActions pclActions, Tracker tracker, Preferences preferences) {
    return new MailPCLActionExecutor(pclActions, tracker, preferences);
  }
}
