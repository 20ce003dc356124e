/*
 * Gives typed access to every view in one inbox row of the mail list. These include the contact
 * badge, the sender, subject, preview and date texts, icon and seal images, two ad images each
 * beside a progress bar, and the nested layouts holding them. inflate builds the row without
 * attaching it, adds it to parent only when asked, and passes the row root to bind. bind resolves
 * all eighteen child ids against that root in a fixed order. The binding is built only if every id
 * is found; otherwise the first miss ends the search with a NullPointerException naming that id.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge;

public final class MailListInboxItemBinding implements ViewBinding {
  /**
   * The row root that getRoot returns. bind gets it by casting the view it was given, not by an id
   * lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImage1;

  @NonNull
  public final ProgressBar adImage1Progress;

  @NonNull
  public final ImageView adImage2;

  @NonNull
  public final ProgressBar adImage2Progress;

  @NonNull
  public final ConstraintLayout adImagesHolder;

  /**
   * Typed as the app's ContactBadge, so bind assigns the generic lookup result to that type. A
   * view with this id but a different class therefore throws ClassCastException at that assignment
   * instead of yielding null.
   */
  @NonNull
  public final ContactBadge contactBadge;

  @NonNull
  public final RelativeLayout containerFirstLine;

  @NonNull
  public final LinearLayout containerMailIcons;

  @NonNull
  public final RelativeLayout containerSecondLine;

  @NonNull
  public final RelativeLayout contentOfMailitem;

  @NonNull
  public final ImageView iconNMAImageView;

  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final ImageView trustedBrand;

  @NonNull
  public final ImageView trustedSeal;

  @NonNull
  public final MaterialTextView txtDate;

  @NonNull
  public final MaterialTextView txtFrom;

  @NonNull
  public final MaterialTextView txtMessage;

  @NonNull
  public final MaterialTextView txtSubject;

  private MailListInboxItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage1,
      @NonNull ProgressBar adImage1Progress, @NonNull ImageView adImage2,
      @NonNull ProgressBar adImage2Progress, @NonNull ConstraintLayout adImagesHolder,
      @NonNull ContactBadge contactBadge, @NonNull RelativeLayout containerFirstLine,
      @NonNull LinearLayout containerMailIcons, @NonNull RelativeLayout containerSecondLine,
      @NonNull RelativeLayout contentOfMailitem, @NonNull ImageView iconNMAImageView,
      @NonNull LinearLayout imagesContainer, @NonNull ImageView trustedBrand,
      @NonNull ImageView trustedSeal, @NonNull MaterialTextView txtDate,
      @NonNull MaterialTextView txtFrom, @NonNull MaterialTextView txtMessage,
      @NonNull MaterialTextView txtSubject) {
    this.rootView = rootView;
    this.adImage1 = adImage1;
    this.adImage1Progress = adImage1Progress;
    this.adImage2 = adImage2;
    this.adImage2Progress = adImage2Progress;
    this.adImagesHolder = adImagesHolder;
    this.contactBadge = contactBadge;
    this.containerFirstLine = containerFirstLine;
    this.containerMailIcons = containerMailIcons;
    this.containerSecondLine = containerSecondLine;
    this.contentOfMailitem = contentOfMailitem;
    this.iconNMAImageView = iconNMAImageView;
    this.imagesContainer = imagesContainer;
    this.trustedBrand = trustedBrand;
    this.trustedSeal = trustedSeal;
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
    this.txtMessage = txtMessage;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a row with no parent and no attach. Its root carries no layout params from any
    // container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the row root, which bind needs. Attaching
    // happens afterwards through addView only when attachToParent is true, and that call requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.mail_list_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListInboxItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Each of the eighteen lookups breaks out of this labeled block with id still set. The
    // constructor call is reached only when all of them succeed.
    missingId: {
      id = R.id.adImage1;
      ImageView adImage1 = ViewBindings.findChildViewById(rootView, id);
      if (adImage1 == null) {
        break missingId;
      }

      id = R.id.adImage1Progress;
      ProgressBar adImage1Progress = ViewBindings.findChildViewById(rootView, id);
      if (adImage1Progress == null) {
        break missingId;
      }

      id = R.id.adImage2;
      ImageView adImage2 = ViewBindings.findChildViewById(rootView, id);
      if (adImage2 == null) {
        break missingId;
      }

      id = R.id.adImage2Progress;
      ProgressBar adImage2Progress = ViewBindings.findChildViewById(rootView, id);
      if (adImage2Progress == null) {
        break missingId;
      }

      id = R.id.adImagesHolder;
      ConstraintLayout adImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (adImagesHolder == null) {
        break missingId;
      }

      // The Criteo row binding uses the same R.id.contact_badge constant but types it as a media
      // view. The two lookups stay apart because each one searches only its own root.
      id = R.id.contact_badge;
      ContactBadge contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      id = R.id.container_first_line;
      RelativeLayout containerFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (containerFirstLine == null) {
        break missingId;
      }

      id = R.id.container_mail_icons;
      LinearLayout containerMailIcons = ViewBindings.findChildViewById(rootView, id);
      if (containerMailIcons == null) {
        break missingId;
      }

      id = R.id.container_second_line;
      RelativeLayout containerSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (containerSecondLine == null) {
        break missingId;
      }

      id = R.id.content_of_mailitem;
      RelativeLayout contentOfMailitem = ViewBindings.findChildViewById(rootView, id);
      if (contentOfMailitem == null) {
        break missingId;
      }

      id = R.id.iconNMAImageView;
      ImageView iconNMAImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconNMAImageView == null) {
        break missingId;
      }

      id = R.id.images_container;
      LinearLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.trustedBrand;
      ImageView trustedBrand = ViewBindings.findChildViewById(rootView, id);
      if (trustedBrand == null) {
        break missingId;
      }

      id = R.id.trustedSeal;
      ImageView trustedSeal = ViewBindings.findChildViewById(rootView, id);
      if (trustedSeal == null) {
        break missingId;
      }

      id = R.id.txtDate;
      MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      MaterialTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      MaterialTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      MaterialTextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. Because it runs
      // after all eighteen lookups, a missing child is always reported before a wrong root type.
      return new MailListInboxItemBinding((FrameLayout) rootView, adImage1, adImage1Progress,
          adImage2, adImage2Progress, adImagesHolder, contactBadge, containerFirstLine,
          containerMailIcons, containerSecondLine, contentOfMailitem, iconNMAImageView,
          imagesContainer, trustedBrand, trustedSeal, txtDate, txtFrom, txtMessage, txtSubject);
    }
    // For example, if trustedSeal is the first absent view, id holds R.id.trustedSeal and the four
    // text lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
