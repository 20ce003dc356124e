/*
 * Binds the views of the shopping_item layout to typed fields, so callers reach each child without
 * looking it up again. Either inflate overload inflates the layout and hands the root to bind.
 * bind finds each required child by id under that root, stops at the first one that is absent and
 * throws an exception naming it, and otherwise builds the binding. All fields are final and set
 * once in the private constructor, so a binding only exists when all eleven children were found.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class ShoppingItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Barrier fields are constraint helpers of the layout rather than content views, but
   * bind still fails if any of them is absent.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final MaterialTextView noOfShipmentsSeparator;

  @NonNull
  public final MaterialTextView numberOfShipments;

  @NonNull
  public final MaterialTextView orderDetails;

  @NonNull
  public final View orderDetailsDivider;

  @NonNull
  public final LinearLayout shipmentViewContainer;

  @NonNull
  public final AppCompatImageView shopLogoIcon;

  @NonNull
  public final Barrier shopLogoIconOrderDetailsBottomBarrier;

  @NonNull
  public final MaterialTextView shopName;

  @NonNull
  public final MaterialTextView unreadMailCount;

  @NonNull
  public final Barrier unreadMailCountBarrier;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field of a binding
   * is ever null.
   */
  private ShoppingItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
      @NonNull MaterialTextView noOfShipmentsSeparator, @NonNull MaterialTextView numberOfShipments,
      @NonNull MaterialTextView orderDetails, @NonNull View orderDetailsDivider,
      @NonNull LinearLayout shipmentViewContainer, @NonNull AppCompatImageView shopLogoIcon,
      @NonNull Barrier shopLogoIconOrderDetailsBottomBarrier, @NonNull MaterialTextView shopName,
      @NonNull MaterialTextView unreadMailCount, @NonNull Barrier unreadMailCountBarrier) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.noOfShipmentsSeparator = noOfShipmentsSeparator;
    this.numberOfShipments = numberOfShipments;
    this.orderDetails = orderDetails;
    this.orderDetailsDivider = orderDetailsDivider;
    this.shipmentViewContainer = shipmentViewContainer;
    this.shopLogoIcon = shopLogoIcon;
    this.shopLogoIconOrderDetailsBottomBarrier = shopLogoIconOrderDetailsBottomBarrier;
    this.shopName = shopName;
    this.unreadMailCount = unreadMailCount;
    this.unreadMailCountBarrier = unreadMailCountBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is not
   * attached; the caller must add it where it belongs.
   */
  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent when parent is non-null, while leaving attaching to the explicit step below.
    View root = inflater.inflate(R.layout.shopping_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name after the break.
    int id;
    // The labeled block sends every failed lookup to the shared error path after it; reaching the
    // return inside the block means all lookups succeeded.
    missingId: {
      id = R.id.bottom_barrier;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id; a view with that id but of an unrelated type fails the cast on assignment instead.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.no_of_shipments_separator;
      MaterialTextView noOfShipmentsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (noOfShipmentsSeparator == null) {
        break missingId;
      }

      id = R.id.number_of_shipments;
      MaterialTextView numberOfShipments = ViewBindings.findChildViewById(rootView, id);
      if (numberOfShipments == null) {
        break missingId;
      }

      id = R.id.order_details;
      MaterialTextView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.order_details_divider;
      View orderDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDivider == null) {
        break missingId;
      }

      id = R.id.shipment_view_container;
      LinearLayout shipmentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentViewContainer == null) {
        break missingId;
      }

      id = R.id.shop_logo_icon;
      AppCompatImageView shopLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIcon == null) {
        break missingId;
      }

      id = R.id.shop_logo_icon_order_details_bottom_barrier;
      Barrier shopLogoIconOrderDetailsBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIconOrderDetailsBottomBarrier == null) {
        break missingId;
      }

      id = R.id.shop_name;
      MaterialTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.unread_mail_count;
      MaterialTextView unreadMailCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMailCount == null) {
        break missingId;
      }

      id = R.id.unreadMailCountBarrier;
      Barrier unreadMailCountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (unreadMailCountBarrier == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type passes
      // all lookups and then throws ClassCastException here.
      return new ShoppingItemBinding((ConstraintLayout) rootView, bottomBarrier,
          noOfShipmentsSeparator, numberOfShipments, orderDetails, orderDetailsDivider,
          shipmentViewContainer, shopLogoIcon, shopLogoIconOrderDetailsBottomBarrier, shopName,
          unreadMailCount, unreadMailCountBarrier);
    }
    // id still holds the value set just before the failed lookup. For example, if shop_name is
    // missing, id is R.id.shop_name and the message names that resource. When several views are
    // absent, the lookup order decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
