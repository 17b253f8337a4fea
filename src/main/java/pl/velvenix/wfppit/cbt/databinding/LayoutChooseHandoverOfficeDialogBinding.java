/*
 * Holds the views of a handover-office chooser dialog: a title, an auto-complete field, a progress
 * bar, a barrier, two plain views and cancel and confirm text buttons. It has no inflate or bind
 * method, so whoever creates it must look up each view and pass it to the public constructor.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_choose_handover_office_dialog. */
public final class LayoutChooseHandoverOfficeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * A ConstraintLayout Barrier, which places its edge past the farthest of its referenced views
   * and is not drawn.
   */
  @NonNull
  public final Barrier chooseOfficeContentBarrier;

  @NonNull
  public final TextView chooseOfficeDialogTitle;

  /**
   * An InstantAutoCompleteTextView used as the office picker field, despite the spinner name.
   */
  @NonNull
  public final InstantAutoCompleteTextView chooseOfficeSpinner;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View; any view subclass passed in is accepted, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public LayoutChooseHandoverOfficeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull Barrier chooseOfficeContentBarrier, @NonNull TextView chooseOfficeDialogTitle, @NonNull InstantAutoCompleteTextView chooseOfficeSpinner, @NonNull ProgressBar progressBar, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.chooseOfficeContentBarrier = chooseOfficeContentBarrier;
    this.chooseOfficeDialogTitle = chooseOfficeDialogTitle;
    this.chooseOfficeSpinner = chooseOfficeSpinner;
    this.progressBar = progressBar;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to the constructor.
    return rootView;
  }

}
