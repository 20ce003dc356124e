/*
 * Fills the three @Inject fields of AttachmentGalleryActivity from providers. create keeps the
 * providers in fields. injectMembers reads each provider once per call and hands the value to the
 * matching static setter, which writes the field directly. Each static setter can also be called
 * alone to set one field without touching the others.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttachmentGalleryActivity_MembersInjector implements MembersInjector<AttachmentGalleryActivity> {
  private final Provider<AttachmentViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  public AttachmentGalleryActivity_MembersInjector(
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.tokenizedAttachmentUriCreatorProvider = tokenizedAttachmentUriCreatorProvider;
  }

  public static MembersInjector<AttachmentGalleryActivity> create(
      Provider<AttachmentViewModelFactory> viewModelFactoryProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider) {
    return new AttachmentGalleryActivity_MembersInjector(viewModelFactoryProvider, trackerHelperProvider, tokenizedAttachmentUriCreatorProvider);
  }

  @Override
  public void injectMembers(AttachmentGalleryActivity instance) {
    // Each call fetches values from the providers again, so injecting the same activity twice may
    // replace its dependencies with other instances when the providers are unscoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectTokenizedAttachmentUriCreator(instance, tokenizedAttachmentUriCreatorProvider.get());
  }

  public static void injectViewModelFactory(AttachmentGalleryActivity instance, AttachmentViewModelFactory viewModelFactory) {
    // A direct write works because a lateinit property exposes its backing field with the
    // property's own visibility, here public.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackerHelper(AttachmentGalleryActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectTokenizedAttachmentUriCreator(AttachmentGalleryActivity instance, TokenizedAttachmentUriCreator tokenizedAttachmentUriCreator) {
    instance.tokenizedAttachmentUriCreator = tokenizedAttachmentUriCreator;
  }
}
