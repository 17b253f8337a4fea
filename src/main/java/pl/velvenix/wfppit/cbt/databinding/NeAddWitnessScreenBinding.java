/*
 * Binds the add-witness form. The three inflate overloads all funnel into the last one, so attach
 * handling lives in one place, and it hands the new root to bind. Bind finds the add and cancel
 * buttons, the document number, last name and name inputs, the document type spinner, the toolbar
 * and its title, then stores them with the root in one object. If any of these views is absent,
 * bind throws a NullPointerException naming it rather than returning a partly filled binding.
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

/** View binding of layout ne_add_witness_screen. */
public final class NeAddWitnessScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Bind casts the root to ConstraintLayout, so a layout whose root
   * is another type fails with ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton addBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final android.widget.EditText documentNumberEditText;

  @NonNull
  public final android.widget.Spinner documentTypeSpinner;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  @NonNull
  public final android.widget.EditText witnessLastNameEditText;

  @NonNull
  public final android.widget.EditText witnessNameEditText;

  public NeAddWitnessScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton addBtn, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull android.widget.EditText documentNumberEditText, @NonNull android.widget.Spinner documentTypeSpinner, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle, @NonNull android.widget.EditText witnessLastNameEditText, @NonNull android.widget.EditText witnessNameEditText) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cancelBtn = cancelBtn;
    this.documentNumberEditText = documentNumberEditText;
    this.documentTypeSpinner = documentTypeSpinner;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.witnessLastNameEditText = witnessLastNameEditText;
    this.witnessNameEditText = witnessNameEditText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeAddWitnessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeAddWitnessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Same as the three-argument form with attachToParent false: a given parent only supplies
    // layout parameters and never gains the root as a child.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static NeAddWitnessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches separately with addView. When attachToParent is
    // true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.ne_add_witness_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeAddWitnessScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so a null result breaks out with id naming the missing
    // view. Because checks run in field order, the first absent view is the one reported.
    missingId: {
      id = R.id.addBtn;
      com.google.android.material.button.MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.witnessLastNameEditText;
      android.widget.EditText witnessLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (witnessLastNameEditText == null) {
        break missingId;
      }

      id = R.id.witnessNameEditText;
      android.widget.EditText witnessNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (witnessNameEditText == null) {
        break missingId;
      }

      return new NeAddWitnessScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addBtn, cancelBtn, documentNumberEditText, documentTypeSpinner, toolbar, toolbarTitle, witnessLastNameEditText, witnessNameEditText);
    }
    // For example, if only witnessNameEditText were absent, the seven earlier lookups succeed, id
    // ends as R.id.witnessNameEditText, and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
