/*
 * Holds the views of a phone number modification screen, under a ConstraintLayout root. These are
 * a header, a progress bar, a scan card area, two plain text views, a toolbar and its title. The
 * class does not implement ViewBinding, though getRoot returns the root field in the same way.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of mz_modify_phone_number_screen, looked up by the screen itself.
 */
public final class MZModifyPhoneNumberBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout scanCardLayout;

  /**
   * textView2 and textView3 are both TextViews, so only the constructor's argument order tells
   * them apart.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public MZModifyPhoneNumberBinding(@NonNull ConstraintLayout root, @NonNull TextView headerTextView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout scanCardLayout,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.root = root;
    this.headerTextView = headerTextView;
    this.progressBar = progressBar;
    this.scanCardLayout = scanCardLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
