/*
 * Binds the fourteen controls of a debug settings layout to typed final fields on one object: text
 * fields, checkboxes, switches, a spinner and an export button. Both inflate methods go through
 * bind. bind resolves every control by id in the order the fields are declared, then either
 * returns a fully populated binding or throws before any object exists. No field is null on a
 * returned instance, so code that reads the controls needs no null checks. The layout must keep
 * every listed id and must have a GridLayout root.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleContentAioBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final EditText debugCocosBucketSetting;

  @NonNull
  public final EditText debugCocosNotificationDelay;

  /**
   * Typed as a CheckBox, unlike the SwitchCompat fields, so callers set and read it through
   * CheckBox's checked state.
   */
  @NonNull
  public final CheckBox debugDisableStrictModeSwitch;

  @NonNull
  public final EditText debugFoldersWithTrustedDialogImages;

  @NonNull
  public final SwitchCompat debugIapEnabledSwitch;

  @NonNull
  public final EditText debugInboxAdsSmartCategories;

  @NonNull
  public final EditText debugMaxAgeInDaysTrustedDialogWithImage;

  @NonNull
  public final EditText debugMinDistanceTrustedDialogWithImage;

  @NonNull
  public final SwitchCompat debugTrackfreeOverrideSwitch;

  @NonNull
  public final SwitchCompat debugTrackingToastStageSwitch;

  @NonNull
  public final CheckBox debugTrackingToastSwitch;

  @NonNull
  public final Spinner debugTrafficControlMode;

  @NonNull
  public final EditText debugXUiAppHeader;

  /**
   * A Button rather than an input, so callers attach a click listener here instead of reading a
   * value.
   */
  @NonNull
  public final Button exportAllDbPrefs;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument; the constructor only stores the references.
   */
  private DebugModuleContentAioBinding(@NonNull GridLayout rootView,
      @NonNull EditText debugCocosBucketSetting, @NonNull EditText debugCocosNotificationDelay,
      @NonNull CheckBox debugDisableStrictModeSwitch,
      @NonNull EditText debugFoldersWithTrustedDialogImages,
      @NonNull SwitchCompat debugIapEnabledSwitch, @NonNull EditText debugInboxAdsSmartCategories,
      @NonNull EditText debugMaxAgeInDaysTrustedDialogWithImage,
      @NonNull EditText debugMinDistanceTrustedDialogWithImage,
      @NonNull SwitchCompat debugTrackfreeOverrideSwitch,
      @NonNull SwitchCompat debugTrackingToastStageSwitch,
      @NonNull CheckBox debugTrackingToastSwitch, @NonNull Spinner debugTrafficControlMode,
      @NonNull EditText debugXUiAppHeader, @NonNull Button exportAllDbPrefs) {
    this.rootView = rootView;
    this.debugCocosBucketSetting = debugCocosBucketSetting;
    this.debugCocosNotificationDelay = debugCocosNotificationDelay;
    this.debugDisableStrictModeSwitch = debugDisableStrictModeSwitch;
    this.debugFoldersWithTrustedDialogImages = debugFoldersWithTrustedDialogImages;
    this.debugIapEnabledSwitch = debugIapEnabledSwitch;
    this.debugInboxAdsSmartCategories = debugInboxAdsSmartCategories;
    this.debugMaxAgeInDaysTrustedDialogWithImage = debugMaxAgeInDaysTrustedDialogWithImage;
    this.debugMinDistanceTrustedDialogWithImage = debugMinDistanceTrustedDialogWithImage;
    this.debugTrackfreeOverrideSwitch = debugTrackfreeOverrideSwitch;
    this.debugTrackingToastStageSwitch = debugTrackingToastStageSwitch;
    this.debugTrackingToastSwitch = debugTrackingToastSwitch;
    this.debugTrafficControlMode = debugTrafficControlMode;
    this.debugXUiAppHeader = debugXUiAppHeader;
    this.exportAllDbPrefs = exportAllDbPrefs;
  }

  /**
   * Returns the same GridLayout passed to the constructor, typed narrowly so callers can use
   * grid-specific methods directly.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and stays detached
   * until a caller adds it.
   */
  @NonNull
  public static DebugModuleContentAioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleContentAioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind expects; with true the
    // inflater would return the parent instead, and bind's lookups and cast would act on the wrong
    // view.
    View root = inflater.inflate(R.layout.debug_module_content_aio, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleContentAioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failure: any missing control breaks out with id
    // still holding its resource id, and only a complete set reaches the return.
    missingId: {
      id = R.id.debug_cocos_bucket_setting;
      EditText debugCocosBucketSetting = ViewBindings.findChildViewById(rootView, id);
      if (debugCocosBucketSetting == null) {
        break missingId;
      }

      id = R.id.debug_cocos_notification_delay;
      EditText debugCocosNotificationDelay = ViewBindings.findChildViewById(rootView, id);
      if (debugCocosNotificationDelay == null) {
        break missingId;
      }

      id = R.id.debug_disable_strict_mode_switch;
      CheckBox debugDisableStrictModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugDisableStrictModeSwitch == null) {
        break missingId;
      }

      id = R.id.debug_folders_with_trusted_dialog_images;
      EditText debugFoldersWithTrustedDialogImages = ViewBindings.findChildViewById(rootView, id);
      if (debugFoldersWithTrustedDialogImages == null) {
        break missingId;
      }

      id = R.id.debug_iap_enabled_switch;
      SwitchCompat debugIapEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugIapEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_inbox_ads_smart_categories;
      EditText debugInboxAdsSmartCategories = ViewBindings.findChildViewById(rootView, id);
      if (debugInboxAdsSmartCategories == null) {
        break missingId;
      }

      id = R.id.debug_max_age_in_days_trusted_dialog_with_image;
      EditText debugMaxAgeInDaysTrustedDialogWithImage = ViewBindings.findChildViewById(rootView, id);
      if (debugMaxAgeInDaysTrustedDialogWithImage == null) {
        break missingId;
      }

      id = R.id.debug_min_distance_trusted_dialog_with_image;
      EditText debugMinDistanceTrustedDialogWithImage = ViewBindings.findChildViewById(rootView, id);
      if (debugMinDistanceTrustedDialogWithImage == null) {
        break missingId;
      }

      id = R.id.debug_trackfree_override_switch;
      SwitchCompat debugTrackfreeOverrideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackfreeOverrideSwitch == null) {
        break missingId;
      }

      id = R.id.debug_tracking_toast_stage_switch;
      SwitchCompat debugTrackingToastStageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackingToastStageSwitch == null) {
        break missingId;
      }

      id = R.id.debug_tracking_toast_switch;
      CheckBox debugTrackingToastSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackingToastSwitch == null) {
        break missingId;
      }

      id = R.id.debug_traffic_control_mode;
      Spinner debugTrafficControlMode = ViewBindings.findChildViewById(rootView, id);
      if (debugTrafficControlMode == null) {
        break missingId;
      }

      id = R.id.debug_x_ui_app_header;
      EditText debugXUiAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (debugXUiAppHeader == null) {
        break missingId;
      }

      // Last control checked; reaching the return below means all fourteen lookups succeeded.
      id = R.id.export_all_db_prefs;
      Button exportAllDbPrefs = ViewBindings.findChildViewById(rootView, id);
      if (exportAllDbPrefs == null) {
        break missingId;
      }

      return new DebugModuleContentAioBinding((GridLayout) rootView, debugCocosBucketSetting,
          debugCocosNotificationDelay, debugDisableStrictModeSwitch,
          debugFoldersWithTrustedDialogImages, debugIapEnabledSwitch, debugInboxAdsSmartCategories,
          debugMaxAgeInDaysTrustedDialogWithImage, debugMinDistanceTrustedDialogWithImage,
          debugTrackfreeOverrideSwitch, debugTrackingToastStageSwitch, debugTrackingToastSwitch,
          debugTrafficControlMode, debugXUiAppHeader, exportAllDbPrefs);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message. With only debug_x_ui_app_header absent, control ends here with id set to
    // R.id.debug_x_ui_app_header. Throwing instead of returning null means callers never receive a
    // partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
