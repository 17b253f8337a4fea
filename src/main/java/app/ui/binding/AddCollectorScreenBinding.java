/*
 * Holds the views of the add-collector layout for the screen that inflates it. inflate() builds
 * the view tree, and the private constructor then looks up each of the fourteen child views by id
 * once, so callers use the public fields instead of searching. Nothing checks the lookups, so each
 * id must be present in the layout for its field to hold a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout add_collector_screen (the generic distribution flow's add-collector screen). */
public final class AddCollectorScreenBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final Spinner selectBeneficiarySpinner;
  @NonNull public final EditText collectorsIdEditText;
  @NonNull public final EditText firstNameEditText;
  @NonNull public final EditText lastNameEditText;
  @NonNull public final EditText phoneNumberEditText;
  @NonNull public final TextView dateOfBirthLabel;
  @NonNull public final EditText dayOfBirth;
  @NonNull public final Spinner monthOfBirth;
  @NonNull public final EditText yearOfBirth;
  @NonNull public final RadioButton femaleButton;
  @NonNull public final RadioButton maleButton;
  @NonNull public final Button addBtn;
  @NonNull public final Button cancelBtn;

  /**
   * Private, so inflate() is the only way in. The root must be the ConstraintLayout inflated from
   * add_collector_screen.
   */
  private AddCollectorScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    selectBeneficiarySpinner = rootView.findViewById(R.id.selectBeneficiarySpinner);
    collectorsIdEditText = rootView.findViewById(R.id.collectorsIdEditText);
    firstNameEditText = rootView.findViewById(R.id.firstNameEditText);
    lastNameEditText = rootView.findViewById(R.id.lastNameEditText);
    phoneNumberEditText = rootView.findViewById(R.id.phoneNumberEditText);
    dateOfBirthLabel = rootView.findViewById(R.id.dateOfBirthLabel);
    dayOfBirth = rootView.findViewById(R.id.dayOfBirth);
    monthOfBirth = rootView.findViewById(R.id.monthOfBirth);
    yearOfBirth = rootView.findViewById(R.id.yearOfBirth);
    femaleButton = rootView.findViewById(R.id.femaleButton);
    maleButton = rootView.findViewById(R.id.maleButton);
    addBtn = rootView.findViewById(R.id.addBtn);
    cancelBtn = rootView.findViewById(R.id.cancelBtn);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCollectorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters and attaching is a separate step. The returned
    // root is therefore the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.add_collector_screen, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's root element to be a ConstraintLayout.
    return new AddCollectorScreenBinding((ConstraintLayout) root);
  }
}
