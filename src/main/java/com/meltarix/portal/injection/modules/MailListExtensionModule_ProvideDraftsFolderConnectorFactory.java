/*
 * Builds the drafts folder's MailListConnector: each get() resolves the four drafts collaborators
 * from their providers and hands them to MailListExtensionModule.provideDraftsFolderConnector.
 * That method's IntoMap and IntKey(1) annotations file the result under folder type 1 of the
 * connector map. Nothing is cached here, so every get() constructs a fresh connector, though all
 * of them share the module's single SUPPORTED_ACTIONS list.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MailListExtensionModule_ProvideDraftsFolderConnectorFactory implements Factory<MailListConnector> {
  private final MailListExtensionModule module;

  /**
   * The getter is resolved on every get() even though the module method never passes it into the
   * connector, so its binding must exist and its construction cost is paid each time.
   */
  private final Provider<DraftsGetter> draftsGetterProvider;

  private final Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

  private final Provider<DraftFolderObserver> draftFolderObserverProvider;

  private final Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

  public MailListExtensionModule_ProvideDraftsFolderConnectorFactory(MailListExtensionModule module, Provider<DraftsGetter> draftsGetterProvider, Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider, Provider<DraftFolderObserver> draftFolderObserverProvider, Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider) {
    this.module = module;
    this.draftsGetterProvider = draftsGetterProvider;
    this.draftsDeletionActionHandlerProvider = draftsDeletionActionHandlerProvider;
    this.draftFolderObserverProvider = draftFolderObserverProvider;
    this.draftListItemClickExecutorProvider = draftListItemClickExecutorProvider;
  }

  @Override
  public MailListConnector get() {
    // Arguments are resolved left to right, getter first, and if any provider throws, the module
    // method is never reached. The module then reorders them: the observer becomes the connector's
    // first argument, the deletion handler second and the click executor third.
    return provideDraftsFolderConnector(module, draftsGetterProvider.get(), draftsDeletionActionHandlerProvider.get(), draftFolderObserverProvider.get(), draftListItemClickExecutorProvider.get());
  }

  public static MailListExtensionModule_ProvideDraftsFolderConnectorFactory create(MailListExtensionModule module, Provider<DraftsGetter> draftsGetterProvider, Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider, Provider<DraftFolderObserver> draftFolderObserverProvider, Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider) {
    return new MailListExtensionModule_ProvideDraftsFolderConnectorFactory(module, draftsGetterProvider, draftsDeletionActionHandlerProvider, draftFolderObserverProvider, draftListItemClickExecutorProvider);
  }

  public static MailListConnector provideDraftsFolderConnector(MailListExtensionModule instance, DraftsGetter draftsGetter, DraftsDeletionActionHandler draftsDeletionActionHandler, DraftFolderObserver draftFolderObserver, DraftListItemClickExecutor draftListItemClickExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDraftsFolderConnector(draftsGetter, draftsDeletionActionHandler, draftFolderObserver, draftListItemClickExecutor));
  }
}
