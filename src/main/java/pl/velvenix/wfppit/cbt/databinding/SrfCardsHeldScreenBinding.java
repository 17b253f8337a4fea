/*
 * Holds the views of a cards-held list screen together with an int variant, under a
 * ConstraintLayout root. The class has no inflate or bind, so every instance comes from the public
 * constructor, and the views must already have been found by the caller.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout srf_cards_held_screen, built by SRFCardsHeldScreen from the views it looks
 * up; the fields carry the names the screen reads (actionView = handOverBtn, detailView =
 * itemsRecyclerView, container = swipeRefresh).
 */
public final class SrfCardsHeldScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final MaterialButton actionView;

  @NonNull
  public final RecyclerView detailView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout container;

  /**
   * Stored exactly as passed, with no range check.
   */
  public final int variant;

  public SrfCardsHeldScreenBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyListMessage,
      @NonNull MaterialButton handOverBtn, @NonNull RecyclerView itemsRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh, int variant) {
    this.rootView = root;
    this.emptyListMessage = emptyListMessage;
    this.actionView = handOverBtn;
    this.detailView = itemsRecyclerView;
    this.progressBar = progressBar;
    this.container = swipeRefresh;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor as the root argument.
    return rootView;
  }
}
