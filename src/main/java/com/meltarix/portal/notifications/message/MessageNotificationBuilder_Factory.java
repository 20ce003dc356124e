/*
 * Supplies MessageNotificationBuilder objects to Dagger by constructor injection. The factory
 * keeps one provider per constructor parameter. Each get() asks all seven providers for a value
 * and passes them, in the constructor's parameter order, to newInstance, which just calls the
 * constructor. create and the public constructor give the same factory, so either can be used to
 * obtain one.
 */
package com.meltarix.portal.notifications.message;

import android.content.Context;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageNotificationBuilder_Factory implements Factory<MessageNotificationBuilder> {
  // The seven provider fields line up one to one with the constructor parameters of
  // MessageNotificationBuilder, in the same order.
  private final Provider<Context> contextProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  private final Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public MessageNotificationBuilder_Factory(
      Provider<Context> contextProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  @Override
  public MessageNotificationBuilder get() {
    // All seven providers are resolved on every call, so each dependency must be obtainable
    // whenever a builder is requested. Every call constructs a new MessageNotificationBuilder from
    // the values returned at that moment.
    return newInstance(contextProvider.get(), contactBadgeHelperProvider.get(), mailComposeStarterProvider.get(), trustedDialogRepoProvider.get(), baseNotificationBuilderProvider.get(), featureManagerProvider.get(), virtualFolderRepositoryProvider.get());
  }

  public static MessageNotificationBuilder_Factory create(
      Provider<Context> contextProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    // The providers are only stored here, not resolved, so no dependency is created until get()
    // runs.
    return new MessageNotificationBuilder_Factory(contextProvider, contactBadgeHelperProvider, mailComposeStarterProvider, trustedDialogRepoProvider, baseNotificationBuilderProvider, featureManagerProvider, virtualFolderRepositoryProvider);
  }

  public static MessageNotificationBuilder newInstance(Context context, ContactBadgeHelper contactBadgeHelper, MailComposeStarter mailComposeStarter, TrustedDialogRepo trustedDialogRepo, BaseNotificationBuilder baseNotificationBuilder, FeatureManager featureManager, VirtualFolderRepository virtualFolderRepository) {
    // Lets callers that already hold all seven values build the object without providers. Every
    // parameter type differs, so a wrong argument order fails to compile.
    return new MessageNotificationBuilder(context, contactBadgeHelper, mailComposeStarter, trustedDialogRepo, baseNotificationBuilder, featureManager, virtualFolderRepository);
  }
}
