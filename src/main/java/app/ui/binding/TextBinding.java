/*
 * Wraps one TextView in a final field set by the constructor and never replaced.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextBinding {
  @NonNull
  public final TextView textView;

  public TextBinding(@NonNull TextView textView) {
    this.textView = textView;
  }
}
