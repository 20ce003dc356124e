/*
 * Dagger factory for WebViewHitResultUrlSanitizer, which needs no dependencies. Every get() builds
 * a new sanitizer through newInstance, while create() always hands out one shared factory.
 */
package com.meltarix.portal.ui.maildetails;

import dagger.internal.Factory;

/**
 * Provider for WebViewHitResultUrlSanitizer. This class does no caching itself.
 */
public final class WebViewHitResultUrlSanitizer_Factory implements Factory<WebViewHitResultUrlSanitizer> {
  @Override
  public WebViewHitResultUrlSanitizer get() {
    return newInstance();
  }

  public static WebViewHitResultUrlSanitizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewHitResultUrlSanitizer newInstance() {
    return new WebViewHitResultUrlSanitizer();
  }

  /**
   * Holder idiom: INSTANCE is built when this class is first touched, which happens on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final WebViewHitResultUrlSanitizer_Factory INSTANCE = new WebViewHitResultUrlSanitizer_Factory();
  }
}
