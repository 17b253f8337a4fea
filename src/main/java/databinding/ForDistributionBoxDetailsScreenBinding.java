/*
 * Binds the inflated for_distribution_box_details_screen layout to typed fields for a
 * BoxDetailsView, a CustomRecyclerView, a progress bar and an included toolbar layout. bind checks
 * the four IDs in order. The include is found as a plain View and then wrapped by
 * ToolbarBinding.bind, so toolbarDetails holds a nested binding rather than a view. The
 * constructor is private, so bind, reached directly or through inflate, is the only way to get an
 * instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;

/** View binding of layout for_distribution_box_details_screen. */
public final class ForDistributionBoxDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoxDetailsView boxDetails;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding built from the view found under R.id.toolbarDetails.
   */
  @NonNull
  public final ToolbarBinding toolbarDetails;

  private ForDistributionBoxDetailsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoxDetailsView boxDetails, @NonNull CustomRecyclerView customRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbarDetails) {
    this.rootView = rootView;
    this.boxDetails = boxDetails;
    this.customRecyclerView = customRecyclerView;
    this.progressBar = progressBar;
    this.toolbarDetails = toolbarDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForDistributionBoxDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForDistributionBoxDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because an attaching inflate returns parent, not the layout root
    // that bind casts to ConstraintLayout. Passing parent still supplies layout params.
    View root = inflater.inflate(R.layout.for_distribution_box_details_screen, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForDistributionBoxDetailsScreenBinding bind(@NonNull View rootView) {
    // Holds the ID in progress, so the failure path names the first missing view.
    int id;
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarDetails;
      // Looked up as a plain View because only its presence is checked here. The lookup confirms
      // that the include's own root exists, and its inner views are left to ToolbarBinding.bind.
      View toolbarDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetails == null) {
        break missingId;
      }
      // Runs after the missing-ID checks, so anything it throws bypasses the message built below.
      ToolbarBinding binding_toolbarDetails = ToolbarBinding.bind(toolbarDetails);

      return new ForDistributionBoxDetailsScreenBinding((ConstraintLayout) rootView, boxDetails,
          customRecyclerView, progressBar, binding_toolbarDetails);
    }
    // For example, if customRecyclerView is absent, id is R.id.customRecyclerView and the message
    // ends in id/customRecyclerView; the toolbar is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
