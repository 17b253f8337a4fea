/*
 * Holds fifteen views of ns_pins_distribution_scan_pin_screen as public final fields, filled in
 * through the public constructor. Unlike the other bindings in this package, it neither implements
 * ViewBinding nor has inflate or bind methods, so it runs no id lookups or null checks. Whoever
 * constructs it supplies every view. getRoot returns the root ConstraintLayout, the same object as
 * the root field.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;

/**
 * Views of ns_pins_distribution_scan_pin_screen, looked up by NSPinsDistributionScanPinScreen itself.
 */
public final class NsPinsDistributionScanPinScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final CardInfoView cardInfo;

  @NonNull
  public final TextView cardMatched;

  @NonNull
  public final TextView cardStatusText;

  @NonNull
  public final MaterialButton distributeBtn;

  /**
   * pinScannedLayout, scanPinLayout and selectBeneficiaryLayout are separate ConstraintLayout
   * sections. This class holds no state linking them, so any switching between them is done on the
   * fields directly.
   */
  @NonNull
  public final ConstraintLayout pinScannedLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout scanPinLayout;

  @NonNull
  public final TextView selectBeneficiaryFromListLabel;

  @NonNull
  public final ConstraintLayout selectBeneficiaryLayout;

  @NonNull
  public final Spinner selectBeneficiarySpinner;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  public NsPinsDistributionScanPinScreenBinding(@NonNull ConstraintLayout root, @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull MaterialButton cancelBtn, @NonNull CardInfoView cardInfo, @NonNull TextView cardMatched, @NonNull TextView cardStatusText, @NonNull MaterialButton distributeBtn, @NonNull ConstraintLayout pinScannedLayout, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout scanPinLayout, @NonNull TextView selectBeneficiaryFromListLabel, @NonNull ConstraintLayout selectBeneficiaryLayout, @NonNull Spinner selectBeneficiarySpinner, @NonNull TextView textView2, @NonNull Toolbar toolbar) {
    this.root = root;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelBtn = cancelBtn;
    this.cardInfo = cardInfo;
    this.cardMatched = cardMatched;
    this.cardStatusText = cardStatusText;
    this.distributeBtn = distributeBtn;
    this.pinScannedLayout = pinScannedLayout;
    this.progressBar = progressBar;
    this.scanPinLayout = scanPinLayout;
    this.selectBeneficiaryFromListLabel = selectBeneficiaryFromListLabel;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.selectBeneficiarySpinner = selectBeneficiarySpinner;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
