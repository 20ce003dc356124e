package com.meltarix.portal.pcl;

import com.meltarix.portal.MailApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PCLDisplayFilterValidator_Factory implements Factory<PCLDisplayFilterValidator> {
  private final Provider<MailApplication> mailApplicationProvider;

  public PCLDisplayFilterValidator_Factory(Provider<MailApplication> mailApplicationProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
  }

  @Override
  public PCLDisplayFilterValidator get() {
    return newInstance(mailApplicationProvider.get());
  }

  public static PCLDisplayFilterValidator_Factory create(Provider<MailApplication> mailApplicationProvider) {
    return new PCLDisplayFilterValidator_Factory(mailApplicationProvider);
  }

  public static PCLDisplayFilterValidator newInstance(MailApplication mailApplication) {
    return new PCLDisplayFilterValidator(mailApplication);
  }
}
