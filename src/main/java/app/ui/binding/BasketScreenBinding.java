/*
 * Plain holder for the basket screen's views. Unlike the generated bindings, it does not implement
 * ViewBinding and has no inflate or bind, so the screen looks the ten views up and passes them in,
 * and the final fields keep what was given.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView;

/**
 * Views of td_food_distribution_basket_screen, looked up by TDFoodDistributionBasketScreen itself.
 */
public final class BasketScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BasketView basketView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton distributeBtn;

  @NonNull
  public final TextView distributionPointName;

  @NonNull
  public final TextView documentType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The arguments are positional with repeated types: distributionPointName, documentType and
   * toolbarTitle are all TextView, and cancelBtn and distributeBtn are both MaterialButton. A
   * swapped pair therefore still compiles but puts text or actions on the wrong view.
   */
  public BasketScreenBinding(@NonNull ConstraintLayout root, @NonNull BasketView basketView, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton distributeBtn, @NonNull TextView distributionPointName, @NonNull TextView documentType, @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.root = root;
    this.basketView = basketView;
    this.cancelBtn = cancelBtn;
    this.distributeBtn = distributeBtn;
    this.distributionPointName = distributionPointName;
    this.documentType = documentType;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // The same object as the public root field.
    return root;
  }
}
