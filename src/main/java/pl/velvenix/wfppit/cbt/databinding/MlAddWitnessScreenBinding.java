/*
 * Gives typed access to the ml_add_witness_screen layout: a toolbar, a title, a document type
 * spinner, three text inputs and two Material buttons under a ConstraintLayout root. Its three
 * inflate overloads all funnel into the three-argument one and then into bind, so every route
 * performs the same eight id checks. Types are written fully qualified instead of imported, which
 * yields the same classes as imports would.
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

/** View binding of layout ml_add_witness_screen. */
public final class MlAddWitnessScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.Spinner documentTypeSpinner;

  @NonNull
  public final android.widget.EditText idNumberInput;

  @NonNull
  public final android.widget.EditText firstNameInput;

  @NonNull
  public final android.widget.EditText phoneNumberInput;

  @NonNull
  public final com.google.android.material.button.MaterialButton editButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton closeButton;

  /**
   * Public, so a holder can also be built from views found elsewhere. Arguments are stored as
   * given, with no null or same-tree check.
   */
  public MlAddWitnessScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView titleText, @NonNull android.widget.Spinner documentTypeSpinner, @NonNull android.widget.EditText idNumberInput, @NonNull android.widget.EditText firstNameInput, @NonNull android.widget.EditText phoneNumberInput, @NonNull com.google.android.material.button.MaterialButton editButton, @NonNull com.google.android.material.button.MaterialButton closeButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.documentTypeSpinner = documentTypeSpinner;
    this.idNumberInput = idNumberInput;
    this.firstNameInput = firstNameInput;
    this.phoneNumberInput = phoneNumberInput;
    this.editButton = editButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach, so the root is
   * inflated without layout params from a container.
   */
  @NonNull
  public static MlAddWitnessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlAddWitnessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form always passes attachToParent false, so parent only provides layout
    // params and the root is returned unattached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static MlAddWitnessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ml_add_witness_screen, parent, false);
    // addView runs on parent directly, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlAddWitnessScreenBinding bind(@NonNull View rootView) {
    // Records which lookup is running; the throw below reads it to name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinner;
      android.widget.Spinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.idNumberInput;
      android.widget.EditText idNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (idNumberInput == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      android.widget.EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.phoneNumberInput;
      android.widget.EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // editButton and closeButton are checked last, so a layout missing one of them still fails
      // only after all six earlier views were found.
      id = R.id.editButton;
      com.google.android.material.button.MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      com.google.android.material.button.MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new MlAddWitnessScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, titleText, documentTypeSpinner, idNumberInput, firstNameInput, phoneNumberInput, editButton, closeButton);
    }
    // Builds the message from the resource name of the failing id. The exception type is
    // NullPointerException even though no null is dereferenced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
