/*
 * Lets Dagger build DeleteNotUndoableSwipesPreferences. Each get() takes a Context from the
 * provider and constructs a new object, so callers share the flag only through the preferences
 * file, not through the object.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteNotUndoableSwipesPreferences_Factory implements Factory<DeleteNotUndoableSwipesPreferences> {
  private final Provider<Context> contextProvider;

  public DeleteNotUndoableSwipesPreferences_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeleteNotUndoableSwipesPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static DeleteNotUndoableSwipesPreferences_Factory create(
      Provider<Context> contextProvider) {
    return new DeleteNotUndoableSwipesPreferences_Factory(contextProvider);
  }

  // Construction from a Context already at hand.
  public static DeleteNotUndoableSwipesPreferences newInstance(Context context) {
    return new DeleteNotUndoableSwipesPreferences(context);
  }
}
