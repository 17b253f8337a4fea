/*
 * Binds the info dialog layout: a title, a description and a single OK button, all required.
 * inflate creates the view tree and passes it to bind. bind checks the three views in the order
 * title, description, button. On success the binding keeps them with the LinearLayout root;
 * otherwise it throws for the first missing id.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_info_dialog. */
public final class LayoutInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoDialogTitle;

  @NonNull
  public final TextView infoDialogDescription;

  @NonNull
  public final Button okBtn;

  private LayoutInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView infoDialogTitle, @NonNull TextView infoDialogDescription, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.infoDialogTitle = infoDialogTitle;
    this.infoDialogDescription = infoDialogDescription;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with null parent and no attach, for callers that set the
    // root as dialog content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, when asked for, is a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the view that was
    // not found; if the title is missing, the description and button are never searched.
    missingId: {
      id = R.id.infoDialogTitle;
      TextView infoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogTitle == null) {
        break missingId;
      }

      id = R.id.infoDialogDescription;
      TextView infoDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogDescription == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new LayoutInfoDialogBinding((LinearLayout) rootView, infoDialogTitle, infoDialogDescription, okBtn);
    }
    // Builds the readable resource name of the missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
