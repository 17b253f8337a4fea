/*
 * Gives typed access to the views of the activity_main layout. Both inflate overloads build the
 * view tree from R.layout.activity_main and pass its root to bind. bind finds the bottom
 * navigation, environment icon, logout button and navigation host by id, then stores them with the
 * root in a new instance. bind can also wrap a tree that was inflated elsewhere. If a required
 * view is absent, bind throws a NullPointerException naming the first missing id, so it never
 * returns an instance with a null field.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.cbt.R;

/**
 * Binding for activity_main: the navigation host, the bottom navigation, the logout button and the
 * environment ribbon.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView environmentTypeIcon;

  @NonNull
  public final MaterialButton logoutBtn;

  @NonNull
  public final FragmentContainerView mainNavHost;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ImageView environmentTypeIcon, @NonNull MaterialButton logoutBtn,
      @NonNull FragmentContainerView mainNavHost) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.environmentTypeIcon = environmentTypeIcon;
    this.logoutBtn = logoutBtn;
    this.mainNavHost = mainNavHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the call returns the layout's own
   * root, which bind needs. The parent still supplies layout params. Attaching is a separate
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id being sought, so after a failed lookup it names the first absent
    // view; for example, it is R.id.logoutBtn when the first two views were found.
    int id = R.id.bottomNavigation;
    BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
    if (bottomNavigation != null) {
      id = R.id.environmentTypeIcon;
      ImageView environmentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (environmentTypeIcon != null) {
        id = R.id.logoutBtn;
        MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
        if (logoutBtn != null) {
          id = R.id.main_nav_host;
          FragmentContainerView mainNavHost = ViewBindings.findChildViewById(rootView, id);
          if (mainNavHost != null) {
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, environmentTypeIcon,
                logoutBtn, mainNavHost);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
