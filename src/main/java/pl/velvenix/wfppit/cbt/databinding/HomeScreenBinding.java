/*
 * Binds the home_screen layout, whose root is a DrawerLayout holding a toolbar and title, a type
 * change button, a flow grid, an included drawer panel and an included sync progress view. inflate
 * creates the layout and passes its root to bind. bind checks the plain views by id. For each
 * included layout it finds the include's root and wraps it with that layout's own binding class.
 * The inner views of those includes are then reached through drawerScreen and
 * synchronizationProgressView rather than through fields of this class.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import databinding.LayoutDrawerBinding;
import databinding.LayoutSyncProgressBinding;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.FlowGridView;

/**
 * Binding for home_screen: the flow grid of HomeScreen with its toolbar, drawer and sync progress.
 */
public final class HomeScreenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and again for rootView, so
   * drawer calls can go through either.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialButton changeTypeBtn;

  /**
   * Nested binding of the included drawer layout; its child views are accessed through this
   * object's own fields.
   */
  @NonNull
  public final LayoutDrawerBinding drawerScreen;

  @NonNull
  public final FlowGridView flowGrid;

  @NonNull
  public final LayoutSyncProgressBinding synchronizationProgressView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view it passes in.
   */
  private HomeScreenBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull MaterialButton changeTypeBtn, @NonNull LayoutDrawerBinding drawerScreen, @NonNull FlowGridView flowGrid, @NonNull LayoutSyncProgressBinding synchronizationProgressView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.changeTypeBtn = changeTypeBtn;
    this.drawerScreen = drawerScreen;
    this.flowGrid = flowGrid;
    this.synchronizationProgressView = synchronizationProgressView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the DrawerLayout root itself, which bind casts
    // twice. Attaching by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is reported by it.
    int id;
    missingId: {
      // The root itself is the drawer, so this step needs no lookup and cannot break out. A root
      // that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.changeTypeBtn;
      MaterialButton changeTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeBtn == null) {
        break missingId;
      }
      id = R.id.drawerScreen;
      // The include is first found as a plain View so it can be null-checked before being handed
      // to the nested binding.
      View drawerScreenRoot = ViewBindings.findChildViewById(rootView, id);
      if (drawerScreenRoot == null) {
        break missingId;
      }
      // Hands the drawer include's subtree to LayoutDrawerBinding.bind, which does its own lookups
      // inside it.
      LayoutDrawerBinding drawerScreen = LayoutDrawerBinding.bind(drawerScreenRoot);
      id = R.id.flowGrid;
      FlowGridView flowGrid = ViewBindings.findChildViewById(rootView, id);
      if (flowGrid == null) {
        break missingId;
      }
      id = R.id.synchronizationProgressView;
      View synchronizationProgressViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (synchronizationProgressViewRoot == null) {
        break missingId;
      }
      // Wraps the sync progress include the same way, through its own binding class.
      LayoutSyncProgressBinding synchronizationProgressView = LayoutSyncProgressBinding.bind(synchronizationProgressViewRoot);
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
      // Passes the root twice, once as rootView and once as drawerLayout, keeping the
      // constructor's positional order.
      return new HomeScreenBinding((DrawerLayout) rootView, drawerLayout, changeTypeBtn, drawerScreen, flowGrid, synchronizationProgressView, toolbar, toolbarTitle);
    }
    // Turns the remembered int id into a resource name. If flowGrid is missing, for example, the
    // message ends with the name of R.id.flowGrid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
