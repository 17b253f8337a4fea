/*
 * Binds et_ration_distribution_confirmation_screen, exposing two ConfirmationScreenItem views, a
 * message, the OK button and the toolbar title under a ConstraintLayout root. inflate passes the
 * inflated root to bind, which checks the five ids in order and throws, naming the first one
 * missing.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

/** View binding of layout et_ration_distribution_confirmation_screen (the views the ration confirmation screen keeps). */
public final class EtRationDistributionConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationScreenItem collectorInfo;

  @NonNull
  public final ConfirmationScreenItem distributorInfo;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Public, so values given here are stored without the checks that bind makes.
   */
  public EtRationDistributionConfirmationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConfirmationScreenItem collectorInfo, @NonNull ConfirmationScreenItem distributorInfo, @NonNull TextView message, @NonNull MaterialButton okBtn, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.collectorInfo = collectorInfo;
    this.distributorInfo = distributorInfo;
    this.message = message;
    this.okBtn = okBtn;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtRationDistributionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtRationDistributionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned View is this layout's root, which bind
    // casts below.
    View root = inflater.inflate(R.layout.et_ration_distribution_confirmation_screen, parent, false);
    // A null parent with true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go collectorInfo, distributorInfo, message, okBtn, toolbarTitle, so a layout missing
   * both distributorInfo and okBtn reports distributorInfo.
   */
  @NonNull
  public static EtRationDistributionConfirmationScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collectorInfo;
      ConfirmationScreenItem collectorInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectorInfo == null) {
        break missingId;
      }

      id = R.id.distributorInfo;
      ConfirmationScreenItem distributorInfo = ViewBindings.findChildViewById(rootView, id);
      if (distributorInfo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached with all five views found; the root must be a ConstraintLayout for the cast to
      // pass.
      return new EtRationDistributionConfirmationScreenBinding((ConstraintLayout) rootView, collectorInfo, distributorInfo, message, okBtn, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing id is reported as a NullPointerException that carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
