/*
 * Binds the four digit EditTexts of a digits-input layout under a LinearLayout root. inflate
 * creates the layout and hands its root to bind, which requires all four fields. The constructor
 * takes the fields in alphabetical order, first, fourth, second, third, not numeric order. Anyone
 * calling it directly must match that order or the fields will hold the wrong views.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_digits_input, the digit fields DigitsInputView inflates into itself. */
public final class LayoutDigitsInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firstDigit;

  @NonNull
  public final EditText fourthDigit;

  @NonNull
  public final EditText secondDigit;

  @NonNull
  public final EditText thirdDigit;

  /**
   * Parameter order is first, fourth, second, third; passing the digits in numeric order would
   * swap fourthDigit with secondDigit and thirdDigit.
   */
  public LayoutDigitsInputBinding(@NonNull LinearLayout rootView, @NonNull EditText firstDigit, @NonNull EditText fourthDigit, @NonNull EditText secondDigit, @NonNull EditText thirdDigit) {
    this.rootView = rootView;
    this.firstDigit = firstDigit;
    this.fourthDigit = fourthDigit;
    this.secondDigit = secondDigit;
    this.thirdDigit = thirdDigit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not resolved at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitsInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout itself comes back and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.layout_digits_input, parent, false);
    // Requires a non-null parent; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitsInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's alphabetical order, so a missing fourthDigit is reported
    // before a missing secondDigit.
    missingId: {
      id = R.id.firstDigit;
      EditText firstDigit = ViewBindings.findChildViewById(rootView, id);
      if (firstDigit == null) {
        break missingId;
      }

      id = R.id.fourthDigit;
      EditText fourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fourthDigit == null) {
        break missingId;
      }

      id = R.id.secondDigit;
      EditText secondDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondDigit == null) {
        break missingId;
      }

      id = R.id.thirdDigit;
      EditText thirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigit == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's order, fourthDigit second, keeping each field on
      // its own view.
      return new LayoutDigitsInputBinding((LinearLayout) rootView, firstDigit, fourthDigit, secondDigit, thirdDigit);
    }
    // Names the first missing digit field by its full resource name, for example
    // package:id/thirdDigit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
