/*
 * Gives typed access to the srf_handed_over_screen layout: a search field, an empty-list message,
 * a swipe-refresh container, the items list and a progress bar. inflate creates the hierarchy, and
 * bind resolves the five children by id in that order. bind returns a fully populated binding, or
 * throws with the resource name of the first view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_handed_over_screen. */
public final class SrfHandedOverScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private SrfHandedOverScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchEditText, @NonNull TextView emptyListMessage, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView itemsRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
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
  public static SrfHandedOverScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfHandedOverScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gets its layout params without attaching, so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.srf_handed_over_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfHandedOverScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchEditText;
      // A view with this id that is not an EditText fails the assignment with ClassCastException
      // instead of being reported as absent.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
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

      // All five views were found, but the root cast still throws if the layout root is not a
      // ConstraintLayout.
      return new SrfHandedOverScreenBinding((ConstraintLayout) rootView, searchEditText, emptyListMessage, swipeRefresh, itemsRecyclerView, progressBar);
    }
    // Only the break reaches here, with id left at the failed lookup. For example, a layout
    // lacking both swipeRefresh and progressBar reports only swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
