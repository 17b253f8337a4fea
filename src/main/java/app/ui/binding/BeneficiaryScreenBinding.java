/*
 * Holds the beneficiary info view, the spinner and the toolbar of one screen as final fields set
 * once at construction.
 */
package app.ui.binding;

import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;

public final class BeneficiaryScreenBinding {
  public final BeneficiaryInfoView beneficiaryInfo;

  public final Spinner spinner;

  public final Toolbar toolbar;

  public BeneficiaryScreenBinding(
      ConstraintLayout rootView,
      BeneficiaryInfoView beneficiaryInfo,
      Spinner spinner,
      Toolbar toolbar,
      int variant) {
    this.beneficiaryInfo = beneficiaryInfo;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  /**
   * Forwards to the longer constructor with 0 as the variant, so both constructors leave the three
   * fields set the same way.
   */
  public BeneficiaryScreenBinding(
      ConstraintLayout rootView, BeneficiaryInfoView beneficiaryInfo, Spinner spinner, Toolbar toolbar) {
    this(rootView, beneficiaryInfo, spinner, toolbar, 0);
  }
}
