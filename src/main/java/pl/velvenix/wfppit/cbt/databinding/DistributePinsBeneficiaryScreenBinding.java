package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout distribute_pins_beneficiary_screen. */
public final class DistributePinsBeneficiaryScreenBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final android.widget.LinearLayout selectBeneficiaryLayout;

  @NonNull
  public final android.widget.Spinner beneficiarySpinner;

  @NonNull
  public final android.widget.TextView pinDistributionDescription;

  @NonNull
  public final pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView scanBarcodeButton;

  @NonNull
  public final pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView enterDigitsButton;

  @NonNull
  public final pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfo;

  @NonNull
  public final android.widget.TextView cardStatusText;

  @NonNull
  public final android.widget.LinearLayout scanPinLayout;

  @NonNull
  public final android.widget.LinearLayout pinScannedLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton distributeBtn;

  public DistributePinsBeneficiaryScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.ProgressBar progressBar, @NonNull pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo, @NonNull android.widget.LinearLayout selectBeneficiaryLayout, @NonNull android.widget.Spinner beneficiarySpinner, @NonNull android.widget.TextView pinDistributionDescription, @NonNull pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView scanBarcodeButton, @NonNull pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView enterDigitsButton, @NonNull pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfo, @NonNull android.widget.TextView cardStatusText, @NonNull android.widget.LinearLayout scanPinLayout, @NonNull android.widget.LinearLayout pinScannedLayout, @NonNull com.google.android.material.button.MaterialButton cancelBtn, @NonNull com.google.android.material.button.MaterialButton distributeBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.beneficiaryInfo = beneficiaryInfo;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.beneficiarySpinner = beneficiarySpinner;
    this.pinDistributionDescription = pinDistributionDescription;
    this.scanBarcodeButton = scanBarcodeButton;
    this.enterDigitsButton = enterDigitsButton;
    this.cardInfo = cardInfo;
    this.cardStatusText = cardStatusText;
    this.scanPinLayout = scanPinLayout;
    this.pinScannedLayout = pinScannedLayout;
    this.cancelBtn = cancelBtn;
    this.distributeBtn = distributeBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributePinsBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the screen into its container without attaching it (the form the screen calls). */
  @NonNull
  public static DistributePinsBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DistributePinsBeneficiaryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.distribute_pins_beneficiary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributePinsBeneficiaryScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfo;
      pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.selectBeneficiaryLayout;
      android.widget.LinearLayout selectBeneficiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBeneficiaryLayout == null) {
        break missingId;
      }

      id = R.id.beneficiarySpinner;
      android.widget.Spinner beneficiarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (beneficiarySpinner == null) {
        break missingId;
      }

      id = R.id.pinDistributionDescription;
      android.widget.TextView pinDistributionDescription = ViewBindings.findChildViewById(rootView, id);
      if (pinDistributionDescription == null) {
        break missingId;
      }

      id = R.id.scanBarcodeButton;
      pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView scanBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcodeButton == null) {
        break missingId;
      }

      id = R.id.enterDigitsButton;
      pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView enterDigitsButton = ViewBindings.findChildViewById(rootView, id);
      if (enterDigitsButton == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      pl.velvenix.wfppit.ui.common.customviews.CardInfoView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.cardStatusText;
      android.widget.TextView cardStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusText == null) {
        break missingId;
      }

      id = R.id.scanPinLayout;
      android.widget.LinearLayout scanPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanPinLayout == null) {
        break missingId;
      }

      id = R.id.pinScannedLayout;
      android.widget.LinearLayout pinScannedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinScannedLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.distributeBtn;
      com.google.android.material.button.MaterialButton distributeBtn = ViewBindings.findChildViewById(rootView, id);
      if (distributeBtn == null) {
        break missingId;
      }

      return new DistributePinsBeneficiaryScreenBinding((android.widget.LinearLayout) rootView, toolbar, progressBar, beneficiaryInfo, selectBeneficiaryLayout, beneficiarySpinner, pinDistributionDescription, scanBarcodeButton, enterDigitsButton, cardInfo, cardStatusText, scanPinLayout, pinScannedLayout, cancelBtn, distributeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
