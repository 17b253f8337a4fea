/*
 * Provides typed references for for_distribution_screen: two material buttons, a site name info
 * view, an empty-list message, a RecyclerView with a SwipeRefreshLayout, and a progress bar under
 * a ConstraintLayout root. inflate creates the views and hands the root to bind. bind resolves all
 * seven children by id in alphabetical order, then either builds the binding or throws, naming the
 * first missing id. The class holds the views and configures none of them, so list content,
 * refresh state and button handling are left to the caller.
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

/** View binding of layout for_distribution_screen. */
public final class ForDistributionScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton addCardsBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton changeSiteBtn;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView distributionSiteNameView;

  @NonNull
  public final android.widget.TextView emptyListMessage;

  /**
   * The list view; bind assigns neither an adapter nor a layout manager, so the caller must set
   * both before items show.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;

  /**
   * Bare ProgressBar reference; its visibility is managed outside this class.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Bare SwipeRefreshLayout reference; the refresh listener and refreshing flag are set by the
   * caller.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Assigns each view to the field of the same name, in parameter order, without null checks. Code
   * that calls it directly rather than through bind must pass views it has already found.
   */
  public ForDistributionScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton addCardsBtn, @NonNull com.google.android.material.button.MaterialButton changeSiteBtn, @NonNull pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView distributionSiteNameView, @NonNull android.widget.TextView emptyListMessage, @NonNull androidx.recyclerview.widget.RecyclerView itemsRecyclerView, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, int kind) {
    this.rootView = rootView;
    this.addCardsBtn = addCardsBtn;
    this.changeSiteBtn = changeSiteBtn;
    this.distributionSiteNameView = distributionSiteNameView;
    this.emptyListMessage = emptyListMessage;
    this.itemsRecyclerView = itemsRecyclerView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: no container layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static ForDistributionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForDistributionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's own root rather than parent, which
    // bind relies on. Attaching by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.for_distribution_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForDistributionScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Labeled block: a null from any of the seven lookups breaks out to the shared error path.
    missingId: {
      id = R.id.addCardsBtn;
      com.google.android.material.button.MaterialButton addCardsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCardsBtn == null) {
        break missingId;
      }

      id = R.id.changeSiteBtn;
      com.google.android.material.button.MaterialButton changeSiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeSiteBtn == null) {
        break missingId;
      }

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

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException here
      // rather than the missing-view error.
      return new ForDistributionScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addCardsBtn, changeSiteBtn, distributionSiteNameView, emptyListMessage, itemsRecyclerView, progressBar, swipeRefresh, 3);
    }
    // Converts the int id into its resource name. A missing swipeRefresh, for example, produces a
    // message ending in the name of R.id.swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
