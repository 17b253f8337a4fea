/*
 * Gives typed access to the three children of the distribute_screen layout: a toolbar, its title
 * text and a fragment container. Both inflate overloads end in bind, which requires all three and
 * otherwise throws a NullPointerException naming the first missing id. Only bind can create an
 * instance, because the constructor is private.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout distribute_screen. */
public final class DistributeScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView distributeToolbarTitle;

  /**
   * Host view for fragments on this screen; the binding only finds it and never adds or replaces
   * fragments itself.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView distributeFragmentContainer;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private DistributeScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView distributeToolbarTitle, @NonNull androidx.fragment.app.FragmentContainerView distributeFragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.distributeToolbarTitle = distributeToolbarTitle;
    this.distributeFragmentContainer = distributeFragmentContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root; attachment, when requested, is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.distribute_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributeScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.distributeToolbarTitle;
      android.widget.TextView distributeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (distributeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.distributeFragmentContainer;
      androidx.fragment.app.FragmentContainerView distributeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (distributeFragmentContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast to LinearLayout is the last step
      // that can fail.
      return new DistributeScreenBinding((android.widget.LinearLayout) rootView, toolbar, distributeToolbarTitle, distributeFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
