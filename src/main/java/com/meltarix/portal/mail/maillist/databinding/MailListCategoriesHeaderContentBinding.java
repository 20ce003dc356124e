/*
 * Binds the views of the categories header layout: a label, one indicator for the case with new
 * mails and one for the case without, a dot view and the sort-by-categories switch. inflate adds
 * the layout to a required parent and then binds that parent. bind looks up each view by id under
 * the given root and stops at the first one that is absent.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.maillist.R;

public final class MailListCategoriesHeaderContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView categoriesLabel;

  @NonNull
  public final TextView expandingIndicatorWithNewMails;

  @NonNull
  public final ImageView expandingIndicatorWithoutNewMails;

  @NonNull
  public final View greenDot;

  @NonNull
  public final SwitchCompat sortByCategoriesSwitch;

  private MailListCategoriesHeaderContentBinding(@NonNull View rootView,
      @NonNull TextView categoriesLabel, @NonNull TextView expandingIndicatorWithNewMails,
      @NonNull ImageView expandingIndicatorWithoutNewMails, @NonNull View greenDot,
      @NonNull SwitchCompat sortByCategoriesSwitch) {
    this.rootView = rootView;
    this.categoriesLabel = categoriesLabel;
    this.expandingIndicatorWithNewMails = expandingIndicatorWithNewMails;
    this.expandingIndicatorWithoutNewMails = expandingIndicatorWithoutNewMails;
    this.greenDot = greenDot;
    this.sortByCategoriesSwitch = sortByCategoriesSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListCategoriesHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is mandatory, because the layout is attached to it directly and the parent becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then searches parent
    // itself rather than a returned child.
    inflater.inflate(R.layout.mail_list_categories_header_content, parent);
    return MailListCategoriesHeaderContentBinding.bind(parent);
  }

  @NonNull
  public static MailListCategoriesHeaderContentBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of the block on null, and the constructor runs only when all five
    // views are found.
    missingId: {
      id = R.id.categoriesLabel;
      TextView categoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLabel == null) {
        break missingId;
      }

      id = R.id.expandingIndicatorWithNewMails;
      TextView expandingIndicatorWithNewMails = ViewBindings.findChildViewById(rootView, id);
      if (expandingIndicatorWithNewMails == null) {
        break missingId;
      }

      id = R.id.expandingIndicatorWithoutNewMails;
      ImageView expandingIndicatorWithoutNewMails = ViewBindings.findChildViewById(rootView, id);
      if (expandingIndicatorWithoutNewMails == null) {
        break missingId;
      }

      id = R.id.greenDot;
      View greenDot = ViewBindings.findChildViewById(rootView, id);
      if (greenDot == null) {
        break missingId;
      }

      id = R.id.sortByCategoriesSwitch;
      SwitchCompat sortByCategoriesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sortByCategoriesSwitch == null) {
        break missingId;
      }

      return new MailListCategoriesHeaderContentBinding(rootView, categoriesLabel,
          expandingIndicatorWithNewMails, expandingIndicatorWithoutNewMails, greenDot,
          sortByCategoriesSwitch);
    }
    // getResourceName returns the package:type/name form; for example, a missing dot view gives a
    // message ending in id/greenDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
