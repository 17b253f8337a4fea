/*
 * Groups the label text, icon and value text of one detail row; the constructor sets all three
 * final fields once.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class DetailRowBinding {
  public final TextView label;

  public final ImageView icon;

  public final TextView value;

  public DetailRowBinding(
      TextView label,
      ImageView icon,
      TextView value) {
    this.label = label;
    this.icon = icon;
    this.value = value;
  }
}
