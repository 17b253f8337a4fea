/*
 * Holds the views of a receive cards screen: accept and add buttons, an empty-list message, the
 * items list, a progress bar and a swipe-refresh container. Unlike the other bindings here, it is
 * built only through its public constructor, so the caller must supply every view. Nothing in the
 * class looks the views up or checks them.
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
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_receive_cards_screen. */
public final class SrfReceiveCardsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptCardsBtn;

  @NonNull
  public final MaterialButton addCardsBtn;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public SrfReceiveCardsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton acceptCardsBtn, @NonNull MaterialButton addCardsBtn, @NonNull TextView emptyListMessage, @NonNull RecyclerView itemsRecyclerView, @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.acceptCardsBtn = acceptCardsBtn;
    this.addCardsBtn = addCardsBtn;
    this.emptyListMessage = emptyListMessage;
    this.itemsRecyclerView = itemsRecyclerView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to the constructor, not one found by id.
    return rootView;
  }

}
