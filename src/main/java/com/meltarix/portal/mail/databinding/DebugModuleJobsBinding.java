/*
 * Gives typed access to the seven buttons of a layout rooted in a LinearLayout. Callers inflate or
 * bind the layout, then attach click listeners to the public fields. bind resolves each button by
 * id in declaration order and throws, naming the first absent id, so a returned binding always
 * holds all seven buttons and its root.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class DebugModuleJobsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startConfigDlJob;

  @NonNull
  public final Button startFaqConfig;

  @NonNull
  public final Button startLocalPclJob;

  @NonNull
  public final Button startOnboardingWizardConfigDlJob;

  @NonNull
  public final Button startPclJob;

  @NonNull
  public final Button startSmartWizardConfig;

  @NonNull
  public final Button startTrustedDialogConfig;

  private DebugModuleJobsBinding(@NonNull LinearLayout rootView,
      @NonNull Button startConfigDlJob, @NonNull Button startFaqConfig,
      @NonNull Button startLocalPclJob, @NonNull Button startOnboardingWizardConfigDlJob,
      @NonNull Button startPclJob, @NonNull Button startSmartWizardConfig,
      @NonNull Button startTrustedDialogConfig) {
    this.rootView = rootView;
    this.startConfigDlJob = startConfigDlJob;
    this.startFaqConfig = startFaqConfig;
    this.startLocalPclJob = startLocalPclJob;
    this.startOnboardingWizardConfigDlJob = startOnboardingWizardConfigDlJob;
    this.startPclJob = startPclJob;
    this.startSmartWizardConfig = startSmartWizardConfig;
    this.startTrustedDialogConfig = startTrustedDialogConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModuleJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added as the last child of parent, using the layout
   * parameters built during inflation; when false, the caller must add it.
   */
  @NonNull
  public static DebugModuleJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_module_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleJobsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure, so with start_faq_config and
    // start_pcl_job both missing, only start_faq_config is reported.
    missingId: {
      id = R.id.start_config_dl_job;
      Button startConfigDlJob = ViewBindings.findChildViewById(rootView, id);
      if (startConfigDlJob == null) {
        break missingId;
      }

      id = R.id.start_faq_config;
      Button startFaqConfig = ViewBindings.findChildViewById(rootView, id);
      if (startFaqConfig == null) {
        break missingId;
      }

      id = R.id.start_local_pcl_job;
      Button startLocalPclJob = ViewBindings.findChildViewById(rootView, id);
      if (startLocalPclJob == null) {
        break missingId;
      }

      id = R.id.start_onboarding_wizard_config_dl_job;
      Button startOnboardingWizardConfigDlJob = ViewBindings.findChildViewById(rootView, id);
      if (startOnboardingWizardConfigDlJob == null) {
        break missingId;
      }

      id = R.id.start_pcl_job;
      Button startPclJob = ViewBindings.findChildViewById(rootView, id);
      if (startPclJob == null) {
        break missingId;
      }

      id = R.id.start_smart_wizard_config;
      Button startSmartWizardConfig = ViewBindings.findChildViewById(rootView, id);
      if (startSmartWizardConfig == null) {
        break missingId;
      }

      id = R.id.start_trusted_dialog_config;
      Button startTrustedDialogConfig = ViewBindings.findChildViewById(rootView, id);
      if (startTrustedDialogConfig == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; all seven buttons are non-null at this point.
      return new DebugModuleJobsBinding((LinearLayout) rootView, startConfigDlJob, startFaqConfig,
          startLocalPclJob, startOnboardingWizardConfigDlJob, startPclJob, startSmartWizardConfig,
          startTrustedDialogConfig);
    }
    // Converts the id left by the failed step into its resource name for the message; throwing
    // NullPointerException means no half-built binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
