/*
 * Holds typed references to the views of the collector-ID-missing layout: the root, two action
 * buttons, the beneficiary info view, a button container, a message, a progress bar, and the
 * toolbar with its title. Both inflate overloads end in bind. bind finds each required view under
 * the root in a fixed order and stops at the first one absent, throwing with that view's resource
 * name. The fields are final, so a binding either carries every view or is never built.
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

/** View binding of layout zw_collector_id_missing_screen. */
public final class ZwCollectorIdMissingScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button addIdBtn;

  @NonNull
  public final android.widget.Button addWitnessBtn;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final android.widget.LinearLayout buttonsContainer;

  @NonNull
  public final android.widget.TextView idMessage;

  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  public ZwCollectorIdMissingScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button addIdBtn, @NonNull android.widget.Button addWitnessBtn, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull android.widget.LinearLayout buttonsContainer, @NonNull android.widget.TextView idMessage, @NonNull com.google.android.material.progressindicator.LinearProgressIndicator progressBar, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.addIdBtn = addIdBtn;
    this.addWitnessBtn = addWitnessBtn;
    this.beneficiaryInfo = beneficiaryInfo;
    this.buttonsContainer = buttonsContainer;
    this.idMessage = idMessage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwCollectorIdMissingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwCollectorIdMissingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens afterwards through addView, so a true
    // attachToParent with a null parent fails with a NullPointerException at that call.
    View root = inflater.inflate(R.layout.zw_collector_id_missing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwCollectorIdMissingScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup breaks out of this block, id
    // still names the missing view and the code below reports it.
    missingId: {
      id = R.id.addIdBtn;
      // Searches below rootView and not rootView itself, so an id carried only by the root counts
      // as missing.
      android.widget.Button addIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (addIdBtn == null) {
        break missingId;
      }

      id = R.id.addWitnessBtn;
      android.widget.Button addWitnessBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWitnessBtn == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      android.widget.LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.idMessage;
      android.widget.TextView idMessage = ViewBindings.findChildViewById(rootView, id);
      if (idMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      com.google.android.material.progressindicator.LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      android.widget.TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only once all eight views are found; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ZwCollectorIdMissingScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addIdBtn, addWitnessBtn, beneficiaryInfo, buttonsContainer, idMessage, progressBar, toolbar, toolbarTitle);
    }
    // Resolves the missing id to its full resource name, in the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
