/*
 * Supplies PersistentCommandEnqueuer to the Dagger graph from providers for its three constructor
 * arguments. create builds the factory, and get resolves the providers and delegates to
 * newInstance.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() creates a new PersistentCommandEnqueuer; the component wraps it in
 * SingleCheck.
 */
public final class PersistentCommandEnqueuer_Factory implements Factory<PersistentCommandEnqueuer> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> commandExecutorProvider;

  private final Provider<OperationEnqueuer> operationEnqueuerProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public PersistentCommandEnqueuer_Factory(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> commandExecutorProvider,
      Provider<OperationEnqueuer> operationEnqueuerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.commandExecutorProvider = commandExecutorProvider;
    this.operationEnqueuerProvider = operationEnqueuerProvider;
  }

  @Override
  public PersistentCommandEnqueuer get() {
    // Each provider is asked once per call, in constructor order. A provider that throws leaves no
    // half-built object behind.
    return newInstance(preferencesProvider.get(), commandExecutorProvider.get(), operationEnqueuerProvider.get());
  }

  public static PersistentCommandEnqueuer_Factory create(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> commandExecutorProvider,
      Provider<OperationEnqueuer> operationEnqueuerProvider) {
    return new PersistentCommandEnqueuer_Factory(preferencesProvider, commandExecutorProvider, operationEnqueuerProvider);
  }

  /**
   * Takes ready dependencies, for a caller that builds the object without going through providers.
   */
  public static PersistentCommandEnqueuer newInstance(Preferences preferences,
      RxCommandExecutor commandExecutor, OperationEnqueuer operationEnqueuer) {
    return new PersistentCommandEnqueuer(preferences, commandExecutor, operationEnqueuer);
  }
}
