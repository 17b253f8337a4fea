/*
 * Holds the views of one item from the layout layout_quantity_editable_basket_checkbox_item. The
 * two-argument inflate builds that layout detached, looks up six children by id, and throws
 * NullPointerException naming the first absent one. It passes them to the constructor that takes
 * an AppCompatImageView and two ImageButtons, and the three-argument inflate wraps it and may add
 * the root to parent. The remaining constructors place other view classes in the same View-typed
 * fields, and getRoot returns rootView unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.TileView;

public final class QuantityEditableBasketCheckboxItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every constructor passes a TextView here, so the field is typed TextView; the other item views
   * vary by constructor and are typed View.
   */
  @NonNull
  public final TextView itemName;

  @NonNull
  public final View quantity;

  @NonNull
  public final View checkbox;

  @NonNull
  public final View unit;

  @NonNull
  public final View minusButton;

  @NonNull
  public final View plusButton;

  /**
   * Here checkbox and plusButton are LinearLayouts and minusButton a TextView, so code expecting
   * the ImageButtons from inflate must not cast these fields.
   */
  public QuantityEditableBasketCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemName, @NonNull TextView quantity, @NonNull LinearLayout checkbox,
      @NonNull TextView unit, @NonNull TextView minusButton, @NonNull LinearLayout plusButton) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.quantity = quantity;
    this.checkbox = checkbox;
    this.unit = unit;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  /**
   * Lookups are left to the two-argument overload, and the root is added to parent only when
   * asked; it already has layout params from parent, and a failed lookup throws before anything is
   * added.
   */
  @NonNull
  public static QuantityEditableBasketCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    QuantityEditableBasketCheckboxItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static QuantityEditableBasketCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // false keeps the view detached while still using parent for its layout params.
    View rootView = inflater.inflate(R.layout.layout_quantity_editable_basket_checkbox_item, parent, false);
    int id;
    // A null lookup breaks out with id unchanged, so the exception below names the view that was
    // missing; lookups stop at the first miss.
    missingId: {
      // View ids differ from field names: checkboxImageView, itemNameTextView,
      // itemQuantityTextView, itemUnitTextView, minusBtn and plusBtn fill checkbox, itemName,
      // quantity, unit, minusButton and plusButton.
      id = R.id.checkboxImageView;
      AppCompatImageView checkbox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.itemNameTextView;
      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemQuantityTextView;
      TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.itemUnitTextView;
      TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      ImageButton minusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageButton plusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // These classes match the constructor with AppCompatImageView second and quantity before
      // unit, both TextViews.
      return new QuantityEditableBasketCheckboxItemBinding((ConstraintLayout) rootView, checkbox,
          itemName, quantity, unit, minusButton, plusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes quantity before unit, both TextViews. A call passing an EditText fourth fits both this
   * and the EditText-unit constructor below, and Java picks the more specific one, so that
   * EditText lands in unit rather than quantity.
   */
  public QuantityEditableBasketCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull TextView itemName,
      @NonNull TextView quantity, @NonNull TextView unit,
      @NonNull ImageButton minusButton, @NonNull ImageButton plusButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemName = itemName;
    this.quantity = quantity;
    this.unit = unit;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  /**
   * Three TileViews fill checkbox, unit and minusButton, and plusButton is a Toolbar.
   */
  public QuantityEditableBasketCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileView checkbox, @NonNull TileView unit, @NonNull TileView minusButton,
      @NonNull TextView itemName, @NonNull Toolbar plusButton, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.unit = unit;
    this.minusButton = minusButton;
    this.itemName = itemName;
    this.plusButton = plusButton;
    this.quantity = quantity;
  }

  /**
   * Same classes as the constructor inflate uses except unit, an EditText that comes before
   * quantity; swapping those two positions when calling moves the values between fields.
   */
  public QuantityEditableBasketCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull TextView itemName, @NonNull EditText unit,
      @NonNull TextView quantity, @NonNull ImageButton minusButton,
      @NonNull ImageButton plusButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemName = itemName;
    this.unit = unit;
    this.quantity = quantity;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  /**
   * checkbox and unit are MaterialButtons, quantity a ProgressBar, minusButton a RecyclerView and
   * plusButton a SwipeRefreshLayout.
   */
  public QuantityEditableBasketCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkbox, @NonNull MaterialButton unit, @NonNull TextView itemName,
      @NonNull RecyclerView minusButton, @NonNull ProgressBar quantity,
      @NonNull SwipeRefreshLayout plusButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.unit = unit;
    this.itemName = itemName;
    this.minusButton = minusButton;
    this.quantity = quantity;
    this.plusButton = plusButton;
  }
}
