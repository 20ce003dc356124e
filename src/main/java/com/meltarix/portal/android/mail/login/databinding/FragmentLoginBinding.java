/*
 * Binds the login layout's views to typed fields. inflate inflates R.layout.fragment_login and
 * passes its root to bind. bind looks up each view by id below that root and either builds the
 * binding or throws, naming the first id it could not find. The layout's root must itself be a
 * KeyboardListenerConstraintLayout, and it is exposed twice, as getRoot and as
 * rootConstraintLayout. Only the welcome text may be absent, in which case its field is null.
 */
package com.meltarix.portal.android.mail.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meltarix.portal.android.mail.login.R;
import com.meltarix.portal.android.mail.login.view.KeyboardListenerConstraintLayout;

/**
 * Binds the login screen. The welcome text is optional; every other view is required.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final KeyboardListenerConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrowImageButton;

  @NonNull
  public final ImageView loginBrandIconImageView;

  @NonNull
  public final TextInputEditText loginEmailEditText;

  @NonNull
  public final TextInputLayout loginEmailTextInputLayout;

  @NonNull
  public final MaterialButton loginForgotPasswordButton;

  @NonNull
  public final MaterialButton loginLoginButton;

  @NonNull
  public final TextInputEditText loginPasswordEditText;

  @NonNull
  public final TextInputLayout loginPasswordTextInputLayout;

  @NonNull
  public final MaterialButton loginRegisterButton;

  /**
   * Null when the bound view tree has no view with this id, since bind looks it up without
   * checking.
   */
  @Nullable
  public final TextView loginWelcomeTextView;

  /**
   * The same object as rootView: bind casts the root itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final KeyboardListenerConstraintLayout rootConstraintLayout;

  @NonNull
  public final MaterialButton thirdPartyRegisterButton;

  /**
   * Private, so bind is the only way to get a binding, and bind passes every required view only
   * after checking it for null.
   */
  private FragmentLoginBinding(@NonNull KeyboardListenerConstraintLayout rootView,
      @NonNull ImageButton backArrowImageButton,
      @NonNull ImageView loginBrandIconImageView,
      @NonNull TextInputEditText loginEmailEditText,
      @NonNull TextInputLayout loginEmailTextInputLayout,
      @NonNull MaterialButton loginForgotPasswordButton,
      @NonNull MaterialButton loginLoginButton,
      @NonNull TextInputEditText loginPasswordEditText,
      @NonNull TextInputLayout loginPasswordTextInputLayout,
      @NonNull MaterialButton loginRegisterButton,
      @Nullable TextView loginWelcomeTextView,
      @NonNull KeyboardListenerConstraintLayout rootConstraintLayout,
      @NonNull MaterialButton thirdPartyRegisterButton) {
    this.rootView = rootView;
    this.backArrowImageButton = backArrowImageButton;
    this.loginBrandIconImageView = loginBrandIconImageView;
    this.loginEmailEditText = loginEmailEditText;
    this.loginEmailTextInputLayout = loginEmailTextInputLayout;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginLoginButton = loginLoginButton;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginPasswordTextInputLayout = loginPasswordTextInputLayout;
    this.loginRegisterButton = loginRegisterButton;
    this.loginWelcomeTextView = loginWelcomeTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.thirdPartyRegisterButton = thirdPartyRegisterButton;
  }

  @Override
  @NonNull
  public KeyboardListenerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself afterwards, so the view is fully built
    // when it joins the parent; layout params still come from the parent when one is given.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup the code after the block knows which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block; the block's normal exit is the return,
    // so the code after it runs only after a break.
    missingId: {
      id = R.id.backArrowImageButton;
      ImageButton backArrowImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImageButton == null) {
        break missingId;
      }

      id = R.id.loginBrandIconImageView;
      ImageView loginBrandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginBrandIconImageView == null) {
        break missingId;
      }

      id = R.id.loginEmailEditText;
      TextInputEditText loginEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailEditText == null) {
        break missingId;
      }

      id = R.id.loginEmailTextInputLayout;
      TextInputLayout loginEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loginForgotPasswordButton;
      MaterialButton loginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginLoginButton;
      MaterialButton loginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginButton == null) {
        break missingId;
      }

      id = R.id.loginPasswordEditText;
      TextInputEditText loginPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.loginPasswordTextInputLayout;
      TextInputLayout loginPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loginRegisterButton;
      MaterialButton loginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      // Looked up without a null check, so a layout without the welcome text still binds.
      TextView loginWelcomeTextView = ViewBindings.findChildViewById(rootView, R.id.loginWelcomeTextView);

      // Cast rather than looked up; a root of another type throws ClassCastException, not the
      // missing-view error below.
      KeyboardListenerConstraintLayout rootConstraintLayout = (KeyboardListenerConstraintLayout) rootView;

      id = R.id.thirdPartyRegisterButton;
      MaterialButton thirdPartyRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyRegisterButton == null) {
        break missingId;
      }

      return new FragmentLoginBinding((KeyboardListenerConstraintLayout) rootView, backArrowImageButton, loginBrandIconImageView, loginEmailEditText, loginEmailTextInputLayout, loginForgotPasswordButton, loginLoginButton, loginPasswordEditText, loginPasswordTextInputLayout, loginRegisterButton,
          loginWelcomeTextView, rootConstraintLayout, thirdPartyRegisterButton);
    }
    // getResourceName turns the failing id into its full "package:id/name" resource name, so the
    // message names the view; an id unknown to the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
