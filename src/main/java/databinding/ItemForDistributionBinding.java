/*
 * Wraps the inflated item_for_distribution row, whose FrameLayout root holds a BoxItemView and a
 * StandaloneCardItemView, and exposes both as fields. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the two children by id and builds the instance through
 * the private constructor. bind can also be called on a row inflated elsewhere. If a child is
 * absent, binding stops with an exception naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView;
import pl.velvenix.wfppit.ui.common.customviews.StandaloneCardItemView;

/** View binding of layout item_for_distribution: a row showing either a box or a single card. */
public final class ItemForDistributionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoxItemView boxView;

  @NonNull
  public final StandaloneCardItemView cardView;

  private ItemForDistributionBinding(@NonNull FrameLayout rootView, @NonNull BoxItemView boxView,
      @NonNull StandaloneCardItemView cardView) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from the parent
    // without adding the row. The add, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_for_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForDistributionBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the lookup that failed, so the exception
    // below names it. For a row without cardView, the message ends in the resource name of
    // R.id.cardView.
    missingId: {
      id = R.id.boxView;
      BoxItemView boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.cardView;
      StandaloneCardItemView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemForDistributionBinding((FrameLayout) rootView, boxView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
