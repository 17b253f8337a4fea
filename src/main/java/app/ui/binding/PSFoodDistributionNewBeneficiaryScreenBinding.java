/*
 * Holds a new-beneficiary form: edit texts for name, alternate name, household size and phone
 * number. It also holds a gender radio group, add and cancel buttons, a progress bar and the
 * toolbar title. As a ViewBinding it exposes the ConstraintLayout root only through getRoot, while
 * the other views are public final fields.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the ps_food_distribution_new_beneficiary_screen layout. The screen looks its views up
 * itself and keeps here only the ones it touches later.
 */
public final class PSFoodDistributionNewBeneficiaryScreenBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through the ViewBinding getRoot method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final EditText alternateNameEditText;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * An EditText returns its content as text, so the code reading a household size must parse it.
   * Empty input must be handled there.
   */
  @NonNull
  public final EditText householdSizeEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The NonNull annotations are not checked at runtime. A null argument is stored as is and only
   * fails when that view is first used.
   */
  public PSFoodDistributionNewBeneficiaryScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull EditText alternateNameEditText,
      @NonNull MaterialButton cancelBtn, @NonNull RadioGroup genderRadioGroup,
      @NonNull EditText householdSizeEditText, @NonNull EditText nameEditText,
      @NonNull EditText phoneNumberEditText, @NonNull ProgressBar progressBar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.alternateNameEditText = alternateNameEditText;
    this.cancelBtn = cancelBtn;
    this.genderRadioGroup = genderRadioGroup;
    this.householdSizeEditText = householdSizeEditText;
    this.nameEditText = nameEditText;
    this.phoneNumberEditText = phoneNumberEditText;
    this.progressBar = progressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
