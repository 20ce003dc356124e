/*
 * Supplies MailViewItemConverter instances from seven providers, one for each constructor
 * argument. create only stores the providers. get() resolves them and passes the results to
 * newInstance, which calls the constructor directly. The factory keeps no instance, so each get()
 * call builds a new converter, and any sharing has to come from the code that holds this factory.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailViewItemConverter_Factory implements Factory<MailViewItemConverter> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AddressWrapper> addressWrapperProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

  public MailViewItemConverter_Factory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AddressWrapper> addressWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<Tracker> trackerProvider,
      Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.addressWrapperProvider = addressWrapperProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
    this.trackerProvider = trackerProvider;
    this.smartHeaderTypeProvider = smartHeaderTypeProvider;
  }

  /**
   * Resolves all seven dependencies at call time in constructor order. If a provider throws,
   * construction stops and no converter is built.
   */
  @Override
  public MailViewItemConverter get() {
    return newInstance(attachmentRepositoryProvider.get(), contextProvider.get(), addressWrapperProvider.get(), contactBadgeHelperProvider.get(), trustedDialogRepoProvider.get(), trackerProvider.get(), smartHeaderTypeProvider.get());
  }

  /**
   * Stores the providers without resolving any of them; nothing is built until get() is called.
   */
  public static MailViewItemConverter_Factory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AddressWrapper> addressWrapperProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<Tracker> trackerProvider,
      Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider) {
    return new MailViewItemConverter_Factory(attachmentRepositoryProvider, contextProvider, addressWrapperProvider, contactBadgeHelperProvider, trustedDialogRepoProvider, trackerProvider, smartHeaderTypeProvider);
  }

  /**
   * Creates a converter directly from dependencies that are already available, bypassing the
   * providers entirely.
   */
  public static MailViewItemConverter newInstance(AttachmentRepository attachmentRepository,
      Context context, AddressWrapper addressWrapper, ContactBadgeHelper contactBadgeHelper,
      TrustedDialogRepo trustedDialogRepo, Tracker tracker,
      SmartHeaderTypeProvider smartHeaderTypeProvider) {
    return new MailViewItemConverter(attachmentRepository, context, addressWrapper, contactBadgeHelper, trustedDialogRepo, tracker, smartHeaderTypeProvider);
  }
}
