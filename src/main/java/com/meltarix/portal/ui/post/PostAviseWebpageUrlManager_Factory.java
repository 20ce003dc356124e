/*
 * Lets Dagger build a PostAviseWebpageUrlManager around the TANUrlParser that its isExternalLink
 * check uses.
 */
package com.meltarix.portal.ui.post;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostAviseWebpageUrlManager_Factory implements Factory<PostAviseWebpageUrlManager> {
  private final Provider<TANUrlParser> tanUrlParserProvider;

  public PostAviseWebpageUrlManager_Factory(Provider<TANUrlParser> tanUrlParserProvider) {
    this.tanUrlParserProvider = tanUrlParserProvider;
  }

  @Override
  public PostAviseWebpageUrlManager get() {
    // Each get makes a new manager with the provider's current TANUrlParser.
    return newInstance(tanUrlParserProvider.get());
  }

  public static PostAviseWebpageUrlManager_Factory create(Provider<TANUrlParser> tanUrlParserProvider) {
    return new PostAviseWebpageUrlManager_Factory(tanUrlParserProvider);
  }

  /**
   * Builds from a parser already in hand, the same step get ends with.
   */
  public static PostAviseWebpageUrlManager newInstance(TANUrlParser tanUrlParser) {
    return new PostAviseWebpageUrlManager(tanUrlParser);
  }
}
