/*
 * Holds the eleven views of srf_hand_over_screen under a ConstraintLayout root, including buttons,
 * a CustomRecyclerView, an office picker, a progress bar and the toolbar with its title. There is
 * no inflate or bind, so the caller must look up every view and pass it to the public constructor.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_hand_over_screen. */
public final class SrfHandOverScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final MaterialButton handOverBtn;

  @NonNull
  public final ConstraintLayout itemDetailsLayout;

  /**
   * A TextView shown alongside officesSpinner; it is a separate view from that field.
   */
  @NonNull
  public final TextView officeSpinnerDescription;

  /**
   * Its type is InstantAutoCompleteTextView, not Spinner, so Spinner methods such as setSelection
   * are not available on it.
   */
  @NonNull
  public final InstantAutoCompleteTextView officesSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final KeyValueInfoView totalPICountView;

  /**
   * The constructor does no lookups and no checks, so each argument must already be the matching
   * view from the layout.
   */
  public SrfHandOverScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelBtn, @NonNull CustomRecyclerView customRecyclerView, @NonNull MaterialButton handOverBtn, @NonNull ConstraintLayout itemDetailsLayout, @NonNull TextView officeSpinnerDescription, @NonNull InstantAutoCompleteTextView officesSpinner, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull KeyValueInfoView totalPICountView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.customRecyclerView = customRecyclerView;
    this.handOverBtn = handOverBtn;
    this.itemDetailsLayout = itemDetailsLayout;
    this.officeSpinnerDescription = officeSpinnerDescription;
    this.officesSpinner = officesSpinner;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalPICountView = totalPICountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
