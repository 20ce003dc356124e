/*
 * Fills the two injected fields of PostAviseWebviewActivity, the view model factory and the
 * MailAppMonProxy, from providers handed in at construction. injectMembers calls get() on each
 * provider every time it runs and passes the results to the static inject methods. Either static
 * method can also be called alone to set just its one field.
 */
package com.meltarix.portal.ui.post;

import com.meltarix.portal.appmon.MailAppMonProxy;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostAviseWebviewActivity_MembersInjector implements MembersInjector<PostAviseWebviewActivity> {
  private final Provider<PostAviseWebviewViewModelFactory> viewModelFactoryProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  public PostAviseWebviewActivity_MembersInjector(Provider<PostAviseWebviewViewModelFactory> viewModelFactoryProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
  }

  public static MembersInjector<PostAviseWebviewActivity> create(Provider<PostAviseWebviewViewModelFactory> viewModelFactoryProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider) {
    return new PostAviseWebviewActivity_MembersInjector(viewModelFactoryProvider, mailAppMonProxyProvider);
  }

  @Override
  public void injectMembers(PostAviseWebviewActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
  }

  public static void injectViewModelFactory(PostAviseWebviewActivity instance, PostAviseWebviewViewModelFactory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must stay non-private in the activity for
    // this write to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMailAppMonProxy(PostAviseWebviewActivity instance, MailAppMonProxy mailAppMonProxy) {
    instance.mailAppMonProxy = mailAppMonProxy;
  }
}
