/*
 * Wires the authentication object graph from one AuthenticationInjectionModule: the Builder
 * requires the module, and the private constructor stores it and runs initialize(), which links
 * each provider to module factories and to other providers. Nine providers are cached per
 * component with DoubleCheck and two with SingleCheck, while RestAccountSetUpController,
 * AccountProviderDetector, TokenAuthenticatorProvider and the Tracker are obtained anew on each
 * request. The inject methods fill fields of the Authenticator and of the commands from these
 * providers, and the provide methods expose selected objects to callers.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.authenticator.Authenticator;
import com.meltarix.portal.authentication.authenticator.Authenticator_MembersInjector;
import com.meltarix.portal.authentication.legacy.TokenAuthenticatorProvider;
import com.meltarix.portal.authentication.login.AccountSetUpInterface;
import com.meltarix.portal.authentication.login.AccountSetupCommand;
import com.meltarix.portal.authentication.login.AccountSetupCommand_MembersInjector;
import com.meltarix.portal.authentication.login.AccountSetupWithAuthCodeCommand;
import com.meltarix.portal.authentication.login.AccountSetupWithAuthCodeCommand_MembersInjector;
import com.meltarix.portal.authentication.login.ChangeLegacyTokenPasswordCommand;
import com.meltarix.portal.authentication.login.ChangeLegacyTokenPasswordCommand_MembersInjector;
import com.meltarix.portal.authentication.login.ChangeOAuthPasswordCommand;
import com.meltarix.portal.authentication.login.ChangeOAuthPasswordCommand_MembersInjector;
import com.meltarix.portal.authentication.login.InitializeContactSyncCommand;
import com.meltarix.portal.authentication.login.InitializeContactSyncCommand_MembersInjector;
import com.meltarix.portal.authentication.login.LegacyLoginController;
import com.meltarix.portal.authentication.login.LegacyLoginController_Factory;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.OAuth2LoginController_Factory;
import com.meltarix.portal.authentication.login.RestAccountSetUpController;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandlerImpl;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandlerImpl_Factory;
import com.meltarix.portal.authentication.login.authcodegrant.CodeVerifierUtil_Factory;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory_Factory;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAuthenticationInjectionComponent implements AuthenticationInjectionComponent {
  /**
   * Each provider field is assigned once in initialize(); the DoubleCheck-wrapped ones return the
   * same instance for the life of this component.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<DataStoreProvider> provideDataStoreProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * A client separate from provideOkHttpClientProvider, used by the legacy login controller,
   * TokenAuthenticatorProvider and RestAccountSetUpController.
   */
  private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

  private Provider<AuthenticationModuleAdapter> provideModuleAdapterProvider;

  private Provider<PreferencesInterface> providePreferencesInterfaceProvider;

  private Provider<LegacyLoginController> legacyLoginControllerProvider;

  private Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider;

  private Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  /**
   * Set only as a side effect of the nested assignment in initialize(); it is not scoped itself
   * and is reached through the cached grant-handler provider.
   */
  private Provider<AuthorizationCodeGrantHandlerImpl> authorizationCodeGrantHandlerImplProvider;

  private Provider<AuthorizationCodeGrantHandler> provideAuthorizationCodeGrantHandlerProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  /**
   * Kept because some bindings call module methods at request time (tracker, account provider
   * detector, account set-up interface) instead of going through a stored provider.
   */
  private final AuthenticationInjectionModule authenticationInjectionModule;

  private DaggerAuthenticationInjectionComponent(
      AuthenticationInjectionModule authenticationInjectionModuleParam) {
    this.authenticationInjectionModule = authenticationInjectionModuleParam;
    // All providers are built before the constructor returns, so no inject or provide call can see
    // a null provider field.
    initialize(authenticationInjectionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every call constructs a new controller, though its six dependencies are shared
   * cached instances, the OAuth2 controller through SingleCheck and the rest through DoubleCheck.
   */
  private RestAccountSetUpController getRestAccountSetUpController() {
    return new RestAccountSetUpController(provideModuleAdapterProvider.get(), oAuth2LoginControllerProvider.get(), providePreferencesInterfaceProvider.get(), provideNonRedirectOkHttpClientProvider.get(), provideOkHttpClientProvider.get(), provideAppContextProvider.get());
  }

  private AccountProviderDetector getAccountProviderDetector() {
    // Calls the module method on each request; the component keeps no copy of the detector.
    return AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory.provideAccountProviderDetector(authenticationInjectionModule, provideAppContextProvider.get(), provideModuleAdapterProvider.get());
  }

  /**
   * Order matters because each create() captures a provider field's current value: the OkHttp and
   * context providers must be assigned before the grant-handler chain that reads them, and that
   * chain before oAuth2LoginControllerProvider. If the context assignment moved below the
   * grant-handler line, OAuth2AuthenticatorFactory_Factory would be created holding a null
   * provider.
   */
  private void initialize(final AuthenticationInjectionModule authenticationInjectionModuleParam) {
    provideOkHttpClientProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideOkHttpClientFactory.create(authenticationInjectionModuleParam));
    provideModuleAdapterProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideModuleAdapterFactory.create(authenticationInjectionModuleParam));
    provideAccountManagerProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideAccountManagerFactory.create(authenticationInjectionModuleParam));
    provideDataStoreProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideDataStoreProviderFactory.create(authenticationInjectionModuleParam));
    this.provideAppContextProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideAppContextFactory.create(authenticationInjectionModuleParam));
    // Builds the chain in one expression: a SingleCheck-cached OAuth2AuthenticatorFactory and the
    // CodeVerifierUtil factory feed AuthorizationCodeGrantHandlerImpl_Factory, whose provider goes
    // to the module's grant-handler binding, which DoubleCheck then caches. The inner assignments
    // also store the two intermediate providers in their fields.
    this.provideAuthorizationCodeGrantHandlerProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideAuthorizationCodeGrantHandlerFactory.create(authenticationInjectionModuleParam, authorizationCodeGrantHandlerImplProvider=AuthorizationCodeGrantHandlerImpl_Factory.create(oAuth2AuthenticatorFactoryProvider=SingleCheck.provider(OAuth2AuthenticatorFactory_Factory.create(provideOkHttpClientProvider,provideAppContextProvider)), CodeVerifierUtil_Factory.create())));
    // SingleCheck caches without locking, so two threads racing on the first get() may each build
    // a controller, though both receive the single DoubleCheck grant handler.
    oAuth2LoginControllerProvider = SingleCheck.provider(OAuth2LoginController_Factory.create(provideOkHttpClientProvider, provideAuthorizationCodeGrantHandlerProvider, provideAppContextProvider));
    providePreferencesInterfaceProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvidePreferencesInterfaceFactory.create(authenticationInjectionModuleParam));
    provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory.create(authenticationInjectionModuleParam));

    // Placed after the non-redirect client assignment because it captures that provider field.
    this.legacyLoginControllerProvider = DoubleCheck.provider(LegacyLoginController_Factory.create(provideAppContextProvider,provideNonRedirectOkHttpClientProvider));
  }

  @Override
  public void inject(Authenticator authenticator) {
    // The instance returned by injectAuthenticator is discarded; the caller's object is filled in
    // place.
    injectAuthenticator(authenticator);
  }

  @Override
  public void inject(AccountSetupCommand command) {
    injectAccountSetupCommand(command);
  }

  @Override
  public void inject(AccountSetupWithAuthCodeCommand command) {
    injectAccountSetupWithAuthCodeCommand(command);
  }

  @Override
  public void inject(ChangeLegacyTokenPasswordCommand command) {
    injectChangeLegacyTokenPasswordCommand(command);
  }

  @Override
  public void inject(ChangeOAuthPasswordCommand command) {
    injectChangeOAuthPasswordCommand(command);
  }

  @Override
  public void inject(InitializeContactSyncCommand command) {
    injectInitializeContactSyncCommand(command);
  }

  @Override
  public AuthenticationModuleAdapter provideModuleAdapter() {
    // Returns the per-component cached adapter, the same one injected into the Authenticator and
    // into the commands that take an adapter.
    return provideModuleAdapterProvider.get();
  }

  @Override
  public TokenAuthenticatorProvider provideTokenAuthenticatorProvider() {
    // Builds a new TokenAuthenticatorProvider on each call from the cached context, adapter and
    // non-redirect client.
    return new TokenAuthenticatorProvider(provideAppContextProvider.get(), provideModuleAdapterProvider.get(), provideNonRedirectOkHttpClientProvider.get());
  }

  @Override
  public AccountSetUpInterface provideAccountSetUpInterface() {
    // Each call builds a fresh RestAccountSetUpController and passes it through the module, whose
    // method determines the AccountSetUpInterface returned.
    return AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory.providesAccountSetUpInterface(authenticationInjectionModule, getRestAccountSetUpController());
  }

  @Override
  public AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler() {
    // Returns the same handler on every call; the DoubleCheck chain from initialize() creates it
    // on first use.
    return provideAuthorizationCodeGrantHandlerProvider.get();
  }

  private Authenticator injectAuthenticator(Authenticator instance) {
    Authenticator_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    Authenticator_MembersInjector.injectModuleAdapter(instance, provideModuleAdapterProvider.get());
    Authenticator_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    // The tracker comes from the module directly on each injection rather than through a cached
    // provider.
    Authenticator_MembersInjector.injectTracker(instance, AuthenticationInjectionModule_ProvideTrackerFactory.provideTracker(authenticationInjectionModule));
    Authenticator_MembersInjector.injectDataStoreProvider(instance, provideDataStoreProvider.get());
    return instance;
  }

  private AccountSetupCommand injectAccountSetupCommand(AccountSetupCommand instance) {
    // The controller and the detector below are created just for this injection; the preferences
    // and adapter are shared component-wide instances.
    AccountSetupCommand_MembersInjector.injectAccountSetUpInterface(instance, getRestAccountSetUpController());
    AccountSetupCommand_MembersInjector.injectAccountProviderDetector(instance, getAccountProviderDetector());
    AccountSetupCommand_MembersInjector.injectPreferences(instance, providePreferencesInterfaceProvider.get());
    AccountSetupCommand_MembersInjector.injectAuthenticationModuleAdapter(instance, provideModuleAdapterProvider.get());
    return instance;
  }

  private AccountSetupWithAuthCodeCommand injectAccountSetupWithAuthCodeCommand(
      AccountSetupWithAuthCodeCommand instance) {
    AccountSetupWithAuthCodeCommand_MembersInjector.injectAccountSetUpInterface(instance, getRestAccountSetUpController());
    AccountSetupWithAuthCodeCommand_MembersInjector.injectModuleAdapter(instance, provideModuleAdapterProvider.get());
    AccountSetupWithAuthCodeCommand_MembersInjector.injectAccountProviderDetector(instance, getAccountProviderDetector());
    AccountSetupWithAuthCodeCommand_MembersInjector.injectPreferences(instance, providePreferencesInterfaceProvider.get());
    return instance;
  }

  private ChangeLegacyTokenPasswordCommand injectChangeLegacyTokenPasswordCommand(
      ChangeLegacyTokenPasswordCommand instance) {
    // Receives the DoubleCheck-cached legacy controller, so every ChangeLegacyTokenPasswordCommand
    // injected by this component shares one.
    ChangeLegacyTokenPasswordCommand_MembersInjector.injectLoginController(instance, legacyLoginControllerProvider.get());
    return instance;
  }

  private ChangeOAuthPasswordCommand injectChangeOAuthPasswordCommand(
      ChangeOAuthPasswordCommand instance) {
    // Gets the cached app context and, next, the SingleCheck-cached OAuth2 login controller.
    ChangeOAuthPasswordCommand_MembersInjector.injectContext(instance, provideAppContextProvider.get());
    ChangeOAuthPasswordCommand_MembersInjector.injectLoginController(instance, oAuth2LoginControllerProvider.get());
    ChangeOAuthPasswordCommand_MembersInjector.injectModuleAdapter(instance, provideModuleAdapterProvider.get());
    ChangeOAuthPasswordCommand_MembersInjector.injectPreferences(instance, providePreferencesInterfaceProvider.get());
    return instance;
  }

  private InitializeContactSyncCommand injectInitializeContactSyncCommand(
      InitializeContactSyncCommand instance) {
    InitializeContactSyncCommand_MembersInjector.injectContext(instance, provideAppContextProvider.get());
    InitializeContactSyncCommand_MembersInjector.injectAuthenticationModuleAdapter(instance, provideModuleAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AuthenticationInjectionModule authenticationInjectionModule;

    private Builder() {
    }

    public Builder authenticationInjectionModule(
        AuthenticationInjectionModule authenticationInjectionModule) {
      // A null module throws NullPointerException here, at configuration time rather than at
      // build().
      this.authenticationInjectionModule = Preconditions.checkNotNull(authenticationInjectionModule);
      return this;
    }

    public AuthenticationInjectionComponent build() {
      // Throws IllegalStateException if authenticationInjectionModule() was never called, so every
      // built component has a module.
      Preconditions.checkBuilderRequirement(authenticationInjectionModule, AuthenticationInjectionModule.class);
      // Each build() makes an independent component with its own provider caches; only the module
      // object itself is shared between components built from the same Builder.
      return new DaggerAuthenticationInjectionComponent(authenticationInjectionModule);
    }
  }
}
