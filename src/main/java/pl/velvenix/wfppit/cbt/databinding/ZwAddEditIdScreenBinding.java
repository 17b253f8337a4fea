/*
 * Binds the zw_add_edit_id_screen layout: it inflates the layout or accepts an existing root, then
 * resolves seven child views, among them a BeneficiaryInfoView, a document type Spinner, a
 * document number EditText and two MaterialButtons. inflate always finishes by delegating to bind.
 * bind checks the children one by one and throws on the first absent id, so its results are fully
 * populated, and the resulting object exposes those views as final public fields.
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

/** View binding of layout zw_add_edit_id_screen. */
public final class ZwAddEditIdScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final android.widget.Spinner documentTypeSpinner;

  @NonNull
  public final android.widget.EditText documentNumberEditText;

  @NonNull
  public final com.google.android.material.button.MaterialButton saveButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;

  /**
   * Takes the root and the children in the same order that bind passes them. Both buttons share
   * the type MaterialButton, so swapping saveButton and cancelBtn here would still compile.
   */
  public ZwAddEditIdScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull android.widget.Spinner documentTypeSpinner, @NonNull android.widget.EditText documentNumberEditText, @NonNull com.google.android.material.button.MaterialButton saveButton, @NonNull com.google.android.material.button.MaterialButton cancelButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.beneficiaryInfo = beneficiaryInfo;
    this.documentTypeSpinner = documentTypeSpinner;
    this.documentNumberEditText = documentNumberEditText;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwAddEditIdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwAddEditIdScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; it is added to explicitly below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.zw_add_edit_id_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwAddEditIdScreenBinding bind(@NonNull View rootView) {
    int id;
    // id carries the identifier of the lookup in progress, so after a break it still names the
    // missing view. If toolbar and toolbarTitle resolve but beneficiaryInfo does not, the error
    // reports beneficiaryInfo and the remaining four lookups are skipped.
    missingId: {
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

      id = R.id.beneficiaryInfo;
      // findChildViewById is generic and the result is cast to the declared type on assignment, so
      // a view with this id of another class throws ClassCastException here rather than returning
      // null.
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinner;
      android.widget.Spinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.documentNumberEditText;
      android.widget.EditText documentNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      com.google.android.material.button.MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast requires the inflated
      // top view to be a ConstraintLayout.
      return new ZwAddEditIdScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, toolbarTitle, beneficiaryInfo, documentTypeSpinner, documentNumberEditText, saveButton, cancelButton);
    }
    // Resolves the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
