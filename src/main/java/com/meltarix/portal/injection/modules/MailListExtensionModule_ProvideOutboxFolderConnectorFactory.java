/*
 * Builds the outbox folder's MailListConnector: each get() resolves the four outbox collaborators
 * from their providers and hands them to MailListExtensionModule.provideOutboxFolderConnector.
 * That method's IntoMap and IntKey(4) annotations file the result under folder type 4 of the
 * connector map. Nothing is cached here, so every get() constructs a fresh connector, though all
 * of them share the module's single SUPPORTED_ACTIONS list.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MailListExtensionModule_ProvideOutboxFolderConnectorFactory implements Factory<MailListConnector> {
  private final MailListExtensionModule module;

  /**
   * The getter is resolved on every get() even though the module method never passes it into the
   * connector, so its binding must exist and its construction cost is paid each time.
   */
  private final Provider<OutboxGetter> outboxGetterProvider;

  private final Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

  private final Provider<OutboxFolderObserver> outboxFolderObserverProvider;

  private final Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider;

  public MailListExtensionModule_ProvideOutboxFolderConnectorFactory(MailListExtensionModule module, Provider<OutboxGetter> outboxGetterProvider, Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider, Provider<OutboxFolderObserver> outboxFolderObserverProvider, Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider) {
    this.module = module;
    this.outboxGetterProvider = outboxGetterProvider;
    this.outboxDeletionActionHandlerProvider = outboxDeletionActionHandlerProvider;
    this.outboxFolderObserverProvider = outboxFolderObserverProvider;
    this.outboxListItemClickExecutorProvider = outboxListItemClickExecutorProvider;
  }

  @Override
  public MailListConnector get() {
    // Arguments are resolved left to right, getter first, and if any provider throws, the module
    // method is never reached. The module then reorders them: the observer becomes the connector's
    // first argument, the deletion handler second and the click executor third.
    return provideOutboxFolderConnector(module, outboxGetterProvider.get(), outboxDeletionActionHandlerProvider.get(), outboxFolderObserverProvider.get(), outboxListItemClickExecutorProvider.get());
  }

  public static MailListExtensionModule_ProvideOutboxFolderConnectorFactory create(MailListExtensionModule module, Provider<OutboxGetter> outboxGetterProvider, Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider, Provider<OutboxFolderObserver> outboxFolderObserverProvider, Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider) {
    return new MailListExtensionModule_ProvideOutboxFolderConnectorFactory(module, outboxGetterProvider, outboxDeletionActionHandlerProvider, outboxFolderObserverProvider, outboxListItemClickExecutorProvider);
  }

  public static MailListConnector provideOutboxFolderConnector(MailListExtensionModule instance, OutboxGetter outboxGetter, OutboxDeletionActionHandler outboxDeletionActionHandler, OutboxFolderObserver outboxFolderObserver, OutboxListItemClickExecutor outboxListItemClickExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxFolderConnector(outboxGetter, outboxDeletionActionHandler, outboxFolderObserver, outboxListItemClickExecutor));
  }
}
