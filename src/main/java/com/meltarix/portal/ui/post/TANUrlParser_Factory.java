/*
 * Hands out TANUrlParser objects: create returns one shared factory held in a nested holder class,
 * which is built on first use, while get and newInstance build a new parser on every call.
 */
package com.meltarix.portal.ui.post;

import dagger.internal.Factory;

public final class TANUrlParser_Factory implements Factory<TANUrlParser> {
  @Override
  public TANUrlParser get() {
    return newInstance();
  }

  public static TANUrlParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TANUrlParser newInstance() {
    return new TANUrlParser();
  }

  private static final class InstanceHolder {
    private static final TANUrlParser_Factory INSTANCE = new TANUrlParser_Factory();
  }
}
