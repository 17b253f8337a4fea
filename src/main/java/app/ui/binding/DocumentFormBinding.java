/*
 * Groups a form's views: two MaterialButtons, three EditTexts, a Spinner and a Toolbar, each held
 * in a final field set once by the constructor. Nothing here inflates or finds views, so whoever
 * builds the instance must already hold them.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class DocumentFormBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  /**
   * Parameter order interleaves the classes: firstEditText comes before spinner and toolbar,
   * secondEditText and thirdEditText after them, so positional calls must follow that order.
   */
  public DocumentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull EditText firstEditText, @NonNull Spinner spinner, @NonNull Toolbar toolbar,
      @NonNull EditText secondEditText, @NonNull EditText thirdEditText) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstEditText = firstEditText;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
  }
}
