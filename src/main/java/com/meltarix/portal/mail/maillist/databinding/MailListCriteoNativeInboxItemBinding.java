/*
 * Holds typed references to the views of one native ad row in the mail list: two media views, a
 * motion layout and four text views under a ConstraintLayout root. inflate creates the row
 * detached, adds it to parent if asked, and hands the row to bind. bind looks up each child by id
 * in a fixed order, then either builds the binding or throws with the first missing id. The root
 * is exposed twice, through getRoot and through the public rootView field, and both point at the
 * same object.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.criteo.publisher.advancednative.CriteoMediaView;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

public final class MailListCriteoNativeInboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CriteoMediaView contactBadge;

  @NonNull
  public final CriteoMediaView mediaImage;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Holds the same object that getRoot returns, because bind casts the root once and passes it
   * into both constructor slots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtAdBody;

  @NonNull
  public final MaterialTextView txtAdFrom;

  @NonNull
  public final MaterialTextView txtAdLabel;

  @NonNull
  public final MaterialTextView txtAdSubject;

  private MailListCriteoNativeInboxItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CriteoMediaView contactBadge, @NonNull CriteoMediaView mediaImage,
      @NonNull MotionLayout motionLayout, @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtAdBody, @NonNull MaterialTextView txtAdFrom,
      @NonNull MaterialTextView txtAdLabel, @NonNull MaterialTextView txtAdSubject) {
    this.rootLayout = rootLayout;
    this.contactBadge = contactBadge;
    this.mediaImage = mediaImage;
    this.motionLayout = motionLayout;
    this.rootView = rootView;
    this.txtAdBody = txtAdBody;
    this.txtAdFrom = txtAdFrom;
    this.txtAdLabel = txtAdLabel;
    this.txtAdSubject = txtAdSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MailListCriteoNativeInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListCriteoNativeInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the row's own root rather than parent,
    // and bind receives the row itself. Adding it is a separate addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mail_list_criteo_native_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListCriteoNativeInboxItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.contact_badge;
      CriteoMediaView contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      id = R.id.media_image;
      CriteoMediaView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The cast runs
      // after the badge, media and motion lookups, so a missing one of those is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txt_ad_body;
      MaterialTextView txtAdBody = ViewBindings.findChildViewById(rootView, id);
      if (txtAdBody == null) {
        break missingId;
      }

      id = R.id.txt_ad_from;
      MaterialTextView txtAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtAdFrom == null) {
        break missingId;
      }

      id = R.id.txt_ad_label;
      MaterialTextView txtAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAdLabel == null) {
        break missingId;
      }

      id = R.id.txt_ad_subject;
      MaterialTextView txtAdSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtAdSubject == null) {
        break missingId;
      }

      // Argument order matters here. The first argument becomes what getRoot returns and the fifth
      // fills the public rootView field, and both receive the same cast root.
      return new MailListCriteoNativeInboxItemBinding((ConstraintLayout) rootView, contactBadge,
          mediaImage, motionLayout, rootLayout, txtAdBody, txtAdFrom, txtAdLabel, txtAdSubject);
    }
    // For example, if every view but txt_ad_subject is found, id was last set to
    // R.id.txt_ad_subject. The message then ends with that resource's name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
