/*
 * Gives an already-built MailListFragmentViewModelFactory its sixteen dependencies by setting its
 * fields directly. The constructor and create keep one Provider per field, and no provider is read
 * until injectMembers runs. Each injectMembers call then fetches a value from every provider and
 * hands it to the matching static inject method, which assigns one field. Those static methods can
 * also be called alone to set a single field without going through a provider. The factory's
 * fields must be visible to this class for the plain assignments to compile.
 */
package com.meltarix.portal.mail.maillist.view;

import android.content.Context;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.OneInboxHeaderStateRepository;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner;
import com.meltarix.portal.util.MailListTimeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected lateinit fields of an existing MailListFragmentViewModelFactory.
 */
public final class MailListFragmentViewModelFactory_MembersInjector implements MembersInjector<MailListFragmentViewModelFactory> {
  /**
   * The provider itself is stored, not its value, so nothing is created until injectMembers calls
   * get().
   */
  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  /**
   * Supplies a Tracker; the factory field it fills is named trackerHelper.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<EndlessScrollDecider> endlessScrollDeciderProvider;

  private final Provider<MailListRepository> mailListRepoProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  /**
   * Supplies the MailListTimeProvider for the factory field timeProvider.
   */
  private final Provider<MailListTimeProvider> timeProviderProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<NotificationCanceler> notificationCancelerProvider;

  private final Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider;

  private final Provider<DraftItemConverter> draftItemConverterProvider;

  private final Provider<OutboxItemConverter> outboxItemConverterProvider;

  private final Provider<OneInboxHeaderStateRepository> oneInboxHeaderStateRepositoryProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  /**
   * Only stores the providers. Each parameter has its own Provider type, so passing two of them in
   * swapped order fails to compile rather than filling the wrong field.
   */
  public MailListFragmentViewModelFactory_MembersInjector(
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<Context> contextProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<EndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<MailListRepository> mailListRepoProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<MailListTimeProvider> timeProviderProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<NotificationCanceler> notificationCancelerProvider,
      Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider,
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<OneInboxHeaderStateRepository> oneInboxHeaderStateRepositoryProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.outboxRepoProvider = outboxRepoProvider;
    this.contextProvider = contextProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.endlessScrollDeciderProvider = endlessScrollDeciderProvider;
    this.mailListRepoProvider = mailListRepoProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.notificationCancelerProvider = notificationCancelerProvider;
    this.trustedImageVisibilityDefinerProvider = trustedImageVisibilityDefinerProvider;
    this.draftItemConverterProvider = draftItemConverterProvider;
    this.outboxItemConverterProvider = outboxItemConverterProvider;
    this.oneInboxHeaderStateRepositoryProvider = oneInboxHeaderStateRepositoryProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. The result is typed as
   * MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<MailListFragmentViewModelFactory> create(
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<OutboxRepo> outboxRepoProvider,
      Provider<Context> contextProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<EndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<MailListRepository> mailListRepoProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<MailListTimeProvider> timeProviderProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<NotificationCanceler> notificationCancelerProvider,
      Provider<TrustedImageVisibilityDefiner> trustedImageVisibilityDefinerProvider,
      Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<OutboxItemConverter> outboxItemConverterProvider,
      Provider<OneInboxHeaderStateRepository> oneInboxHeaderStateRepositoryProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    return new MailListFragmentViewModelFactory_MembersInjector(contactBadgeHelperProvider, outboxRepoProvider, contextProvider, draftRepoProvider, trackerHelperProvider, endlessScrollDeciderProvider, mailListRepoProvider, inboxAdsRepositoryProvider, timeProviderProvider, programmaticInboxAdLoaderWrapperProvider, notificationCancelerProvider, trustedImageVisibilityDefinerProvider, draftItemConverterProvider, outboxItemConverterProvider, oneInboxHeaderStateRepositoryProvider, mailListModuleAdapterProvider);
  }

  /**
   * Calls get() on each provider once per call and assigns the value right away, in declaration
   * order. If one get() throws, the fields before it are already set and the rest stay unassigned.
   * A second call overwrites every field with fresh get() results. Whether those are the same
   * objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(MailListFragmentViewModelFactory instance) {
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectOutboxRepo(instance, outboxRepoProvider.get());
    injectContext(instance, contextProvider.get());
    injectDraftRepo(instance, draftRepoProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
    injectMailListRepo(instance, mailListRepoProvider.get());
    injectInboxAdsRepository(instance, inboxAdsRepositoryProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
    injectNotificationCanceler(instance, notificationCancelerProvider.get());
    injectTrustedImageVisibilityDefiner(instance, trustedImageVisibilityDefinerProvider.get());
    injectDraftItemConverter(instance, draftItemConverterProvider.get());
    injectOutboxItemConverter(instance, outboxItemConverterProvider.get());
    injectOneInboxHeaderStateRepository(instance, oneInboxHeaderStateRepositoryProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
  }

  /**
   * There is no check on the value, so whatever is passed, null included, is stored as is.
   */
  public static void injectContactBadgeHelper(MailListFragmentViewModelFactory instance, ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  public static void injectOutboxRepo(MailListFragmentViewModelFactory instance, OutboxRepo outboxRepo) {
    instance.outboxRepo = outboxRepo;
  }

  /**
   * Stores whichever Context the provider or caller supplies. This class does not choose between
   * an application and an activity context.
   */
  public static void injectContext(MailListFragmentViewModelFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectDraftRepo(MailListFragmentViewModelFactory instance, DraftRepo draftRepo) {
    instance.draftRepo = draftRepo;
  }

  public static void injectTrackerHelper(MailListFragmentViewModelFactory instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectEndlessScrollDecider(MailListFragmentViewModelFactory instance, EndlessScrollDecider endlessScrollDecider) {
    instance.endlessScrollDecider = endlessScrollDecider;
  }

  public static void injectMailListRepo(MailListFragmentViewModelFactory instance, MailListRepository mailListRepo) {
    instance.mailListRepo = mailListRepo;
  }

  public static void injectInboxAdsRepository(MailListFragmentViewModelFactory instance, InboxAdsRepository inboxAdsRepository) {
    instance.inboxAdsRepository = inboxAdsRepository;
  }

  public static void injectTimeProvider(MailListFragmentViewModelFactory instance, MailListTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectProgrammaticInboxAdLoaderWrapper(MailListFragmentViewModelFactory instance, ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper) {
    instance.programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper;
  }

  public static void injectNotificationCanceler(MailListFragmentViewModelFactory instance, NotificationCanceler notificationCanceler) {
    instance.notificationCanceler = notificationCanceler;
  }

  public static void injectTrustedImageVisibilityDefiner(MailListFragmentViewModelFactory instance, TrustedImageVisibilityDefiner trustedImageVisibilityDefiner) {
    instance.trustedImageVisibilityDefiner = trustedImageVisibilityDefiner;
  }

  public static void injectDraftItemConverter(MailListFragmentViewModelFactory instance, DraftItemConverter draftItemConverter) {
    instance.draftItemConverter = draftItemConverter;
  }

  public static void injectOutboxItemConverter(MailListFragmentViewModelFactory instance, OutboxItemConverter outboxItemConverter) {
    instance.outboxItemConverter = outboxItemConverter;
  }

  public static void injectOneInboxHeaderStateRepository(MailListFragmentViewModelFactory instance, OneInboxHeaderStateRepository oneInboxHeaderStateRepository) {
    instance.oneInboxHeaderStateRepository = oneInboxHeaderStateRepository;
  }

  public static void injectMailListModuleAdapter(MailListFragmentViewModelFactory instance, MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }
}
