/*
 * Maps the mesh_hub_screen layout onto nine typed fields under a ConstraintLayout root, among them
 * a RecyclerView, a disconnect button, a progress bar and a toolbar. Callers get an instance from
 * inflate, which builds the tree from R.layout.mesh_hub_screen and binds it, or from bind on a
 * tree built elsewhere. bind checks the nine ids one after another. It either returns a holder
 * with every field set or throws before any holder exists.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout mesh_hub_screen. */
public final class MeshHubScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only locates this RecyclerView; no adapter or layout manager is set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView connectedDevicesRecyclerView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton disconnectBtn;

  @NonNull
  public final TextView disconnectDescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView totalLabel;

  public MeshHubScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView connectedDevicesRecyclerView, @NonNull TextView description, @NonNull MaterialButton disconnectBtn, @NonNull TextView disconnectDescription, @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.connectedDevicesRecyclerView = connectedDevicesRecyclerView;
    this.description = description;
    this.disconnectBtn = disconnectBtn;
    this.disconnectDescription = disconnectDescription;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshHubScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflate with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshHubScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mesh_hub_screen, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps the returned view the
    // inflated layout, so bind always receives the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshHubScreenBinding bind(@NonNull View rootView) {
    int id;
    // There are nine lookups in field order. The first null one breaks out with id still naming
    // it, so a layout that lacks both the title and the toolbar reports only the title.
    missingId: {
      id = R.id.connectedDevicesRecyclerView;
      RecyclerView connectedDevicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (connectedDevicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disconnectBtn;
      MaterialButton disconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtn == null) {
        break missingId;
      }

      id = R.id.disconnectDescription;
      TextView disconnectDescription = ViewBindings.findChildViewById(rootView, id);
      if (disconnectDescription == null) {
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

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root is cast to ConstraintLayout
      // here, which throws if the layout's top element is another type.
      return new MeshHubScreenBinding((ConstraintLayout) rootView, connectedDevicesRecyclerView, description, disconnectBtn, disconnectDescription, progressBar, title, toolbar, toolbarTitle, totalLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
