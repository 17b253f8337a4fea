/*
 * Pairs a primary and a secondary text view, both final and set once by the only constructor.
 */
package app.ui.binding;

import android.widget.TextView;

public final class TwoTextBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public TwoTextBinding(
      TextView primaryText,
      TextView secondaryText
  ) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
