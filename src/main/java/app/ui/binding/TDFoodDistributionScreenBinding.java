/*
 * Bundles the food-distribution screen's views, which the caller finds and passes to the public
 * constructor. There is no inflate or bind here, so nothing checks for missing views, and the
 * @NonNull marks hold only as far as the caller keeps them.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import meshbinding.MeshInfoBinding;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;

/**
 * Views of td_food_distribution_screen, looked up by TDFoodDistributionScreen itself.
 */
public final class TDFoodDistributionScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final KeyValueInfoView distributionSiteNameView;

  /**
   * A nested binding for the mesh information part, passed in whole rather than flattened into
   * this class's fields.
   */
  @NonNull
  public final MeshInfoBinding meshInfo;

  @NonNull
  public final ConstraintLayout scanCardLayout;

  @NonNull
  public final TextView scanVoucherText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public TDFoodDistributionScreenBinding(@NonNull ConstraintLayout root, @NonNull KeyValueInfoView distributionSiteNameView, @NonNull MeshInfoBinding meshInfo, @NonNull ConstraintLayout scanCardLayout, @NonNull TextView scanVoucherText, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.root = root;
    this.distributionSiteNameView = distributionSiteNameView;
    this.meshInfo = meshInfo;
    this.scanCardLayout = scanCardLayout;
    this.scanVoucherText = scanVoucherText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same object as the public root field.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
