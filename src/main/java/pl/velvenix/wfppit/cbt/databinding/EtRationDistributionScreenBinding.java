/*
 * Binds et_ration_distribution_screen: a BeneficiaryInfoView, a CardInfoView, the cardMatched
 * text, the scan card and card scanned layouts, cancel and distribute buttons, a progress bar, the
 * toolbar with its title, and textView2, all under a ConstraintLayout root. inflate inflates the
 * layout and passes the root to bind. bind looks up all eleven ids in field order and throws for
 * the first absent one, naming it. Nothing is stored except the final view references.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;

/** View binding of layout et_ration_distribution_screen. */
public final class EtRationDistributionScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final CardInfoView cardInfo;

  @NonNull
  public final TextView cardMatched;

  @NonNull
  public final ConstraintLayout cardScannedLayout;

  @NonNull
  public final MaterialButton distributeBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout scanCardLayout;

  /**
   * Required like every other view: bind throws if the layout has no textView2 id.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Public and unchecked; bind is the entry point that guarantees non-null views.
   */
  public EtRationDistributionScreenBinding(@NonNull ConstraintLayout rootView, @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull MaterialButton cancelBtn, @NonNull CardInfoView cardInfo, @NonNull TextView cardMatched, @NonNull ConstraintLayout cardScannedLayout, @NonNull MaterialButton distributeBtn, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout scanCardLayout, @NonNull TextView textView2, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelBtn = cancelBtn;
    this.cardInfo = cardInfo;
    this.cardMatched = cardMatched;
    this.cardScannedLayout = cardScannedLayout;
    this.distributeBtn = distributeBtn;
    this.progressBar = progressBar;
    this.scanCardLayout = scanCardLayout;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtRationDistributionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtRationDistributionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params; attaching is done by the branch below, so the
    // returned View stays the layout root.
    View root = inflater.inflate(R.layout.et_ration_distribution_screen, parent, false);
    // True needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each of the eleven lookups; for a layout lacking cardInfo and textView2, the
   * block stops at cardInfo, the third lookup, and reports it, so textView2 is never checked.
   */
  @NonNull
  public static EtRationDistributionScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardInfoView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.cardMatched;
      TextView cardMatched = ViewBindings.findChildViewById(rootView, id);
      if (cardMatched == null) {
        break missingId;
      }

      id = R.id.cardScannedLayout;
      ConstraintLayout cardScannedLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardScannedLayout == null) {
        break missingId;
      }

      id = R.id.distributeBtn;
      MaterialButton distributeBtn = ViewBindings.findChildViewById(rootView, id);
      if (distributeBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanCardLayout;
      ConstraintLayout scanCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      // Reached only once all eleven lookups succeed; the root must also be a ConstraintLayout for
      // the cast to pass.
      return new EtRationDistributionScreenBinding((ConstraintLayout) rootView, beneficiaryInfo, cancelBtn, cardInfo, cardMatched, cardScannedLayout, distributeBtn, progressBar, scanCardLayout, textView2, toolbar, toolbarTitle);
    }
    // Converts the failed id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
