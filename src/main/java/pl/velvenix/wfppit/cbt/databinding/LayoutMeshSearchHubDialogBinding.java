/*
 * Binds the dialog shown while searching for a hub: a title, a cancel control, a divider and a
 * progress bar. The divider is kept only as a plain View. inflate creates the tree and hands it to
 * bind, which checks cancel, divider, progress bar and title in that order. Only when all four are
 * found does it wrap them with the ConstraintLayout root. A missing view makes it throw with that
 * view's name.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_mesh_search_hub_dialog. */
public final class LayoutMeshSearchHubDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Typed as View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Public constructor: callers may create a binding directly from existing views, bypassing
   * bind's checks.
   */
  public LayoutMeshSearchHubDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull View divider, @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.divider = divider;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeshSearchHubDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeshSearchHubDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the root can be added explicitly below; a true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_mesh_search_hub_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeshSearchHubDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks to the code after it, with id still naming the view
    // that failed.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all four views found; a root that is not a ConstraintLayout fails at
      // this cast.
      return new LayoutMeshSearchHubDialogBinding((ConstraintLayout) rootView, cancelBtn, divider, progressBar, title);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
