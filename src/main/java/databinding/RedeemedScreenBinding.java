/*
 * Gives typed access to the views of the redeemed_screen layout: a distributions info view, an
 * empty-list message, a swipe-refresh container, the items list and a progress bar. inflate
 * creates the hierarchy and passes its root to bind. bind looks up each view by id in a fixed
 * order, then either builds the binding or throws, naming the first id it could not find. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout redeemed_screen. */
public final class RedeemedScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TodaysDistributionsInfoView todaysDistributionsInfoView;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private RedeemedScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TodaysDistributionsInfoView todaysDistributionsInfoView, @NonNull TextView emptyListMessage, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView itemsRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.todaysDistributionsInfoView = todaysDistributionsInfoView;
    this.emptyListMessage = emptyListMessage;
    this.swipeRefresh = swipeRefresh;
    this.itemsRecyclerView = itemsRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemedScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false makes inflate return the layout root
    // itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.redeemed_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument overload avoids
      // this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemedScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id pointing at the view that
    // was absent. Later lookups are skipped, so only the first absent view is reported.
    missingId: {
      id = R.id.todaysDistributionsInfoView;
      TodaysDistributionsInfoView todaysDistributionsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (todaysDistributionsInfoView == null) {
        break missingId;
      }

      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new RedeemedScreenBinding((ConstraintLayout) rootView, todaysDistributionsInfoView, emptyListMessage, swipeRefresh, itemsRecyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
