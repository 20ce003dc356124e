/*
 * Binds the mail list screen's layout under a FrameLayout root. Its children are the message
 * RecyclerView, its refresh wrapper, an empty-state view, a categories header, an ad container, a
 * swipe-to-dismiss item, the new-mail button with its container, and a snackbar host. inflate
 * always creates the view detached, attaches it only on request, then delegates to bind. bind
 * alone can also wrap a tree inflated elsewhere. All ten looked-up children are required: bind
 * resolves their ids in a fixed order, and the first absent one aborts with a NullPointerException
 * naming it.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView;
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout;
import com.meltarix.portal.ui.maillist.oneinbox.CategoriesHeaderLayout;
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout;

public final class MailListFragmentBinding implements ViewBinding {
  /**
   * The value getRoot returns. bind fills it with the same object it assigns to coordinator.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFragment;

  @NonNull
  public final CategoriesHeaderLayout categoriesHeaderLayout;

  /**
   * Not looked up by id. bind assigns the root view cast to FrameLayout, so this field and getRoot
   * are the same instance.
   */
  @NonNull
  public final FrameLayout coordinator;

  @NonNull
  public final LinearLayout fabContainer;

  @NonNull
  public final MailListEmptyView mailListEmptyView;

  @NonNull
  public final CoordinatorLayout mailListSnackbarContainer;

  @NonNull
  public final RecyclerView mailListView;

  @NonNull
  public final FloatingActionButton newMailButton;

  @NonNull
  public final PCLItemView pclItem;

  @NonNull
  public final SwipeToDismissLayout pclSwipeLayout;

  @NonNull
  public final MailSwipeRefreshLayout swipeContainer;

  private MailListFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFragment,
      @NonNull CategoriesHeaderLayout categoriesHeaderLayout, @NonNull FrameLayout coordinator,
      @NonNull LinearLayout fabContainer, @NonNull MailListEmptyView mailListEmptyView,
      @NonNull CoordinatorLayout mailListSnackbarContainer, @NonNull RecyclerView mailListView,
      @NonNull FloatingActionButton newMailButton, @NonNull PCLItemView pclItem,
      @NonNull SwipeToDismissLayout pclSwipeLayout,
      @NonNull MailSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.adFragment = adFragment;
    this.categoriesHeaderLayout = categoriesHeaderLayout;
    this.coordinator = coordinator;
    this.fabContainer = fabContainer;
    this.mailListEmptyView = mailListEmptyView;
    this.mailListSnackbarContainer = mailListSnackbarContainer;
    this.mailListView = mailListView;
    this.newMailButton = newMailButton;
    this.pclItem = pclItem;
    this.pclSwipeLayout = pclSwipeLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach. The root's layout params
    // then come from no container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root for bind. When
    // attachToParent is set, the root is added afterwards with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.mail_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Each null check breaks out of this labeled block to one shared error path while id still
    // holds the failing lookup. The constructor is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.ad_fragment;
      FrameLayout adFragment = ViewBindings.findChildViewById(rootView, id);
      if (adFragment == null) {
        break missingId;
      }

      id = R.id.categories_header_layout;
      CategoriesHeaderLayout categoriesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. It runs only after
      // ad_fragment and categories_header_layout are found, so a missing one of those is reported
      // first.
      FrameLayout coordinator = (FrameLayout) rootView;

      id = R.id.fab_container;
      LinearLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.mailListEmptyView;
      MailListEmptyView mailListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mailListEmptyView == null) {
        break missingId;
      }

      id = R.id.mail_list_snackbar_container;
      CoordinatorLayout mailListSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailListSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.mail_list_view;
      RecyclerView mailListView = ViewBindings.findChildViewById(rootView, id);
      if (mailListView == null) {
        break missingId;
      }

      id = R.id.new_mail_button;
      FloatingActionButton newMailButton = ViewBindings.findChildViewById(rootView, id);
      if (newMailButton == null) {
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

      id = R.id.swipe_container;
      MailSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // coordinator fills both the private root slot (first argument) and the public coordinator
      // field (fourth argument).
      return new MailListFragmentBinding(coordinator, adFragment, categoriesHeaderLayout,
          coordinator, fabContainer, mailListEmptyView, mailListSnackbarContainer, mailListView,
          newMailButton, pclItem, pclSwipeLayout, swipeContainer);
    }
    // For example, with every view present except swipe_container, id was last set to
    // R.id.swipe_container and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
