/*
 * Binds the choose_type_screen layout, whose root is a DrawerLayout, to typed fields, two of which
 * are bindings for included layouts. inflate builds the hierarchy and hands its root to bind. bind
 * finds the label, the two included roots, the toolbar and the types list in that order, and wraps
 * each included root in its own binding class as soon as it is found. The first view not found
 * stops the search and is reported by its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/**
 * Binding for choose_type_screen: the sub type grid of ChooseTypeScreen with its toolbar, drawer and sync progress.
 */
public final class ScreenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView; both come from a cast of the root in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView chooseTypeLabel;

  /**
   * Wraps the included layout whose root carries the id drawerScreen, rather than holding a single
   * view.
   */
  @NonNull
  public final LayoutDrawerBinding drawerScreen;

  @NonNull
  public final LayoutSyncProgressBinding synchronizationProgressView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView typesRecyclerView;

  private ScreenBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull TextView chooseTypeLabel, @NonNull LayoutDrawerBinding drawerScreen, @NonNull LayoutSyncProgressBinding synchronizationProgressView, @NonNull Toolbar toolbar, @NonNull RecyclerView typesRecyclerView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.chooseTypeLabel = chooseTypeLabel;
    this.drawerScreen = drawerScreen;
    this.synchronizationProgressView = synchronizationProgressView;
    this.toolbar = toolbar;
    this.typesRecyclerView = typesRecyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params from the parent and returns the inflated root
    // rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.choose_type_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is reported by it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any absent id can be reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.chooseTypeLabel;
      TextView chooseTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeLabel == null) {
        break missingId;
      }
      id = R.id.drawerScreen;
      View drawerScreenRoot = ViewBindings.findChildViewById(rootView, id);
      if (drawerScreenRoot == null) {
        break missingId;
      }
      // The included root is wrapped right away, before the toolbar and list lookups run.
      LayoutDrawerBinding drawerScreen = LayoutDrawerBinding.bind(drawerScreenRoot);
      id = R.id.synchronizationProgressView;
      View synchronizationProgressViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (synchronizationProgressViewRoot == null) {
        break missingId;
      }
      LayoutSyncProgressBinding synchronizationProgressView = LayoutSyncProgressBinding.bind(synchronizationProgressViewRoot);
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.typesRecyclerView;
      RecyclerView typesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typesRecyclerView == null) {
        break missingId;
      }
      return new ScreenBinding((DrawerLayout) rootView, drawerLayout, chooseTypeLabel, drawerScreen, synchronizationProgressView, toolbar, typesRecyclerView);
    }
    // Only the break reaches here, with id naming the first view not found. For example, if
    // everything before typesRecyclerView exists, the message ends with the resource name of
    // typesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
