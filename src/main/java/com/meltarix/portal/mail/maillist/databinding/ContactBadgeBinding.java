/*
 * Wraps the contact badge layout's three image views so callers get typed references instead of
 * repeated id lookups. The layout's views are inflated straight into a caller's container, so
 * inflate needs a parent and then binds that parent as the root. bind can also check a view tree
 * built elsewhere. It fails at the first missing view and names it.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.maillist.R;

public final class ContactBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView contactBadgeBackImageView;

  @NonNull
  public final ImageView contactBadgeCheckedImageView;

  @NonNull
  public final ImageView contactBadgeFrontImageView;

  private ContactBadgeBinding(@NonNull View rootView, @NonNull ImageView contactBadgeBackImageView,
      @NonNull ImageView contactBadgeCheckedImageView, @NonNull ImageView contactBadgeFrontImageView) {
    this.rootView = rootView;
    this.contactBadgeBackImageView = contactBadgeBackImageView;
    this.contactBadgeCheckedImageView = contactBadgeCheckedImageView;
    this.contactBadgeFrontImageView = contactBadgeFrontImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is added directly into parent and has no root of its own, so there is nothing to
    // bind without a parent. A null parent is rejected here, before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.contact_badge, parent);
    // Binding the parent rather than an inflated root means getRoot returns the caller's
    // container. The id lookups then search everything that container already holds as well as the
    // newly added views.
    return ContactBadgeBinding.bind(parent);
  }

  @NonNull
  public static ContactBadgeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Any null lookup breaks out of this labeled block with id still set to the failing resource,
    // skipping the constructor. For example, if only the front view is absent, id equals
    // R.id.contactBadgeFrontImageView when the break fires.
    missingId: {
      id = R.id.contactBadgeBackImageView;
      ImageView contactBadgeBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactBadgeBackImageView == null) {
        break missingId;
      }

      id = R.id.contactBadgeCheckedImageView;
      ImageView contactBadgeCheckedImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactBadgeCheckedImageView == null) {
        break missingId;
      }

      id = R.id.contactBadgeFrontImageView;
      ImageView contactBadgeFrontImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactBadgeFrontImageView == null) {
        break missingId;
      }

      return new ContactBadgeBinding(rootView, contactBadgeBackImageView,
          contactBadgeCheckedImageView, contactBadgeFrontImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
