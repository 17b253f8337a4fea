/*
 * Holds a ConstraintLayout root and three text views as final fields fixed at construction; both
 * constructors fill the same fields.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryBinding {
  public final ConstraintLayout root;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public SummaryBinding(
      ConstraintLayout root,
      TextView firstText,
      TextView secondText,
      TextView thirdText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Assigns the same four fields as the shorter constructor, with root as the top layout.
   */
  public SummaryBinding(
      ConstraintLayout root,
      TextView firstText,
      TextView secondText,
      TextView thirdText,
      int variant) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
