/*
 * Binds the dialog shown for a mesh disconnection: a title plus cancel and connect controls, both
 * typed as TextView. inflate feeds the new root to bind. bind searches for cancel, connect and
 * title in that order. It builds the binding over the ConstraintLayout root, or throws when one is
 * absent.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_mesh_disconnected_dialog. */
public final class LayoutMeshDisconnectedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView title;

  /**
   * The constructor is public, so a binding can also be assembled from views obtained elsewhere,
   * skipping the presence checks bind performs.
   */
  public LayoutMeshDisconnectedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView connectBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.connectBtn = connectBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeshDisconnectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeshDisconnectedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to the inflater; the addView below is what
    // attaches, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_mesh_disconnected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeshDisconnectedDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps straight to the throw after this block, with id naming
    // that view.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      TextView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both controls and the title are present here; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new LayoutMeshDisconnectedDialogBinding((ConstraintLayout) rootView, cancelBtn, connectBtn, title);
    }
    // The message carries the resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
