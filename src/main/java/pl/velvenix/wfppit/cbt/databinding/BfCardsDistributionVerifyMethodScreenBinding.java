/*
 * Binds the verification-method layout, turning three tile views (household id, personal id,
 * search by name), a title text and a toolbar with its own title into public fields. inflate
 * creates the layout and hands its root to bind. bind fetches the six children in field order and
 * either builds the binding or throws, naming the first id it could not find. Instances are plain
 * holders of final view references.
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

/** View binding of layout bf_cards_distribution_verify_method_screen. */
public final class BfCardsDistributionVerifyMethodScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * One of three selection tiles of the same TileView type, so the tiles are told apart only by
   * the ids bind looks up.
   */
  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.TileView householdIdTileView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.TileView personalIdTileView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.TileView searchByNameTileView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * A TextView for the toolbar title, separate from titleTextView and found by its own id.
   */
  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Takes the views in the order bind passes them. Swapping two TileView arguments still compiles,
   * since all three share one type, but it would mix up the tiles.
   */
  public BfCardsDistributionVerifyMethodScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull pl.velvenix.wfppit.ui.common.customviews.TileView householdIdTileView, @NonNull pl.velvenix.wfppit.ui.common.customviews.TileView personalIdTileView, @NonNull pl.velvenix.wfppit.ui.common.customviews.TileView searchByNameTileView, @NonNull android.widget.TextView titleTextView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView toolbarTitle) {
    this.rootView = rootView;
    this.householdIdTileView = householdIdTileView;
    this.personalIdTileView = personalIdTileView;
    this.searchByNameTileView = searchByNameTileView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfCardsDistributionVerifyMethodScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfCardsDistributionVerifyMethodScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a given
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.bf_cards_distribution_verify_method_screen, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfCardsDistributionVerifyMethodScreenBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a row, each overwriting id first. If only toolbarTitle is missing, the
    // five earlier lookups succeed and the exception names the toolbarTitle id.
    missingId: {
      id = R.id.householdIdTileView;
      pl.velvenix.wfppit.ui.common.customviews.TileView householdIdTileView = ViewBindings.findChildViewById(rootView, id);
      if (householdIdTileView == null) {
        break missingId;
      }

      id = R.id.personalIdTileView;
      pl.velvenix.wfppit.ui.common.customviews.TileView personalIdTileView = ViewBindings.findChildViewById(rootView, id);
      if (personalIdTileView == null) {
        break missingId;
      }

      id = R.id.searchByNameTileView;
      pl.velvenix.wfppit.ui.common.customviews.TileView searchByNameTileView = ViewBindings.findChildViewById(rootView, id);
      if (searchByNameTileView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      android.widget.TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new BfCardsDistributionVerifyMethodScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, householdIdTileView, personalIdTileView, searchByNameTileView, titleTextView, toolbar, toolbarTitle);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

