/*
 * Supplies AttachmentViewModelFactory instances to the Dagger graph from seven providers, one per
 * constructor argument. The graph builds this factory through create, which keeps the providers in
 * fields. Each call to get asks every provider for a value, in constructor order, and passes the
 * values to newInstance, which calls the constructor. Nothing is cached here, so each get yields a
 * new AttachmentViewModelFactory. Whether its arguments are shared instances depends on the
 * providers passed in.
 */
package com.meltarix.portal.ui.attachment;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentViewModelFactory_Factory implements Factory<AttachmentViewModelFactory> {
  // The seven provider fields are set once in the constructor and only read by get. Their order
  // matches the constructor parameters of AttachmentViewModelFactory.
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  // Takes providers rather than values, so no dependency is built until get runs.
  public AttachmentViewModelFactory_Factory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.tokenizedAttachmentUriCreatorProvider = tokenizedAttachmentUriCreatorProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.saveAttachmentToFileProvider = saveAttachmentToFileProvider;
  }

  @Override
  public AttachmentViewModelFactory get() {
    // Calls each provider once per call, in parameter order, so an unscoped provider yields a
    // fresh dependency for every factory built.
    return newInstance(attachmentRepositoryProvider.get(), commandFactoryProvider.get(), tokenizedAttachmentUriCreatorProvider.get(), connectivityManagerWrapperProvider.get(), preferencesProvider.get(), contextProvider.get(), saveAttachmentToFileProvider.get());
  }

  // Static entry the graph uses instead of the constructor; it wraps the same seven providers
  // without reading them.
  public static AttachmentViewModelFactory_Factory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider) {
    return new AttachmentViewModelFactory_Factory(attachmentRepositoryProvider, commandFactoryProvider, tokenizedAttachmentUriCreatorProvider, connectivityManagerWrapperProvider, preferencesProvider, contextProvider, saveAttachmentToFileProvider);
  }

  // Builds the factory from values that are already there, bypassing the providers. get funnels
  // through here, so the constructor call lives in one place.
  public static AttachmentViewModelFactory newInstance(AttachmentRepository attachmentRepository,
      CommandFactory commandFactory, TokenizedAttachmentUriCreator tokenizedAttachmentUriCreator,
      ConnectivityManagerWrapper connectivityManagerWrapper, Preferences preferences,
      Context context, SaveAttachmentToFile saveAttachmentToFile) {
    return new AttachmentViewModelFactory(attachmentRepository, commandFactory, tokenizedAttachmentUriCreator, connectivityManagerWrapper, preferences, context, saveAttachmentToFile);
  }
}
