/*
 * Builds NetIdModuleAdapterImpl objects from five providers: the mail application, account
 * preferences, a NetId configuration block, a MailCommunicatorProvider and the feature manager.
 * The constructor and create store the providers. Each get() resolves all five eagerly, in that
 * order, and passes them to newInstance, which calls the adapter constructor, so every call yields
 * a new adapter.
 */
package com.meltarix.portal.gradlemoduleadapter;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetIdModuleAdapterImpl_Factory implements Factory<NetIdModuleAdapterImpl> {
  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NetIdConfigBlock> netIdConfigBlockProvider;

  /**
   * This field is a Provider of MailCommunicatorProvider, so its get() returns a
   * MailCommunicatorProvider object, which is handed to the adapter as is.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NetIdModuleAdapterImpl_Factory(Provider<MailApplication> mailApplicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NetIdConfigBlock> netIdConfigBlockProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.netIdConfigBlockProvider = netIdConfigBlockProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * No dependency is wrapped in Lazy here. An exception from any of the five providers surfaces
   * during get(), and no adapter is returned.
   */
  @Override
  public NetIdModuleAdapterImpl get() {
    return newInstance(mailApplicationProvider.get(), preferencesProvider.get(), netIdConfigBlockProvider.get(), mailCommunicatorProvider.get(), featureManagerProvider.get());
  }

  public static NetIdModuleAdapterImpl_Factory create(
      Provider<MailApplication> mailApplicationProvider, Provider<Preferences> preferencesProvider,
      Provider<NetIdConfigBlock> netIdConfigBlockProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NetIdModuleAdapterImpl_Factory(mailApplicationProvider, preferencesProvider, netIdConfigBlockProvider, mailCommunicatorProvider, featureManagerProvider);
  }

  /**
   * Lets code that holds the five instances build the adapter without providers. get() uses it
   * too, so both paths construct the adapter the same way.
   */
  public static NetIdModuleAdapterImpl newInstance(MailApplication mailApplication,
      Preferences preferences, NetIdConfigBlock netIdConfigBlock,
      MailCommunicatorProvider mailCommunicatorProvider, FeatureManager featureManager) {
    return new NetIdModuleAdapterImpl(mailApplication, preferences, netIdConfigBlock, mailCommunicatorProvider, featureManager);
  }
}
