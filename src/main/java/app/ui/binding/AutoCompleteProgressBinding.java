/*
 * Keeps final references to an AutoCompleteTextView, a ProgressBar and a Toolbar handed to the
 * constructor.
 */
package app.ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AutoCompleteProgressBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  public AutoCompleteProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, int variant) {
    this.autoCompleteView = autoCompleteView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /** The name field, under its view id enterNameEditText. */
  @NonNull
  public AutoCompleteTextView getEnterNameEditText() {
    // Returns autoCompleteView itself, so this getter and the public field reach the same view
    // object.
    return autoCompleteView;
  }
}
