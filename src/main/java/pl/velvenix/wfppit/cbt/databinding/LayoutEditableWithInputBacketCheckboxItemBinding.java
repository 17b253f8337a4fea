/*
 * Binds one editable basket row: a checkbox image, an item name, a unit label, a quantity input
 * and minus and plus buttons under a ConstraintLayout root. inflate creates the row and passes its
 * root to bind. bind requires all six views, looked up by ids that differ from the field names.
 * The class has getRoot but does not implement ViewBinding, so it cannot be used where a
 * ViewBinding is expected.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.cbt.R;

/** Basket row whose quantity is typed: unit is the quantity input, quantity shows the unit. */
public final class LayoutEditableWithInputBacketCheckboxItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView itemName;

  /**
   * Bound to R.id.itemUnitTextView in bind, so text set here appears in the unit label.
   */
  @NonNull
  public final TextView quantity;

  /**
   * Bound to R.id.itemQuantityEditText, the row's editable quantity input.
   */
  @NonNull
  public final EditText unit;

  @NonNull
  public final ImageButton minusButton;

  @NonNull
  public final ImageButton plusButton;

  private LayoutEditableWithInputBacketCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView itemName, @NonNull TextView quantity,
      @NonNull EditText unit, @NonNull ImageButton minusButton, @NonNull ImageButton plusButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemName = itemName;
    this.quantity = quantity;
    this.unit = unit;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  /**
   * A plain method, not an override, since the class does not implement ViewBinding.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; callers must always state parent and attachToParent.
   */
  @NonNull
  public static LayoutEditableWithInputBacketCheckboxItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a row added here by addView is attached once, not twice.
    View root = inflater.inflate(R.layout.layout_editable_with_input_backet_checkbox_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditableWithInputBacketCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup ids, such as checkboxImageView and minusBtn, do not match the field names, so
      // search for the id when tracing a field back to the layout.
      id = R.id.checkboxImageView;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.itemNameTextView;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }
      // The TextView found under itemUnitTextView is stored in the field named quantity.
      id = R.id.itemUnitTextView;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }
      // The EditText found under itemQuantityEditText is stored in the field named unit.
      id = R.id.itemQuantityEditText;
      EditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }
      id = R.id.minusBtn;
      ImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }
      id = R.id.plusBtn;
      ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }
      // Reached only when all six views are found; the root must be a ConstraintLayout for the
      // cast.
      return new LayoutEditableWithInputBacketCheckboxItemBinding((ConstraintLayout) rootView,
          checkbox, itemName, quantity, unit, minusButton, plusButton);
    }
    // Reports the first id not found by its resource name, for example package:id/plusBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
