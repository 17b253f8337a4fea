/*
 * Binds the inflated check_beneficiary_screen layout, whose root is a LinearLayout, to typed
 * fields for its toolbar, progress bar, cancel and continue buttons, and three input groups. The
 * compound-field and document-ID groups each pair a label and a status text with a
 * DigitsInputView. The date-of-birth group has a label, a day EditText, a month Spinner, a
 * nextInput LinearLayout, a year EditText and a status text. The inflate overloads pass the new
 * root to bind, which resolves all sixteen views in a fixed order and throws on the first missing
 * ID.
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

/** View binding of layout check_beneficiary_screen. */
public final class CheckBeneficiaryScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a layout whose root is
   * another class throws ClassCastException there.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Label, DigitsInputView and status text for the compound field; the document-ID fields below
   * repeat this shape.
   */
  @NonNull
  public final android.widget.TextView compoundFieldLabel;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.DigitsInputView compoundFieldInput;

  @NonNull
  public final android.widget.TextView compoundFieldStatus;

  @NonNull
  public final android.widget.TextView documentIdLabel;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.DigitsInputView documentIdInput;

  @NonNull
  public final android.widget.TextView documentIdStatus;

  @NonNull
  public final android.widget.TextView dateOfBirthLabel;

  /**
   * Date of birth is entered through free-text day and year EditTexts with a month Spinner, each
   * bound separately.
   */
  @NonNull
  public final android.widget.EditText dayEditText;

  @NonNull
  public final android.widget.Spinner monthSpinner;

  /**
   * Bound as a LinearLayout, so a view with this ID of any other class fails the cast in bind.
   */
  @NonNull
  public final android.widget.LinearLayout nextInput;

  @NonNull
  public final android.widget.EditText yearEditText;

  @NonNull
  public final android.widget.TextView dateOfBirthStatus;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueBtn;

  public CheckBeneficiaryScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView compoundFieldLabel, @NonNull pl.velvenix.wfppit.ui.common.customviews.DigitsInputView compoundFieldInput, @NonNull android.widget.TextView compoundFieldStatus, @NonNull android.widget.TextView documentIdLabel, @NonNull pl.velvenix.wfppit.ui.common.customviews.DigitsInputView documentIdInput, @NonNull android.widget.TextView documentIdStatus, @NonNull android.widget.TextView dateOfBirthLabel, @NonNull android.widget.EditText dayEditText, @NonNull android.widget.Spinner monthSpinner, @NonNull android.widget.LinearLayout nextInput, @NonNull android.widget.EditText yearEditText, @NonNull android.widget.TextView dateOfBirthStatus, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull com.google.android.material.button.MaterialButton continueBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.compoundFieldLabel = compoundFieldLabel;
    this.compoundFieldInput = compoundFieldInput;
    this.compoundFieldStatus = compoundFieldStatus;
    this.documentIdLabel = documentIdLabel;
    this.documentIdInput = documentIdInput;
    this.documentIdStatus = documentIdStatus;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.dayEditText = dayEditText;
    this.monthSpinner = monthSpinner;
    this.nextInput = nextInput;
    this.yearEditText = yearEditText;
    this.dateOfBirthStatus = dateOfBirthStatus;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is wanted, because an attaching inflate returns
    // parent rather than the LinearLayout root that bind needs. Passing parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.check_beneficiary_screen, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBeneficiaryScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so the code after the labelled block can name
    // whichever view broke out.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with a matching ID but the wrong class throws ClassCastException rather than the
      // missing-ID exception.
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookups follow the field order. If several views are missing, only the earliest one is
      // reported, for example compoundFieldLabel ahead of documentIdLabel.
      id = R.id.compoundFieldLabel;
      android.widget.TextView compoundFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (compoundFieldLabel == null) {
        break missingId;
      }

      id = R.id.compoundFieldInput;
      pl.velvenix.wfppit.ui.common.customviews.DigitsInputView compoundFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (compoundFieldInput == null) {
        break missingId;
      }

      id = R.id.compoundFieldStatus;
      android.widget.TextView compoundFieldStatus = ViewBindings.findChildViewById(rootView, id);
      if (compoundFieldStatus == null) {
        break missingId;
      }

      id = R.id.documentIdLabel;
      android.widget.TextView documentIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentIdLabel == null) {
        break missingId;
      }

      id = R.id.documentIdInput;
      pl.velvenix.wfppit.ui.common.customviews.DigitsInputView documentIdInput = ViewBindings.findChildViewById(rootView, id);
      if (documentIdInput == null) {
        break missingId;
      }

      id = R.id.documentIdStatus;
      android.widget.TextView documentIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (documentIdStatus == null) {
        break missingId;
      }

      id = R.id.dateOfBirthLabel;
      android.widget.TextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.id.dayEditText;
      android.widget.EditText dayEditText = ViewBindings.findChildViewById(rootView, id);
      if (dayEditText == null) {
        break missingId;
      }

      id = R.id.monthSpinner;
      android.widget.Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.nextInput;
      android.widget.LinearLayout nextInput = ViewBindings.findChildViewById(rootView, id);
      if (nextInput == null) {
        break missingId;
      }

      id = R.id.yearEditText;
      android.widget.EditText yearEditText = ViewBindings.findChildViewById(rootView, id);
      if (yearEditText == null) {
        break missingId;
      }

      id = R.id.dateOfBirthStatus;
      android.widget.TextView dateOfBirthStatus = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthStatus == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      com.google.android.material.button.MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The arguments go to the constructor in
      // field order, matching its parameter list.
      return new CheckBeneficiaryScreenBinding((android.widget.LinearLayout) rootView, toolbar, progressBar, compoundFieldLabel, compoundFieldInput, compoundFieldStatus, documentIdLabel, documentIdInput, documentIdStatus, dateOfBirthLabel, dayEditText, monthSpinner, nextInput, yearEditText, dateOfBirthStatus, cancelBtn, continueBtn);
    }
    // For example, with documentIdInput missing, the block is left with id equal to
    // R.id.documentIdInput, so the message ends in id/documentIdInput and no later view is looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
