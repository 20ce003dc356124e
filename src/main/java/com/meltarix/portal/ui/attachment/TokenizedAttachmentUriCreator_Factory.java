/*
 * Supplies TokenizedAttachmentUriCreator instances from providers of the Context, the
 * MailApplication and the Preferences. create wraps the providers. get reads all three on every
 * call and hands the values to newInstance, which calls the constructor, so each get builds a new
 * creator.
 */
package com.meltarix.portal.ui.attachment;

import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for TokenizedAttachmentUriCreator. This class does no caching itself.
 */
public final class TokenizedAttachmentUriCreator_Factory implements Factory<TokenizedAttachmentUriCreator> {
  /**
   * Held as providers, so the context and preferences are only fetched when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<Preferences> preferencesProvider;

  public TokenizedAttachmentUriCreator_Factory(Provider<Context> contextProvider, Provider<MailApplication> mailApplicationProvider, Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TokenizedAttachmentUriCreator get() {
    // The three providers are read in constructor order on every call, so each call yields a
    // separate creator.
    return newInstance(contextProvider.get(), mailApplicationProvider.get(), preferencesProvider.get());
  }

  public static TokenizedAttachmentUriCreator_Factory create(Provider<Context> contextProvider, Provider<MailApplication> mailApplicationProvider, Provider<Preferences> preferencesProvider) {
    return new TokenizedAttachmentUriCreator_Factory(contextProvider, mailApplicationProvider, preferencesProvider);
  }

  /**
   * Constructs directly from values that are already there; get also goes through here.
   */
  public static TokenizedAttachmentUriCreator newInstance(Context context, MailApplication mailApplication, Preferences preferences) {
    return new TokenizedAttachmentUriCreator(context, mailApplication, preferences);
  }
}
