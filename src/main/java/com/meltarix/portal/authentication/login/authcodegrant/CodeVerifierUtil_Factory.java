/*
 * Every get() returns a new CodeVerifierUtil, each with its own SecureRandom; create() always
 * returns the single factory held by InstanceHolder.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CodeVerifierUtil_Factory implements Factory<CodeVerifierUtil> {
  @Override
  public CodeVerifierUtil get() {
    return newInstance();
  }

  public static CodeVerifierUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CodeVerifierUtil newInstance() {
    return new CodeVerifierUtil();
  }

  private static final class InstanceHolder {
    private static final CodeVerifierUtil_Factory INSTANCE = new CodeVerifierUtil_Factory();
  }
}
