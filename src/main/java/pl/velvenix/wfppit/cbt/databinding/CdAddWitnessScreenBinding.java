/*
 * Binds the add-witness layout, turning a toolbar with its title, a document-type spinner, three
 * text fields and the add-witness and register buttons into public fields. Three inflate overloads
 * narrow down to one, which inflates unattached, optionally adds the root to the parent, and calls
 * bind. bind looks up all eight children in order and throws, naming the first missing id.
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

/** View binding of layout cd_add_witness_screen. */
public final class CdAddWitnessScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * The layout holds both this spinner and the beneficiaryDocType text field; they are separate
   * views with separate ids.
   */
  @NonNull
  public final android.widget.Spinner documentType;

  @NonNull
  public final android.widget.EditText witnessLastName;

  @NonNull
  public final android.widget.EditText beneficiaryFullName;

  @NonNull
  public final android.widget.EditText beneficiaryDocType;

  @NonNull
  public final com.google.android.material.button.MaterialButton addWitnessButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton registerButton;

  /**
   * Public. bind is what guarantees these arguments are non-null, so direct callers must ensure it
   * themselves.
   */
  public CdAddWitnessScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle, @NonNull android.widget.Spinner documentType, @NonNull android.widget.EditText witnessLastName, @NonNull android.widget.EditText beneficiaryFullName, @NonNull android.widget.EditText beneficiaryDocType, @NonNull com.google.android.material.button.MaterialButton addWitnessButton, @NonNull com.google.android.material.button.MaterialButton registerButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.documentType = documentType;
    this.witnessLastName = witnessLastName;
    this.beneficiaryFullName = beneficiaryFullName;
    this.beneficiaryDocType = beneficiaryDocType;
    this.addWitnessButton = addWitnessButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CdAddWitnessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CdAddWitnessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Takes a parent but never attaches to it. The parent only shapes the root's layout params,
    // and adding the view stays with the caller.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CdAddWitnessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.cd_add_witness_screen, parent, false);
    // A null parent fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CdAddWitnessScreenBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order, each setting id first, and a missing view leaves the block with
    // its id. For example, if both buttons exist but witnessLastName does not, the message names
    // witnessLastName, since lookup stops at the first gap.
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

      id = R.id.documentType;
      android.widget.Spinner documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.witnessLastName;
      android.widget.EditText witnessLastName = ViewBindings.findChildViewById(rootView, id);
      if (witnessLastName == null) {
        break missingId;
      }

      id = R.id.beneficiaryFullName;
      android.widget.EditText beneficiaryFullName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryFullName == null) {
        break missingId;
      }

      id = R.id.beneficiaryDocType;
      android.widget.EditText beneficiaryDocType = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDocType == null) {
        break missingId;
      }

      id = R.id.addWitnessButton;
      com.google.android.material.button.MaterialButton addWitnessButton = ViewBindings.findChildViewById(rootView, id);
      if (addWitnessButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      com.google.android.material.button.MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast.
      return new CdAddWitnessScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, toolbar, toolbarTitle, documentType, witnessLastName, beneficiaryFullName, beneficiaryDocType, addWitnessButton, registerButton);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
