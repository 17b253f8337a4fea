/*
 * Binds the box-details layout and exposes its views twice: under descriptive field names and
 * under single-letter fields and methods that alias the same objects. bind resolves nine children
 * by id in order. The toolbarDetails child is passed to ToolbarBinding.bind rather than kept as a
 * plain view, and bind throws naming the first absent id. inflate and c both create the layout and
 * funnel into bind, while a and getRoot return the same root.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import databinding.ToolbarBinding;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;

/** View binding of layout box_details_screen. */
public final class BoxDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptDeniedBtn;

  @NonNull
  public final ImageView acceptanceIcon;

  @NonNull
  public final TextView acceptanceText;

  @NonNull
  public final BoxDetailsView boxDetails;

  @NonNull
  public final ImageButton cancelHandOverBtn;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reason;

  /**
   * Not a view but a nested binding, built from the view found under the toolbarDetails id.
   */
  @NonNull
  public final ToolbarBinding toolbarDetails;

  /*
   * The handed-over details screen reads this binding by the letters of the merged binding that
   * served it and the confirmation screens: c accept-denied button, d and e the acceptance icon and
   * text, f the box, g the cancel button, h the card list, j the progress bar, k the reason, l the
   * toolbar; a() the root and c(inflater, container) the inflation.
   */
  public final MaterialButton c;
  /**
   * Each letter field is final and set in the constructor to the very same object as its
   * descriptive counterpart, so both names refer to one view; no separate lookup fills them.
   */
  public final ImageView d;
  public final TextView e;
  public final BoxDetailsView f;
  public final ImageButton g;
  public final CustomRecyclerView h;
  public final ProgressBar j;
  public final TextView k;
  public final ToolbarBinding l;

  /**
   * Returns the same root as getRoot.
   */
  @NonNull
  public ConstraintLayout a() {
    return rootView;
  }

  /**
   * Never attaches: it passes false, so container only supplies layout params and the caller adds
   * the root itself. A null container is accepted because no addView happens on this path.
   */
  @NonNull
  public static BoxDetailsScreenBinding c(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    return inflate(inflater, container, false);
  }

  /**
   * Assigns every view to both its descriptive field and its letter alias. Setting one without the
   * other would let the two names point at different objects.
   */
  public BoxDetailsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton acceptDeniedBtn, @NonNull ImageView acceptanceIcon, @NonNull TextView acceptanceText, @NonNull BoxDetailsView boxDetails, @NonNull ImageButton cancelHandOverBtn, @NonNull CustomRecyclerView customRecyclerView, @NonNull ProgressBar progressBar, @NonNull TextView reason, @NonNull ToolbarBinding toolbarDetails) {
    this.rootView = rootView;
    this.acceptDeniedBtn = acceptDeniedBtn;
    this.acceptanceIcon = acceptanceIcon;
    this.acceptanceText = acceptanceText;
    this.boxDetails = boxDetails;
    this.cancelHandOverBtn = cancelHandOverBtn;
    this.customRecyclerView = customRecyclerView;
    this.progressBar = progressBar;
    this.reason = reason;
    this.toolbarDetails = toolbarDetails;
    this.c = acceptDeniedBtn;
    this.d = acceptanceIcon;
    this.e = acceptanceText;
    this.f = boxDetails;
    this.g = cancelHandOverBtn;
    this.h = customRecyclerView;
    this.j = progressBar;
    this.k = reason;
    this.l = toolbarDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.box_details_screen, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxDetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order, with id overwritten before each, and the first missing one exits
    // the block with its id kept. If every view but reason is found, the exception names the
    // reason id.
    missingId: {
      id = R.id.acceptDeniedBtn;
      MaterialButton acceptDeniedBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptDeniedBtn == null) {
        break missingId;
      }

      id = R.id.acceptanceIcon;
      ImageView acceptanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceIcon == null) {
        break missingId;
      }

      id = R.id.acceptanceText;
      TextView acceptanceText = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceText == null) {
        break missingId;
      }

      id = R.id.boxDetails;
      BoxDetailsView boxDetails = ViewBindings.findChildViewById(rootView, id);
      if (boxDetails == null) {
        break missingId;
      }

      id = R.id.cancelHandOverBtn;
      ImageButton cancelHandOverBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelHandOverBtn == null) {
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

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.toolbarDetails;
      // Fetched as a plain View first so that the null check happens before it is handed to
      // ToolbarBinding.bind. A missing toolbar is therefore reported here, like any other missing
      // view.
      View toolbarDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetailsView == null) {
        break missingId;
      }
      ToolbarBinding toolbarDetails = ToolbarBinding.bind(toolbarDetailsView);

      // The cast requires a ConstraintLayout root.
      return new BoxDetailsScreenBinding((ConstraintLayout) rootView, acceptDeniedBtn, acceptanceIcon, acceptanceText, boxDetails, cancelHandOverBtn, customRecyclerView, progressBar, reason, toolbarDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
