/*
 * Supplies PgpKeyImport objects to Dagger. Each get() takes a TokenizedAttachmentUriCreator and a
 * Context from the two providers and builds a fresh PgpKeyImport, so two calls give two separate
 * objects.
 */
package com.meltarix.portal.ui.attachment.preview;

import android.content.Context;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for PgpKeyImport. This class does no caching itself.
 */
public final class PgpKeyImport_Factory implements Factory<PgpKeyImport> {
  private final Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only keeps the providers. Nothing is resolved until get() runs, so each provider's own scoping
   * decides whether the values passed in are shared.
   */
  public PgpKeyImport_Factory(Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider, Provider<Context> contextProvider) {
    this.tokenizedAttachmentUriCreatorProvider = tokenizedAttachmentUriCreatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PgpKeyImport get() {
    return newInstance(tokenizedAttachmentUriCreatorProvider.get(), contextProvider.get());
  }

  public static PgpKeyImport_Factory create(Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider, Provider<Context> contextProvider) {
    return new PgpKeyImport_Factory(tokenizedAttachmentUriCreatorProvider, contextProvider);
  }

  /**
   * Builds a PgpKeyImport from values already at hand, with no provider involved.
   */
  public static PgpKeyImport newInstance(TokenizedAttachmentUriCreator tokenizedAttachmentUriCreator, Context context) {
    return new PgpKeyImport(tokenizedAttachmentUriCreator, context);
  }
}
