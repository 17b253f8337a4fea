/*
 * Gives typed access to the bf_add_edit_id_screen layout: the beneficiary info view, the document
 * type spinner and number input, the cancel and save buttons, and the toolbar with its title.
 * inflate builds the tree and passes its root to bind. bind finds the seven views by id in order
 * and returns them with the root. If a view is absent, bind throws a NullPointerException naming
 * the id that could not be found.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout bf_add_edit_id_screen. */
public final class BfAddEditIdScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  /**
   * Bound from R.id.cancelBtn, so when it is absent the exception names cancelBtn, not this
   * field's name.
   */
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.EditText documentNumberEditText;

  @NonNull
  public final android.widget.Spinner documentTypeSpinner;

  /**
   * Bound from R.id.saveBtn, so when it is absent the error names saveBtn rather than saveButton.
   */
  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Public and performs no checks of its own; bind is the path that confirms each view exists
   * first.
   */
  public BfAddEditIdScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull android.widget.Button cancelButton, @NonNull android.widget.EditText documentNumberEditText, @NonNull android.widget.Spinner documentTypeSpinner, @NonNull android.widget.Button saveButton, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelButton = cancelButton;
    this.documentNumberEditText = documentNumberEditText;
    this.documentTypeSpinner = documentTypeSpinner;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfAddEditIdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfAddEditIdScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind. Attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bf_add_edit_id_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfAddEditIdScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first null breaks out with id still set to it. For
    // example, if documentTypeSpinner is missing, saveBtn, toolbar and toolbarTitle are never
    // searched.
    missingId: {
      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.documentNumberEditText;
      android.widget.EditText documentNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEditText == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinner;
      android.widget.Spinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      android.widget.Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      // All seven views were found; the root must also be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new BfAddEditIdScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, beneficiaryInfo, cancelButton, documentNumberEditText, documentTypeSpinner, saveButton, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

