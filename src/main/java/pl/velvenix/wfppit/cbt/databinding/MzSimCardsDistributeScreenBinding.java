/*
 * Binds the distribute screen's layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind, which finds the two title texts, the grid and the toolbar by id
 * before building the binding. A binding returned by bind therefore holds all four views plus the
 * root, and an absent view instead raises a NullPointerException that names it.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout mz_sim_cards_distribute_screen. */
public final class MzSimCardsDistributeScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Bind casts the inflated root to ConstraintLayout, so a layout
   * with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distributeToolbarTitle;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView selectIdTitle;

  @NonNull
  public final Toolbar toolbar;

  public MzSimCardsDistributeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distributeToolbarTitle, @NonNull GridView gridView, @NonNull TextView selectIdTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.distributeToolbarTitle = distributeToolbarTitle;
    this.gridView = gridView;
    this.selectIdTitle = selectIdTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MzSimCardsDistributeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MzSimCardsDistributeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // parameters. Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mz_sim_cards_distribute_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MzSimCardsDistributeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // came back null. Lookups run in field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.distributeToolbarTitle;
      TextView distributeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (distributeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.selectIdTitle;
      TextView selectIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectIdTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MzSimCardsDistributeScreenBinding((ConstraintLayout) rootView, distributeToolbarTitle, gridView, selectIdTitle, toolbar);
    }
    // Reached only by a break. For example, if gridView were absent, id holds R.id.gridView and
    // getResourceName turns it into that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
