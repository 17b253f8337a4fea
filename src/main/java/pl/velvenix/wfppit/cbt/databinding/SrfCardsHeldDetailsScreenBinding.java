/*
 * Binds srf_cards_held_details_screen, a ConstraintLayout holding a BoxDetailsView, a
 * CustomRecyclerView, a hand-over button, a nested ConstraintLayout, a progress bar and an
 * included toolbar. The toolbar is held as a ToolbarBinding, not as a view. inflate creates the
 * layout and hands the root to bind. bind checks six IDs in field order and wraps the last one in
 * ToolbarBinding before building the instance. A missing ID ends bind with a NullPointerException
 * carrying that resource name.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.ToolbarBinding;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;

/** View binding of layout srf_cards_held_details_screen. */
public final class SrfCardsHeldDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoxDetailsView boxDetails;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final MaterialButton handOverBtn;

  /**
   * A ConstraintLayout nested inside the root and separate from it, so its visibility or layout
   * can be changed without affecting the root view.
   */
  @NonNull
  public final ConstraintLayout itemDetailsLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding of an included toolbar layout; the toolbar's own views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbarDetails;

  /**
   * The constructor is public and performs no checks, so a caller building an instance directly
   * must supply every view, including a ready ToolbarBinding.
   */
  public SrfCardsHeldDetailsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull BoxDetailsView boxDetails, @NonNull CustomRecyclerView customRecyclerView, @NonNull MaterialButton handOverBtn, @NonNull ConstraintLayout itemDetailsLayout, @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbarDetails) {
    this.rootView = rootView;
    this.boxDetails = boxDetails;
    this.customRecyclerView = customRecyclerView;
    this.handOverBtn = handOverBtn;
    this.itemDetailsLayout = itemDetailsLayout;
    this.progressBar = progressBar;
    this.toolbarDetails = toolbarDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfCardsHeldDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfCardsHeldDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes inflate return the screen root. parent is attached to
    // afterwards and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.srf_cards_held_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfCardsHeldDetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if handOverBtn and toolbarDetails are both
    // missing, only handOverBtn, the third lookup, is reported.
    missingId: {
      id = R.id.boxDetails;
      BoxDetailsView boxDetails = ViewBindings.findChildViewById(rootView, id);
      if (boxDetails == null) {
        break missingId;
      }

      id = R.id.customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.handOverBtn;
      MaterialButton handOverBtn = ViewBindings.findChildViewById(rootView, id);
      if (handOverBtn == null) {
        break missingId;
      }

      id = R.id.itemDetailsLayout;
      ConstraintLayout itemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarDetails;
      // Fetched as a plain View because only the root of the included layout is needed; it is
      // given its typed binding on the next step.
      View toolbarDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetailsView == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind always receives an existing
      // view.
      ToolbarBinding toolbarDetails = ToolbarBinding.bind(toolbarDetailsView);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SrfCardsHeldDetailsScreenBinding((ConstraintLayout) rootView, boxDetails, customRecyclerView, handOverBtn, itemDetailsLayout, progressBar, toolbarDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
