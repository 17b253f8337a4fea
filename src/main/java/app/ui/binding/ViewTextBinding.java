/*
 * Pairs any View with a TextView, each stored by the constructor in a final field and never
 * reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ViewTextBinding {
  @NonNull
  public final View view;

  @NonNull
  public final TextView textView;

  public ViewTextBinding(@NonNull View view, @NonNull TextView textView) {
    this.view = view;
    this.textView = textView;
  }
}
