/*
 * Holds typed references to the modify_id_screen layout: labels, a document type spinner, a number
 * input, three buttons, a toolbar with a title text, a BeneficiaryInfoView and a nested
 * LayoutCollectorInfoBinding. inflate builds the tree and calls bind; b and the one-argument
 * inflate are shortcuts that never attach. bind looks up eleven ids in order. For the
 * collectorInfo id, it passes the found view on to LayoutCollectorInfoBinding.bind, so this holder
 * carries a second binding rather than a plain view.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;

/** View binding of layout modify_id_screen. */
public final class ModifyIdScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final Button cancelBtn;

  /**
   * Holds a LayoutCollectorInfoBinding made in bind from the view found under id collectorInfo,
   * not that view itself.
   */
  @NonNull
  public final LayoutCollectorInfoBinding collectorInfo;

  @NonNull
  public final EditText documentNumberEditText;

  @NonNull
  public final TextView documentNumberLabel;

  @NonNull
  public final TextView documentTypeLabel;

  @NonNull
  public final Spinner documentTypeSpinner;

  @NonNull
  public final Button removeIdBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public ModifyIdScreenBinding(@NonNull ConstraintLayout rootView, @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull Button cancelBtn, @NonNull LayoutCollectorInfoBinding collectorInfo, @NonNull EditText documentNumberEditText, @NonNull TextView documentNumberLabel, @NonNull TextView documentTypeLabel, @NonNull Spinner documentTypeSpinner, @NonNull Button removeIdBtn, @NonNull Button saveBtn, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelBtn = cancelBtn;
    this.collectorInfo = collectorInfo;
    this.documentNumberEditText = documentNumberEditText;
    this.documentNumberLabel = documentNumberLabel;
    this.documentTypeLabel = documentTypeLabel;
    this.documentTypeSpinner = documentTypeSpinner;
    this.removeIdBtn = removeIdBtn;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the screen into parent's layout, as the MZ SIM cards modify-id screen calls it. */
  @NonNull
  public static ModifyIdScreenBinding b(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passes attachToParent false, so the returned root is never added to parent; the caller must
    // add getRoot itself.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ModifyIdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyIdScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout's own root; parent, when
    // present, supplies layout params only.
    View root = inflater.inflate(R.layout.modify_id_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyIdScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.collectorInfo;
      // Looked up as a plain View, since the typed wrapper is produced by the next bind call
      // rather than by the lookup.
      View collectorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (collectorInfoView == null) {
        break missingId;
      }
      // Runs before the remaining eight lookups with no catch around it, so any exception from
      // LayoutCollectorInfoBinding.bind escapes directly instead of reaching the missing-id
      // message below.
      LayoutCollectorInfoBinding collectorInfo = LayoutCollectorInfoBinding.bind(collectorInfoView);

      id = R.id.documentNumberEditText;
      EditText documentNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEditText == null) {
        break missingId;
      }

      id = R.id.documentNumberLabel;
      TextView documentNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberLabel == null) {
        break missingId;
      }

      id = R.id.documentTypeLabel;
      TextView documentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeLabel == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinner;
      Spinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.removeIdBtn;
      Button removeIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeIdBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check, and collectorInfo is the nested binding.
      // The root cast requires a ConstraintLayout top element.
      return new ModifyIdScreenBinding((ConstraintLayout) rootView, beneficiaryInfo, cancelBtn, collectorInfo, documentNumberEditText, documentNumberLabel, documentTypeLabel, documentTypeSpinner, removeIdBtn, saveBtn, toolbar, toolbarTitle);
    }
    // For example, a layout without saveBtn breaks out with id set to R.id.saveBtn, so the message
    // carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
