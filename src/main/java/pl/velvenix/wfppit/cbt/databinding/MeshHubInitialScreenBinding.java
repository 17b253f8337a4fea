/*
 * Holds typed references to the mesh_hub_initial_screen layout: a search button, a description
 * text, a toolbar and a title text, plus the ConstraintLayout root. Callers reach it through
 * inflate, which builds the tree and calls bind, or through bind on an existing tree. bind throws
 * NullPointerException naming the first missing id.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout mesh_hub_initial_screen. */
public final class MeshHubInitialScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton searchDevicesBtn;

  @NonNull
  public final TextView searchDevicesDescription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * This public constructor stores whatever it is given without checks, so only bind guarantees
   * that the views are non-null and come from one tree.
   */
  public MeshHubInitialScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton searchDevicesBtn, @NonNull TextView searchDevicesDescription, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.searchDevicesBtn = searchDevicesBtn;
    this.searchDevicesDescription = searchDevicesDescription;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshHubInitialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshHubInitialScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can derive layout params for the root. The add happens
    // explicitly below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.mesh_hub_initial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshHubInitialScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchDevicesBtn;
      MaterialButton searchDevicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchDevicesBtn == null) {
        break missingId;
      }

      id = R.id.searchDevicesDescription;
      TextView searchDevicesDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchDevicesDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type makes
      // this line throw ClassCastException after all lookups have succeeded.
      return new MeshHubInitialScreenBinding((ConstraintLayout) rootView, searchDevicesBtn, searchDevicesDescription, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
