/*
 * Wraps the item_standalone_card layout, whose root is itself the only view exposed, so binding is
 * a single cast with no child lookups. All three inflate overloads lead to the three-argument one,
 * which hands the inflated root to bind.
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
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView;

/** View binding of layout item_standalone_card, a list row that is one StandaloneCardItemView. */
public final class ItemStandaloneCardBinding implements ViewBinding {
  @NonNull
  private final StandaloneCardItemView rootView;

  public ItemStandaloneCardBinding(@NonNull StandaloneCardItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StandaloneCardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandaloneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params and never attaches the row to it.
   */
  @NonNull
  public static ItemStandaloneCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemStandaloneCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the StandaloneCardItemView root rather than parent,
    // which the cast in bind requires.
    View root = inflater.inflate(R.layout.item_standalone_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandaloneCardBinding bind(@NonNull View rootView) {
    // No id lookup is done, so bind never raises the missing-view error. A root of any other type
    // fails with ClassCastException instead.
    return new ItemStandaloneCardBinding((StandaloneCardItemView) rootView);
  }
}
