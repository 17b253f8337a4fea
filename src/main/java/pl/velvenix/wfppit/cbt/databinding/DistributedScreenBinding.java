/*
 * Gives typed access to the views of the distributed_screen layout: a site name view, a
 * distribution summary view, a list with its swipe-to-refresh container, a progress bar, an
 * empty-list message and an undo button. inflate produces the tree and hands its root to bind.
 * bind requires seven children, checked in a fixed order, and builds the binding only when all are
 * found. The first absent child causes a NullPointerException that names its resource id.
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

/** View binding of layout distributed_screen. */
public final class DistributedScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to ConstraintLayout, so the layout's top element must have
   * that type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView distributionSiteNameView;

  @NonNull
  public final android.widget.TextView emptyListMessage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Looked up separately from itemsRecyclerView; bind checks each by its own id and does not
   * require one to contain the other.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView todaysDistributionsInfoView;

  @NonNull
  public final com.google.android.material.button.MaterialButton undoDistributeBtn;

  public DistributedScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView distributionSiteNameView, @NonNull android.widget.TextView emptyListMessage, @NonNull androidx.recyclerview.widget.RecyclerView itemsRecyclerView, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView todaysDistributionsInfoView, @NonNull com.google.android.material.button.MaterialButton undoDistributeBtn, int kind) {
    this.rootView = rootView;
    this.distributionSiteNameView = distributionSiteNameView;
    this.emptyListMessage = emptyListMessage;
    this.itemsRecyclerView = itemsRecyclerView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.todaysDistributionsInfoView = todaysDistributionsInfoView;
    this.undoDistributeBtn = undoDistributeBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributedScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than the parent, which is the view bind
    // searches and casts.
    View root = inflater.inflate(R.layout.distributed_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributedScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set, so the code after it
    // knows which of the seven views was missing.
    missingId: {
      id = R.id.distributionSiteNameView;
      pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView distributionSiteNameView = ViewBindings.findChildViewById(rootView, id);
      if (distributionSiteNameView == null) {
        break missingId;
      }

      id = R.id.emptyListMessage;
      android.widget.TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      androidx.recyclerview.widget.RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.todaysDistributionsInfoView;
      pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView todaysDistributionsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (todaysDistributionsInfoView == null) {
        break missingId;
      }

      id = R.id.undoDistributeBtn;
      com.google.android.material.button.MaterialButton undoDistributeBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoDistributeBtn == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      return new DistributedScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, distributionSiteNameView, emptyListMessage, itemsRecyclerView, progressBar, swipeRefresh, todaysDistributionsInfoView, undoDistributeBtn, 1);
    }
    // Only the first missing id in check order is reported: with emptyListMessage and
    // undoDistributeBtn both absent, emptyListMessage is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
