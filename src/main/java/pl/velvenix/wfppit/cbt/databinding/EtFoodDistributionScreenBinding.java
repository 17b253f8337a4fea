/*
 * Binds et_food_distribution_screen, which holds the scan card, card scanned and distribution
 * point ConstraintLayout sections, an icon, a BasketView, edit, cancel and distribute buttons, a
 * progress bar and the toolbar with its title. The constructor is private, so a binding comes only
 * from bind, called directly or through the three inflate overloads. bind resolves the fourteen
 * ids in field order and throws, naming the first absent one, so every binding has all of its
 * views. The binding holds nothing beyond these final view references.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView;

/** View binding of layout et_food_distribution_screen. */
public final class EtFoodDistributionScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * bind only looks this section up and does not touch its visibility or content.
   */
  @NonNull
  public final ConstraintLayout scanCardLayout;

  @NonNull
  public final TextView scanVoucherText;

  @NonNull
  public final ConstraintLayout cardScannedLayout;

  @NonNull
  public final TextView cardMatched;

  @NonNull
  public final ConstraintLayout distributionPointLayout;

  @NonNull
  public final ImageView beneficiaryIcon;

  @NonNull
  public final TextView distributionPointName;

  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final BasketView basketView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton distributeBtn;

  /**
   * Private, so the non-null guarantee that bind gives cannot be bypassed from outside.
   */
  private EtFoodDistributionScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ConstraintLayout scanCardLayout, @NonNull TextView scanVoucherText, @NonNull ConstraintLayout cardScannedLayout, @NonNull TextView cardMatched, @NonNull ConstraintLayout distributionPointLayout, @NonNull ImageView beneficiaryIcon, @NonNull TextView distributionPointName, @NonNull MaterialButton editBtn, @NonNull BasketView basketView, @NonNull ProgressBar progressBar, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton distributeBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.scanCardLayout = scanCardLayout;
    this.scanVoucherText = scanVoucherText;
    this.cardScannedLayout = cardScannedLayout;
    this.cardMatched = cardMatched;
    this.distributionPointLayout = distributionPointLayout;
    this.beneficiaryIcon = beneficiaryIcon;
    this.distributionPointName = distributionPointName;
    this.editBtn = editBtn;
    this.basketView = basketView;
    this.progressBar = progressBar;
    this.cancelBtn = cancelBtn;
    this.distributeBtn = distributeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent no layout params come from a parent and nothing is attached; the caller
   * places the root.
   */
  @NonNull
  public static EtFoodDistributionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** The form the final check screen calls: inflated for parent without attaching to it. */
  @NonNull
  public static EtFoodDistributionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static EtFoodDistributionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching set to false returns the layout's own root, which bind needs; with
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.et_food_distribution_screen, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups in field order, each setting id first; if editBtn and basketView are both
   * missing, the exception names editBtn, because the break happens there and basketView is never
   * searched.
   */
  @NonNull
  public static EtFoodDistributionScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.scanCardLayout;
      ConstraintLayout scanCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.id.scanVoucherText;
      TextView scanVoucherText = ViewBindings.findChildViewById(rootView, id);
      if (scanVoucherText == null) {
        break missingId;
      }

      id = R.id.cardScannedLayout;
      ConstraintLayout cardScannedLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardScannedLayout == null) {
        break missingId;
      }

      id = R.id.cardMatched;
      TextView cardMatched = ViewBindings.findChildViewById(rootView, id);
      if (cardMatched == null) {
        break missingId;
      }

      id = R.id.distributionPointLayout;
      ConstraintLayout distributionPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (distributionPointLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryIcon;
      ImageView beneficiaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryIcon == null) {
        break missingId;
      }

      id = R.id.distributionPointName;
      TextView distributionPointName = ViewBindings.findChildViewById(rootView, id);
      if (distributionPointName == null) {
        break missingId;
      }

      id = R.id.editBtn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.basketView;
      BasketView basketView = ViewBindings.findChildViewById(rootView, id);
      if (basketView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here even after every child was found.
      return new EtFoodDistributionScreenBinding((ConstraintLayout) rootView, toolbar, toolbarTitle, scanCardLayout, scanVoucherText, cardScannedLayout, cardMatched, distributionPointLayout, beneficiaryIcon, distributionPointName, editBtn, basketView, progressBar, cancelBtn, distributeBtn);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
