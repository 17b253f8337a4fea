/*
 * Binds the add-collector form of the LNS distribution flow to typed fields: the ConstraintLayout
 * root and sixteen views. They include four EditTexts, their TextView labels, a Spinner, a status
 * ImageView, a platform ProgressBar, two MaterialButtons and the toolbar. inflate creates the tree
 * and passes its root to bind. bind checks each id in alphabetical order and throws a
 * NullPointerException naming the first one absent; otherwise it passes all sixteen views to the
 * constructor. The fields are final, so a binding always refers to the one tree it was built from.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout ps_lns_distribution_add_collector_screen (the views the LNS add collector screen keeps). */
public final class PsLnsDistributionAddCollectorScreenBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final MaterialButton cancelBtn;

  /**
   * childrenUnder5EditText, headOfHouseholdEditText, nameEditText and phoneNumberEditText share
   * the type EditText; only their ids, resolved in bind, keep them apart.
   */
  @NonNull
  public final EditText childrenUnder5EditText;

  /**
   * An ImageView, so only image methods apply to it; bind fails with ClassCastException if the
   * view at this id is another type.
   */
  @NonNull
  public final ImageView childrenUnder5FieldStatus;

  @NonNull
  public final TextView childrenUnder5Label;

  @NonNull
  public final EditText headOfHouseholdEditText;

  @NonNull
  public final TextView headOfHouseholdLabel;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView newBeneficiaryMessageLabel;

  @NonNull
  public final EditText phoneNumberEditText;

  /**
   * The platform android.widget.ProgressBar, not a Material indicator; its API is the framework
   * one.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusLabel;

  /**
   * A platform Spinner; its choices come from whatever adapter code sets on it.
   */
  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Public and unchecked; argument order must match the field list, because the constructor simply
   * stores each argument. Only bind checks presence.
   */
  public PsLnsDistributionAddCollectorScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addBtn, @NonNull MaterialButton cancelBtn, @NonNull EditText childrenUnder5EditText, @NonNull ImageView childrenUnder5FieldStatus, @NonNull TextView childrenUnder5Label, @NonNull EditText headOfHouseholdEditText, @NonNull TextView headOfHouseholdLabel, @NonNull EditText nameEditText, @NonNull TextView nameLabel, @NonNull TextView newBeneficiaryMessageLabel, @NonNull EditText phoneNumberEditText, @NonNull ProgressBar progressBar, @NonNull TextView statusLabel, @NonNull Spinner statusSpinner, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cancelBtn = cancelBtn;
    this.childrenUnder5EditText = childrenUnder5EditText;
    this.childrenUnder5FieldStatus = childrenUnder5FieldStatus;
    this.childrenUnder5Label = childrenUnder5Label;
    this.headOfHouseholdEditText = headOfHouseholdEditText;
    this.headOfHouseholdLabel = headOfHouseholdLabel;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.newBeneficiaryMessageLabel = newBeneficiaryMessageLabel;
    this.phoneNumberEditText = phoneNumberEditText;
    this.progressBar = progressBar;
    this.statusLabel = statusLabel;
    this.statusSpinner = statusSpinner;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsLnsDistributionAddCollectorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching; the root has no parent layout params until
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsLnsDistributionAddCollectorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.ps_lns_distribution_add_collector_screen, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsLnsDistributionAddCollectorScreenBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after any break it is the first id whose view was not found.
    int id;
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches only views inside rootView, so the match comes from this layout
      // alone.
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.childrenUnder5EditText;
      EditText childrenUnder5EditText = ViewBindings.findChildViewById(rootView, id);
      if (childrenUnder5EditText == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id, labels mixed in with fields. That order, not the
      // screen layout, decides which missing view gets reported.
      id = R.id.childrenUnder5FieldStatus;
      ImageView childrenUnder5FieldStatus = ViewBindings.findChildViewById(rootView, id);
      if (childrenUnder5FieldStatus == null) {
        break missingId;
      }

      id = R.id.childrenUnder5Label;
      TextView childrenUnder5Label = ViewBindings.findChildViewById(rootView, id);
      if (childrenUnder5Label == null) {
        break missingId;
      }

      id = R.id.headOfHouseholdEditText;
      EditText headOfHouseholdEditText = ViewBindings.findChildViewById(rootView, id);
      if (headOfHouseholdEditText == null) {
        break missingId;
      }

      id = R.id.headOfHouseholdLabel;
      TextView headOfHouseholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (headOfHouseholdLabel == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.newBeneficiaryMessageLabel;
      TextView newBeneficiaryMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (newBeneficiaryMessageLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // R.id.progressBar is one constant for every layout in this module that uses that name.
      // Scoping the search to rootView is what picks this layout's bar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusSpinner;
      // The Spinner lookup follows the same rule as the rest: null ends bind here, and a different
      // view type throws ClassCastException at the assignment.
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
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

      // Reached only when all sixteen lookups are non-null. The root must be a ConstraintLayout or
      // this cast throws.
      return new PsLnsDistributionAddCollectorScreenBinding((ConstraintLayout) rootView, addBtn, cancelBtn, childrenUnder5EditText, childrenUnder5FieldStatus, childrenUnder5Label, headOfHouseholdEditText, headOfHouseholdLabel, nameEditText, nameLabel, newBeneficiaryMessageLabel, phoneNumberEditText, progressBar, statusLabel, statusSpinner, toolbar, toolbarTitle);
    }
    // Example: if every view up to newBeneficiaryMessageLabel is found but phoneNumberEditText is
    // not, id holds R.id.phoneNumberEditText and its full resource name goes into the message.
    // progressBar and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
