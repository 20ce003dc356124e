/*
 * Binds the views of a list screen under a ConstraintLayout root: a RecyclerView, a swipe-refresh
 * layout, an empty view, a swipe-to-dismiss layout, an item view and a CoordinatorLayout. bind
 * looks up all six by id and fails on the first missing one. Both inflate methods route through
 * bind, so every returned instance holds non-null references to all six views.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout;
import com.meltarix.portal.ui.EmptyView;
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout;

public final class FragmentShoppingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final CoordinatorLayout ordersSnackbarContainer;

  @NonNull
  public final PCLItemView pclItem;

  @NonNull
  public final SwipeToDismissLayout pclSwipeLayout;

  @NonNull
  public final RecyclerView shoppingList;

  /**
   * Held by its concrete swipe-refresh subclass type, so that class's own methods are callable
   * without a cast.
   */
  @NonNull
  public final MailSwipeRefreshLayout shoppingListSwipeRefreshLayout;

  private FragmentShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull CoordinatorLayout ordersSnackbarContainer,
      @NonNull PCLItemView pclItem, @NonNull SwipeToDismissLayout pclSwipeLayout,
      @NonNull RecyclerView shoppingList,
      @NonNull MailSwipeRefreshLayout shoppingListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ordersSnackbarContainer = ordersSnackbarContainer;
    this.pclItem = pclItem;
    this.pclSwipeLayout = pclSwipeLayout;
    this.shoppingList = shoppingList;
    this.shoppingListSwipeRefreshLayout = shoppingListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the returned root is detached and has no parent-derived
   * layout parameters.
   */
  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the ConstraintLayout root that bind casts; the
    // optional addView below then attaches it by hand.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order, and the first null breaks out with id set to that
    // view's id. For example, a layout lacking pcl_swipe_layout fails after empty_view,
    // orders_snackbar_container and pcl_item were found.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.orders_snackbar_container;
      CoordinatorLayout ordersSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.pcl_item;
      PCLItemView pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.pcl_swipe_layout;
      SwipeToDismissLayout pclSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pclSwipeLayout == null) {
        break missingId;
      }

      id = R.id.shopping_list;
      RecyclerView shoppingList = ViewBindings.findChildViewById(rootView, id);
      if (shoppingList == null) {
        break missingId;
      }

      id = R.id.shopping_list_swipe_refresh_layout;
      MailSwipeRefreshLayout shoppingListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentShoppingListBinding((ConstraintLayout) rootView, emptyView,
          ordersSnackbarContainer, pclItem, pclSwipeLayout, shoppingList,
          shoppingListSwipeRefreshLayout);
    }
    // Builds the message from the resource name of the absent id and throws, so callers get either
    // a complete binding or an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
