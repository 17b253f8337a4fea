/*
 * Bundles a LinearLayout, a ConfirmationScreenItemLine and a TextView; the constructor stores the
 * three references in final fields and performs no inflation or lookup of its own.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItemLine;

public final class ConfirmationLineBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConfirmationScreenItemLine line;

  @NonNull
  public final TextView textView;

  public ConfirmationLineBinding(@NonNull LinearLayout rootView,
      @NonNull ConfirmationScreenItemLine line, @NonNull TextView textView) {
    this.rootView = rootView;
    this.line = line;
    this.textView = textView;
  }
}
