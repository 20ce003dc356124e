/*
 * Dagger factory for QueryParser, which needs no dependencies. A single shared factory instance
 * serves every create() call, and each get() returns a new parser.
 */
package com.meltarix.portal.android.mail.netid.network;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QueryParser_Factory implements Factory<QueryParser> {
  @Override
  public QueryParser get() {
    return newInstance();
  }

  public static QueryParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QueryParser newInstance() {
    return new QueryParser();
  }

  // Holder idiom: the JVM creates INSTANCE once, thread-safely, on first access to this nested
  // class.
  private static final class InstanceHolder {
    private static final QueryParser_Factory INSTANCE = new QueryParser_Factory();
  }
}
