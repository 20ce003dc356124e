package com.meltarix.portal.authentication.login;

import android.content.Context;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeOAuthPasswordCommand_MembersInjector implements MembersInjector<ChangeOAuthPasswordCommand> {
  private final Provider<Context> contextProvider;

  private final Provider<OAuth2LoginController> loginControllerProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  public ChangeOAuthPasswordCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  public static MembersInjector<ChangeOAuthPasswordCommand> create(Provider<Context> contextProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider) {
    return new ChangeOAuthPasswordCommand_MembersInjector(contextProvider, loginControllerProvider, moduleAdapterProvider);
  }

  @Override
  public void injectMembers(ChangeOAuthPasswordCommand instance) {
    injectContext(instance, contextProvider.get());
    injectLoginController(instance, loginControllerProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
  }

  public static void injectContext(ChangeOAuthPasswordCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectLoginController(ChangeOAuthPasswordCommand instance, OAuth2LoginController loginController) {
    instance.loginController = loginController;
  }

  public static void injectModuleAdapter(ChangeOAuthPasswordCommand instance, AuthenticationModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }
}
