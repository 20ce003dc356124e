/*
 * Fills the two @Inject fields of PgpWorker. injectMembers pulls one value from each provider and
 * hands it to the matching static method, which writes the field directly.
 */
package com.meltarix.portal.service.pgp;

import com.meltarix.portal.service.ExpeditedWorkerHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PgpWorker_MembersInjector implements MembersInjector<PgpWorker> {
  private final Provider<PgpWorkerHelper> pgpWorkerHelperProvider;

  private final Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider;

  public PgpWorker_MembersInjector(Provider<PgpWorkerHelper> pgpWorkerHelperProvider,
      Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider) {
    this.pgpWorkerHelperProvider = pgpWorkerHelperProvider;
    this.expeditedWorkerHelperProvider = expeditedWorkerHelperProvider;
  }

  public static MembersInjector<PgpWorker> create(Provider<PgpWorkerHelper> pgpWorkerHelperProvider,
      Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider) {
    return new PgpWorker_MembersInjector(pgpWorkerHelperProvider, expeditedWorkerHelperProvider);
  }

  @Override
  public void injectMembers(PgpWorker instance) {
    // Both fields are set on every call, so injecting the same worker twice replaces the earlier
    // values.
    injectPgpWorkerHelper(instance, pgpWorkerHelperProvider.get());
    injectExpeditedWorkerHelper(instance, expeditedWorkerHelperProvider.get());
  }

  /**
   * Static, so a caller can set this field alone with a value it already holds. This works because
   * a lateinit property exposes its backing field with the property's visibility.
   */
  public static void injectPgpWorkerHelper(PgpWorker instance, PgpWorkerHelper pgpWorkerHelper) {
    instance.pgpWorkerHelper = pgpWorkerHelper;
  }

  public static void injectExpeditedWorkerHelper(PgpWorker instance, ExpeditedWorkerHelper expeditedWorkerHelper) {
    instance.expeditedWorkerHelper = expeditedWorkerHelper;
  }
}
