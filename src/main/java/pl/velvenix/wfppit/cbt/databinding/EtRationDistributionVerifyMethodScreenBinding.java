/*
 * Holds typed references to the views of the et_ration_distribution_verify_method_screen layout,
 * so callers avoid repeated id lookups. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind resolves
 * the four required children by id and stops at the first one that is absent. A binding built
 * through bind therefore has every field set.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.TileView;

/** View binding of layout et_ration_distribution_verify_method_screen. */
public final class EtRationDistributionVerifyMethodScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TileView householdNumberTileView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the views as given and checks none of them; bind is the path that ensures each one was
   * actually found.
   */
  public EtRationDistributionVerifyMethodScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TileView householdNumberTileView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.householdNumberTileView = householdNumberTileView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EtRationDistributionVerifyMethodScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtRationDistributionVerifyMethodScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply. attachToRoot false makes inflate return the
    // layout's own root rather than parent, and bind casts that root. Attaching is then done by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.et_ration_distribution_verify_method_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtRationDistributionVerifyMethodScreenBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. The labeled block sends every failed lookup to the single error path after it.
    int id;
    missingId: {
      id = R.id.householdNumberTileView;
      TileView householdNumberTileView = ViewBindings.findChildViewById(rootView, id);
      if (householdNumberTileView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new EtRationDistributionVerifyMethodScreenBinding((ConstraintLayout) rootView, householdNumberTileView, titleTextView, toolbar, toolbarTitle);
    }
    // getResourceName turns the int id into its resource name. If the toolbar is absent, id still
    // holds R.id.toolbar, and the message ends with that name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
