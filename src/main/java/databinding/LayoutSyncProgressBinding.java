/*
 * Binds layout_sync_progress, a ConstraintLayout root holding a ProgressBar and a TextView. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up the two children
 * and builds the binding only when both exist. The root is exposed twice, through getRoot and as
 * progressBarLayout.
 */
package databinding;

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

/**
 * Binding for layout_sync_progress, the synchronization progress overlay.
 */
public final class LayoutSyncProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  private LayoutSyncProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout progressBarLayout, @NonNull ProgressBar progressBar, @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params. attachToParent false keeps addView
    // from being called on that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyncProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used for layout params only. When attaching,
    // addView follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_sync_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyncProgressBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is reported by it.
    int id;
    missingId: {
      // progressBarLayout is the root itself, not a looked-up child, so it cannot be reported
      // missing. If the root is not a ConstraintLayout, this cast throws ClassCastException before
      // any id is checked.
      ConstraintLayout progressBarLayout = (ConstraintLayout) rootView;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }
      // rootView is cast a second time, giving the same object as progressBarLayout.
      return new LayoutSyncProgressBinding((ConstraintLayout) rootView, progressBarLayout, progressBar, progressTextView);
    }
    // id holds whichever lookup failed. If progressBar is absent, the message names
    // R.id.progressBar and progressTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
