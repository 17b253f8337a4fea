/*
 * Holds typed references to the views of a mesh status layout: a button, two text views and an
 * icon under a ConstraintLayout root. The constructor is private, so instances come from bind().
 * bind() looks up each child by id and either returns a binding holding all four views or throws.
 */
package meshbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.cbt.R;

/**
 * Views of layout_mesh_info, the nearby-devices (mesh) status box included by the food screens.
 */
public final class MeshInfoBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton meshInfoBtn;

  @NonNull
  public final TextView meshInfoConnectedTo;

  @NonNull
  public final ImageView meshInfoIcon;

  @NonNull
  public final TextView meshInfoText;

  private MeshInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton meshInfoBtn, @NonNull TextView meshInfoConnectedTo, @NonNull ImageView meshInfoIcon, @NonNull TextView meshInfoText) {
    this.rootView = rootView;
    this.meshInfoBtn = meshInfoBtn;
    this.meshInfoConnectedTo = meshInfoConnectedTo;
    this.meshInfoIcon = meshInfoIcon;
    this.meshInfoText = meshInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshInfoBinding bind(@NonNull View rootView) {
    // Looks up the views in order and stops at the first one that is absent. The root is cast to
    // ConstraintLayout, so rootView must be the layout's root view.
    int id = R.id.meshInfoBtn;
    MaterialButton meshInfoBtn = ViewBindings.findChildViewById(rootView, id);
    if (meshInfoBtn != null) {
      id = R.id.meshInfoConnectedTo;
      TextView meshInfoConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (meshInfoConnectedTo != null) {
        id = R.id.meshInfoIcon;
        ImageView meshInfoIcon = ViewBindings.findChildViewById(rootView, id);
        if (meshInfoIcon != null) {
          id = R.id.meshInfoText;
          TextView meshInfoText = ViewBindings.findChildViewById(rootView, id);
          if (meshInfoText != null) {
            return new MeshInfoBinding((ConstraintLayout) rootView, meshInfoBtn, meshInfoConnectedTo, meshInfoIcon, meshInfoText);
          }
        }
      }
    }
    // id still holds the view id that was not found, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
