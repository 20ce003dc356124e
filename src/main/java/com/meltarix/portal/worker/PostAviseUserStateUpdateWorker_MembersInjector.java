/*
 * Fills the three injected fields of a PostAviseUserStateUpdateWorker: the post avise request
 * manager, preferences and the feature manager. injectMembers takes one value from each held
 * provider per call, in that order. It passes each value to the static setter of the same field.
 * Each setter only assigns, so it can also be called alone with a value the caller already has.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAviseUserStateUpdateWorker_MembersInjector implements MembersInjector<PostAviseUserStateUpdateWorker> {
  /**
   * The injector keeps providers rather than values. Injecting two workers therefore asks each
   * provider twice, and whether both get the same instance depends on the binding.
   */
  private final Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PostAviseUserStateUpdateWorker_MembersInjector(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.postAviseRequestManagerProvider = postAviseRequestManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<PostAviseUserStateUpdateWorker> create(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PostAviseUserStateUpdateWorker_MembersInjector(postAviseRequestManagerProvider, preferencesProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(PostAviseUserStateUpdateWorker instance) {
    // The order follows the worker's field order. No setter reads another field, so the order has
    // no effect on the result.
    injectPostAviseRequestManager(instance, postAviseRequestManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  public static void injectPostAviseRequestManager(PostAviseUserStateUpdateWorker instance, PostAviseRequestManager postAviseRequestManager) {
    instance.postAviseRequestManager = postAviseRequestManager;
  }

  public static void injectPreferences(PostAviseUserStateUpdateWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureManager(PostAviseUserStateUpdateWorker instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
