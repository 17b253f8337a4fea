/*
 * Binds the inflated bf_collector_id_missing_screen layout to typed fields for its toolbar,
 * beneficiary info view, add-ID and add-witness buttons and progress bar. Both inflate overloads
 * end in bind, and callers can also call bind directly on a root they inflated themselves. bind
 * looks up the five views by ID in a fixed order and throws on the first one it cannot find, so it
 * never returns a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout bf_collector_id_missing_screen. */
public final class BFCollectorIdMissingScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given root to ConstraintLayout, so a root of
   * another class throws ClassCastException there.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final com.google.android.material.button.MaterialButton addIdBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton addWitnessBtn;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  public BFCollectorIdMissingScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull com.google.android.material.button.MaterialButton addIdBtn, @NonNull com.google.android.material.button.MaterialButton addWitnessBtn, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.beneficiaryInfo = beneficiaryInfo;
    this.addIdBtn = addIdBtn;
    this.addWitnessBtn = addWitnessBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BFCollectorIdMissingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BFCollectorIdMissingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because an attaching LayoutInflater.inflate
    // returns the parent instead of the new root, and bind needs the root. Passing parent still
    // lets the inflater build matching layout params before the optional addView.
    View root = inflater.inflate(R.layout.bf_collector_id_missing_screen, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView runs on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BFCollectorIdMissingScreenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after any break it names the first view found missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.addIdBtn;
      com.google.android.material.button.MaterialButton addIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (addIdBtn == null) {
        break missingId;
      }

      id = R.id.addWitnessBtn;
      com.google.android.material.button.MaterialButton addWitnessBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWitnessBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new BFCollectorIdMissingScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, beneficiaryInfo, addIdBtn, addWitnessBtn, progressBar);
    }
    // getResourceName gives the full package:id/name form. For example, with toolbar and
    // beneficiaryInfo found but addIdBtn absent, id is R.id.addIdBtn and the message ends in
    // id/addIdBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
