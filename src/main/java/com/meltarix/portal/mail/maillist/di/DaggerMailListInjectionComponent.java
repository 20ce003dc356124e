/*
 * Wires the mail list's dependencies from one MailListInjectionModule and injects them into
 * MailListFragmentViewModelFactory and MailSpotLightOverlay. The builder demands the module, and
 * the constructor then runs initialize. initialize turns each module provision into a Provider and
 * composes these into providers for the contact badge helper, CriteoWrapper, the Google ad loader
 * and its helper, and the trusted image definer. The mail list repository is the only value the
 * component caches. The private getters build the ad loader wrapper, its CriteoInboxAdLoader and
 * the text provider anew on each injection.
 */
package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper_Factory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader_Factory;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.OneInboxHeaderStateRepository;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner_Factory;
import com.meltarix.portal.util.MailListTimeProvider_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerMailListInjectionComponent implements MailListInjectionComponent {
  /**
   * Each provider is assigned once in initialize and read only when an inject call needs its
   * value.
   */
  private Provider<Context> provideContextProvider;

  private Provider<MailListModuleAdapter> provideMailListModuleAdapterProvider;

  private Provider<DraftRepo> provideDraftRepoProvider;

  private Provider<OutboxRepo> provideOutboxRepoProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

  private Provider<InboxAdsRepository> provideInboxAdsRepositoryProvider;

  private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

  private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<MailListRepository> provideMailListRepositoryProvider;

  private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private Provider<CriteoWrapper> criteoWrapperProvider;

  private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

  private Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

  private Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the module.
   */
  private DaggerMailListInjectionComponent(MailListInjectionModule mailListInjectionModuleParam) {
    initialize(mailListInjectionModuleParam);
  }

  /**
   * Static entry point; a component is built only through the returned Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, and every provider that inject later reads is assigned here.
   */
  private void initialize(final MailListInjectionModule mailListInjectionModuleParam) {
    // These module providers are not wrapped in DoubleCheck, so the component caches none of them.
    // Whether repeated get() calls return one object is up to the module.
    this.provideContextProvider = MailListInjectionModule_ProvideContextFactory.create(mailListInjectionModuleParam);
    this.provideMailListModuleAdapterProvider = MailListInjectionModule_ProvideMailListModuleAdapterFactory.create(mailListInjectionModuleParam);
    this.provideDraftRepoProvider = MailListInjectionModule_ProvideDraftRepoFactory.create(mailListInjectionModuleParam);
    this.provideOutboxRepoProvider = MailListInjectionModule_ProvideOutboxRepoFactory.create(mailListInjectionModuleParam);
    this.provideTrackerProvider = MailListInjectionModule_ProvideTrackerFactory.create(mailListInjectionModuleParam);
    this.provideInboxAdRoomDatabaseProvider = MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory.create(mailListInjectionModuleParam);
    this.provideInboxAdsRepositoryProvider = MailListInjectionModule_ProvideInboxAdsRepositoryFactory.create(mailListInjectionModuleParam);
    this.provideCriteoProductMediaHelperProvider = MailListInjectionModule_ProvideCriteoProductMediaHelperFactory.create(mailListInjectionModuleParam);
    this.provideAdManagerBuilderExtensionProvider = MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory.create(mailListInjectionModuleParam);
    this.provideBackgroundDispatcherProvider = MailListInjectionModule_ProvideBackgroundDispatcherFactory.create(mailListInjectionModuleParam);
    // DoubleCheck keeps the first repository it gets and returns it on every later call, so the
    // view model factory and the trusted image definer share one repository per component.
    this.provideMailListRepositoryProvider = DoubleCheck.provider(MailListInjectionModule_ProvideMailListRepositoryFactory.create(mailListInjectionModuleParam));
    // The badge helper is assembled from an address wrapper, a contacts lookup that itself needs
    // the context and an address wrapper, the character extractor and the context.
    this.contactBadgeHelperProvider = ContactBadgeHelper_Factory.create(AddressWrapper_Factory.create(), Contacts_Factory.create(provideContextProvider, AddressWrapper_Factory.create()), ContactBadgeCharacterExtractor_Factory.create(), provideContextProvider);
    this.criteoWrapperProvider = CriteoWrapper_Factory.create(provideContextProvider, provideMailListModuleAdapterProvider);
    // Must be assigned before the next line, which passes it into the Google loader's factory; in
    // the reverse order that factory would receive a null provider.
    this.googleInboxAdLoaderHelperProvider = GoogleInboxAdLoaderHelper_Factory.create(provideContextProvider, provideInboxAdRoomDatabaseProvider, provideMailListModuleAdapterProvider, provideBackgroundDispatcherProvider);
    // The time provider factory takes no arguments, so it is created inline rather than held in a
    // field.
    this.googleInboxAdLoaderProvider = GoogleInboxAdLoader_Factory.create(googleInboxAdLoaderHelperProvider, provideMailListModuleAdapterProvider, MailListTimeProvider_Factory.create(), provideInboxAdRoomDatabaseProvider, provideTrackerProvider, provideBackgroundDispatcherProvider, provideAdManagerBuilderExtensionProvider);
    // Uses the cached repository provider, so trusted image decisions read the same repository as
    // the view model factory.
    this.trustedImageVisibilityDefinerProvider = TrustedImageVisibilityDefiner_Factory.create(provideMailListModuleAdapterProvider, provideMailListRepositoryProvider, MailListTimeProvider_Factory.create());
  }

  /**
   * Built with new on each call and never stored, so each wrapper gets its own Criteo loader,
   * while the product media helper and the database come from the module.
   */
  private CriteoInboxAdLoader getCriteoInboxAdLoader() {
    return new CriteoInboxAdLoader(provideMailListModuleAdapterProvider.get(), MailListTimeProvider_Factory.newInstance(), provideTrackerProvider.get(), provideInboxAdRoomDatabaseProvider.get(), provideBackgroundDispatcherProvider.get(), provideCriteoProductMediaHelperProvider.get(), criteoWrapperProvider.get());
  }

  /**
   * Combines a new Criteo loader with a Google loader from its provider. The component keeps
   * neither, so each injected view model factory gets its own wrapper.
   */
  private ProgrammaticInboxAdLoaderWrapper getProgrammaticInboxAdLoaderWrapper() {
    return new ProgrammaticInboxAdLoaderWrapper(provideMailListModuleAdapterProvider.get(), getCriteoInboxAdLoader(), googleInboxAdLoaderProvider.get(), provideBackgroundDispatcherProvider.get());
  }

  /**
   * Needs only the module adapter and the context, and a new one is made for each overlay
   * injected.
   */
  private OneInboxTextProvider getOneInboxTextProvider() {
    return new OneInboxTextProvider(provideMailListModuleAdapterProvider.get(), provideContextProvider.get());
  }

  @Override
  public void inject(MailListFragmentViewModelFactory mailListFragmentViewModelFactory) {
    injectMailListFragmentViewModelFactory(mailListFragmentViewModelFactory);
  }

  @Override
  public void inject(MailSpotLightOverlay mailSpotLightOverlay) {
    injectMailSpotLightOverlay(mailSpotLightOverlay);
  }

  /**
   * Members built through the private getters or with new are fresh on each call, so two injected
   * factories share only what the providers return.
   */
  private MailListFragmentViewModelFactory injectMailListFragmentViewModelFactory(
      MailListFragmentViewModelFactory instance) {
    MailListFragmentViewModelFactory_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    MailListFragmentViewModelFactory_MembersInjector.injectOutboxRepo(instance, provideOutboxRepoProvider.get());
    MailListFragmentViewModelFactory_MembersInjector.injectContext(instance, provideContextProvider.get());
    MailListFragmentViewModelFactory_MembersInjector.injectDraftRepo(instance, provideDraftRepoProvider.get());
    MailListFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
    // EndlessScrollDecider, NotificationCanceler and OneInboxHeaderStateRepository in this method
    // are constructed directly, so each injection gets its own.
    MailListFragmentViewModelFactory_MembersInjector.injectEndlessScrollDecider(instance, new EndlessScrollDecider());
    MailListFragmentViewModelFactory_MembersInjector.injectMailListRepo(instance, provideMailListRepositoryProvider.get());
    MailListFragmentViewModelFactory_MembersInjector.injectInboxAdsRepository(instance, provideInboxAdsRepositoryProvider.get());
    MailListFragmentViewModelFactory_MembersInjector.injectTimeProvider(instance, MailListTimeProvider_Factory.newInstance());
    MailListFragmentViewModelFactory_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, getProgrammaticInboxAdLoaderWrapper());
    MailListFragmentViewModelFactory_MembersInjector.injectNotificationCanceler(instance, new NotificationCanceler(provideContextProvider.get()));
    MailListFragmentViewModelFactory_MembersInjector.injectTrustedImageVisibilityDefiner(instance, trustedImageVisibilityDefinerProvider.get());
    MailListFragmentViewModelFactory_MembersInjector.injectDraftItemConverter(instance, DraftItemConverter_Factory.newInstance());
    MailListFragmentViewModelFactory_MembersInjector.injectOutboxItemConverter(instance, OutboxItemConverter_Factory.newInstance());
    MailListFragmentViewModelFactory_MembersInjector.injectOneInboxHeaderStateRepository(instance, new OneInboxHeaderStateRepository(provideContextProvider.get()));
    MailListFragmentViewModelFactory_MembersInjector.injectMailListModuleAdapter(instance, provideMailListModuleAdapterProvider.get());
    return instance;
  }

  private MailSpotLightOverlay injectMailSpotLightOverlay(MailSpotLightOverlay instance) {
    // The tracker comes from the module provider, while the text provider is made new for each
    // overlay.
    MailSpotLightOverlay_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, getOneInboxTextProvider());
    return instance;
  }

  /**
   * The only way to obtain the component; the module must be set before build is called.
   */
  public static final class Builder {
    private MailListInjectionModule mailListInjectionModule;

    private Builder() {
    }

    public Builder mailListInjectionModule(MailListInjectionModule mailListInjectionModule) {
      // checkNotNull rejects a null module here, at the setter, rather than later in build.
      this.mailListInjectionModule = Preconditions.checkNotNull(mailListInjectionModule);
      return this;
    }

    public MailListInjectionComponent build() {
      // Fails when mailListInjectionModule was never called, so initialize never receives a null
      // module.
      Preconditions.checkBuilderRequirement(mailListInjectionModule, MailListInjectionModule.class);
      return new DaggerMailListInjectionComponent(mailListInjectionModule);
    }
  }
}
