/*
 * Fills the three injected fields of a RefreshFolderWorker: the mail refresher provider, the
 * operation queue and the crash manager. The constructor keeps one provider per field.
 * injectMembers takes a value from each per call, in field order, and hands it to a static setter
 * that only assigns. A caller holding the values can therefore use the setters alone, and create
 * takes the same arguments as the constructor.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefreshFolderWorker_MembersInjector implements MembersInjector<RefreshFolderWorker> {
  /**
   * The name is the value type plus "Provider", so this provider yields the MailRefresherProvider
   * that doWork asks for a folder refresher.
   */
  private final Provider<MailRefresherProvider> mailRefresherProviderProvider;

  private final Provider<OperationQueue> operationQueueProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public RefreshFolderWorker_MembersInjector(
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<OperationQueue> operationQueueProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailRefresherProviderProvider = mailRefresherProviderProvider;
    this.operationQueueProvider = operationQueueProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<RefreshFolderWorker> create(
      Provider<MailRefresherProvider> mailRefresherProviderProvider,
      Provider<OperationQueue> operationQueueProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new RefreshFolderWorker_MembersInjector(mailRefresherProviderProvider, operationQueueProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(RefreshFolderWorker instance) {
    injectMailRefresherProvider(instance, mailRefresherProviderProvider.get());
    injectOperationQueue(instance, operationQueueProvider.get());
    // The crash manager is set last, and doWork uses it only inside its catch block.
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectMailRefresherProvider(RefreshFolderWorker instance, MailRefresherProvider mailRefresherProvider) {
    instance.mailRefresherProvider = mailRefresherProvider;
  }

  public static void injectOperationQueue(RefreshFolderWorker instance, OperationQueue operationQueue) {
    instance.operationQueue = operationQueue;
  }

  public static void injectCrashManager(RefreshFolderWorker instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
