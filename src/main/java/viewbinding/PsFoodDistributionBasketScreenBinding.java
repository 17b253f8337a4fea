/*
 * Binds the basket screen's six required views: the basket, the cancel and distribute buttons, the
 * site name, the progress bar and the toolbar title. inflate builds the layout and hands its root
 * to bind. bind finds each child by id under that root and fills the holder. The root must be a
 * ConstraintLayout, or the cast in bind throws ClassCastException. A missing child ends bind with
 * a NullPointerException that names it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView;

/** View binding of layout ps_food_distribution_basket_screen. */
public final class PsFoodDistributionBasketScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BasketView basketView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton distributeBtn;

  @NonNull
  public final TextView distributionPointName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView toolbarTitle;

  public PsFoodDistributionBasketScreenBinding(@NonNull ConstraintLayout rootView, @NonNull BasketView basketView, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton distributeBtn, @NonNull TextView distributionPointName, @NonNull ProgressBar progressBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.basketView = basketView;
    this.cancelBtn = cancelBtn;
    this.distributeBtn = distributeBtn;
    this.distributionPointName = distributionPointName;
    this.progressBar = progressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsFoodDistributionBasketScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent build the root's layout
    // params, while adding the view stays a separate step.
    View root = inflater.inflate(R.layout.ps_food_distribution_basket_screen, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsFoodDistributionBasketScreenBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so a break leaves it on the view that was not found.
    // Lookups run from basketView to toolbarTitle, and only the first missing view is named.
    int id;
    missingId: {
      id = R.id.basketView;
      BasketView basketView = ViewBindings.findChildViewById(rootView, id);
      if (basketView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.distributeBtn;
      MaterialButton distributeBtn = ViewBindings.findChildViewById(rootView, id);
      if (distributeBtn == null) {
        break missingId;
      }

      id = R.id.distributionPointName;
      TextView distributionPointName = ViewBindings.findChildViewById(rootView, id);
      if (distributionPointName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new PsFoodDistributionBasketScreenBinding((ConstraintLayout) rootView, basketView, cancelBtn, distributeBtn, distributionPointName, progressBar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
