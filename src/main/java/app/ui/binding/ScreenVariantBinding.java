/*
 * One binding type is shared by several screen shapes, told apart by variant: a general form whose
 * variant comes from the caller, a card row rooted in a Toolbar (1), and two fixed shapes (2 and
 * 3). The fields are typed View, TextView and ViewGroup, so each constructor decides which
 * concrete view goes into which slot, and what root, container, detailView and footerView mean
 * depends on variant. The two factories find views by id in a fixed order and throw naming the
 * first one absent. getRoot reads variant to pick the top-level view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView;
import androidx.viewbinding.ViewBindings;

public final class ScreenVariantBinding {
  public final View root;

  public final TextView title;
  
  public final View actionView;

  public final View detailView;
  
  public final View footerView;

  public final ViewGroup container;
  
  /**
   * The first constructor sets this to the caller's value and the others fix it at 1, 2 or 3;
   * getRoot depends on it.
   */
  public final int variant;

  /**
   * In the general form every slot is filled as named; passing 1 here would make getRoot return
   * container instead of root.
   */
  public ScreenVariantBinding(
      ConstraintLayout root,
      TextView title,
      MaterialButton actionView,
      View detailView,
      View footerView,
      ViewGroup container,
      int variant) {
    this.variant = variant;
    this.root = root;
    this.title = title;
    this.actionView = actionView;
    this.detailView = detailView;
    this.footerView = footerView;
    this.container = container;
  }

  /**
   * In the card row form the Toolbar arrives twice, as container and footerView, while root holds
   * the moreBtn ImageButton rather than the top view, which is why getRoot returns container for
   * variant 1.
   */
  public ScreenVariantBinding(
          Toolbar container,
          TextView title,
          ImageButton root,
          TextView detailView,
          MaterialButton actionView, Toolbar footerView) {
    variant = 1;
    this.container = container;
    this.title = title;
    this.root = root;
    this.detailView = detailView;
    this.actionView = actionView;
    this.footerView = footerView;
  }

  /**
   * Maps a Button to actionView, a Toolbar to container and a RecyclerView to footerView.
   */
  public ScreenVariantBinding(
          ConstraintLayout root,
          TextView title,
          Button actionView,
          Toolbar container,
          TextView detailView,
          RecyclerView footerView) {
    variant = 2;
    this.root = root;
    this.title = title;
    this.actionView = actionView;
    this.container = container;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  /**
   * Here detailView is a RecyclerView, actionView a ProgressBar, footerView a SwipeRefreshLayout
   * and container the TodaysDistributionsInfoView.
   */
  public ScreenVariantBinding(
          ConstraintLayout root,
          TextView title,
          RecyclerView detailView,
          ProgressBar actionView, SwipeRefreshLayout footerView,
          TodaysDistributionsInfoView container) {
    variant = 3;
    this.root = root;
    this.title = title;
    this.detailView = detailView;
    this.actionView = actionView;
    this.footerView = footerView;
    this.container = container;
  }

  /**
   * rootView must be a Toolbar; otherwise the casts in the return throw a ClassCastException after
   * all four lookups have succeeded.
   */
  public static ScreenVariantBinding bind(View rootView) {
    int id;
    missingId:
    {
      // Each id is set before its lookup, so the break leaves it pointing at the view not found;
      // for example, a row lacking moreBtn reports moreBtn, not cardType.
      id = R.id.cardType;
      final TextView cardType = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardType);
      if (cardType == null) {
        break missingId;
      } else {
        id = R.id.moreBtn;
        final ImageButton moreBtn =
                (ImageButton) ViewBindings.findChildViewById(rootView, R.id.moreBtn);
        if (moreBtn == null) {
          break missingId;
        } else {
          id = R.id.numberOfValue;
          final TextView numberOfValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.numberOfValue);
          if (numberOfValue == null) {
            break missingId;
          } else {
            id = R.id.reportAsLostBtn;
            final MaterialButton reportAsLostBtn =
                (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.reportAsLostBtn);
            if (reportAsLostBtn == null) {
              break missingId;
            } else {
              return new ScreenVariantBinding((Toolbar) rootView, cardType, moreBtn, numberOfValue, reportAsLostBtn, (Toolbar) rootView);
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching to parent and binds five views in order: toolbar title, cancel
   * button, household title, household id spinner and toolbar.
   */
  public static ScreenVariantBinding inflateChooseHouseholdIdScreen(
          LayoutInflater inflater,
          ViewGroup parent
  ) {
    final View rootView = inflater.inflate(R.layout.choose_household_id_screen, parent, false);
    int id;
    missingId:
    {
      id = R.id.beneficiaryIdentificationToolbarTitle;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView,
              R.id.beneficiaryIdentificationToolbarTitle);
      if (title == null) {
        break missingId;
      } else {
        id = R.id.cancelBtn;
        final MaterialButton actionView =
                (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
        if (actionView == null) {
          break missingId;
        } else {
          id = R.id.chooseHouseholdTitle;
          final TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, R.id.chooseHouseholdTitle);
          if (detailView == null) {
            break missingId;
          } else {
            id = R.id.householdIdSpinner;
            // The Spinner goes into footerView, which is declared as a plain View, so callers must
            // cast it back to use spinner methods.
            final Spinner footerView = (Spinner) ViewBindings.findChildViewById(rootView, R.id.householdIdSpinner);
            if (footerView == null) {
              break missingId;
            } else {
              id = R.id.toolbar;
              final Toolbar container = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
              if (container == null) {
                break missingId;
              } else {
                // The top view must be a ConstraintLayout; variant 0 sends getRoot to its default
                // branch.
                return new ScreenVariantBinding((ConstraintLayout) rootView, title, actionView, detailView, footerView, container, 0);
              }
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The card row (variant 1) returns its Toolbar root, kept in container. Every other branch applies the same cast, which holds only when root was given as a
   * ConstraintLayout, as in variants 0, 2 and 3.
   */
  public View getRoot() {
    switch (variant) {
      case 1: return container;
      case 3: return (ConstraintLayout) root;
      case 2: return (ConstraintLayout) root;
      // Variant 0 and any value other than 1, 2 or 3 also end here.
      default: return (ConstraintLayout) root;
    }
  }

}
