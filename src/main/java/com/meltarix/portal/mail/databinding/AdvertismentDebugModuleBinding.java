/*
 * Holds typed references to the views of the advertisement debug layout, so callers can reach its
 * two checkboxes, two text inputs and spinner without doing their own lookups. Both inflate
 * methods build the layout and hand its root to bind. bind looks up each required child by id and
 * throws as soon as one is absent. A returned object never changes, so callers read its public
 * fields and use getRoot to place or return the view.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.meltarix.portal.mail.R;

public final class AdvertismentDebugModuleBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final MaterialCheckBox bypassPppTimeout;

  @NonNull
  public final TextInputEditText debugIbaTimeout;

  @NonNull
  public final MaterialCheckBox debugInterstitialAd;

  @NonNull
  public final Spinner debugPppMode;

  @NonNull
  public final TextInputEditText pppForcedLayer;

  private AdvertismentDebugModuleBinding(@NonNull GridLayout rootView,
      @NonNull MaterialCheckBox bypassPppTimeout, @NonNull TextInputEditText debugIbaTimeout,
      @NonNull MaterialCheckBox debugInterstitialAd, @NonNull Spinner debugPppMode,
      @NonNull TextInputEditText pppForcedLayer) {
    this.rootView = rootView;
    this.bypassPppTimeout = bypassPppTimeout;
    this.debugIbaTimeout = debugIbaTimeout;
    this.debugInterstitialAd = debugInterstitialAd;
    this.debugPppMode = debugPppMode;
    this.pppForcedLayer = pppForcedLayer;
  }

  /**
   * Returns the GridLayout itself rather than a plain View, so callers need no cast to use grid
   * methods.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertismentDebugModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertismentDebugModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, while the parent still supplies layout parameters; the root is added by hand
    // only when asked.
    View root = inflater.inflate(R.layout.advertisment_debug_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertismentDebugModuleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first absent
    // view; for example, if debug_ppp_mode is missing, ppp_forced_layer is never checked and the
    // message names debug_ppp_mode.
    missingId: {
      id = R.id.bypass_ppp_timeout;
      MaterialCheckBox bypassPppTimeout = ViewBindings.findChildViewById(rootView, id);
      if (bypassPppTimeout == null) {
        break missingId;
      }

      id = R.id.debug_iba_timeout;
      TextInputEditText debugIbaTimeout = ViewBindings.findChildViewById(rootView, id);
      if (debugIbaTimeout == null) {
        break missingId;
      }

      id = R.id.debug_interstitial_ad;
      MaterialCheckBox debugInterstitialAd = ViewBindings.findChildViewById(rootView, id);
      if (debugInterstitialAd == null) {
        break missingId;
      }

      id = R.id.debug_ppp_mode;
      Spinner debugPppMode = ViewBindings.findChildViewById(rootView, id);
      if (debugPppMode == null) {
        break missingId;
      }

      id = R.id.ppp_forced_layer;
      TextInputEditText pppForcedLayer = ViewBindings.findChildViewById(rootView, id);
      if (pppForcedLayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a GridLayout; any other root type fails here with a
      // ClassCastException.
      return new AdvertismentDebugModuleBinding((GridLayout) rootView, bypassPppTimeout,
          debugIbaTimeout, debugInterstitialAd, debugPppMode, pppForcedLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
