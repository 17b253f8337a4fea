/*
 * Binds the subflow choice layout: a Material change-flow button, a KeyValueInfoView and two
 * FlowGridItemView tiles, plus the ConstraintLayout root. inflate creates the views and calls
 * bind, which resolves each child by id and throws a NullPointerException naming the first one
 * absent. The constructor is private, so bind is the only way to get an instance, and every
 * instance has all four views present.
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

/** View binding of layout ps_choose_subflow_screen. */
public final class PsChooseSubflowScreenBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton changeFlowBtn;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView distributionSiteNameView;

  /**
   * foodTileView and lnsTileView share the type FlowGridItemView, so only their ids tell them
   * apart when bind looks them up.
   */
  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView foodTileView;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView lnsTileView;

  /**
   * Private, so instances come only through bind after every lookup has succeeded.
   */
  private PsChooseSubflowScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton changeFlowBtn, @NonNull pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView distributionSiteNameView, @NonNull pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView foodTileView, @NonNull pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView lnsTileView) {
    this.rootView = rootView;
    this.changeFlowBtn = changeFlowBtn;
    this.distributionSiteNameView = distributionSiteNameView;
    this.foodTileView = foodTileView;
    this.lnsTileView = lnsTileView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsChooseSubflowScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsChooseSubflowScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when asked, the parent, which must then be non-null, gets
    // the root through addView below.
    View root = inflater.inflate(R.layout.ps_choose_subflow_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsChooseSubflowScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.changeFlowBtn;
      // Each lookup searches only descendants of rootView. A wrong type at an id fails the
      // assignment with ClassCastException rather than the null check.
      com.google.android.material.button.MaterialButton changeFlowBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeFlowBtn == null) {
        break missingId;
      }

      id = R.id.distributionSiteNameView;
      pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView distributionSiteNameView = ViewBindings.findChildViewById(rootView, id);
      if (distributionSiteNameView == null) {
        break missingId;
      }

      id = R.id.foodTileView;
      pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView foodTileView = ViewBindings.findChildViewById(rootView, id);
      if (foodTileView == null) {
        break missingId;
      }

      id = R.id.lnsTileView;
      pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView lnsTileView = ViewBindings.findChildViewById(rootView, id);
      if (lnsTileView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a ConstraintLayout or this
      // cast throws.
      return new PsChooseSubflowScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, changeFlowBtn, distributionSiteNameView, foodTileView, lnsTileView);
    }
    // Example: with changeFlowBtn and distributionSiteNameView present but foodTileView absent, id
    // is R.id.foodTileView. The message then ends with that id's package:type/entry name, and
    // lnsTileView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
