/*
 * Holds the eleven FlowGridItemView tiles of a flow grid, one per flow. These are cards,
 * disbursement, disbursement final check, eligibility check, final check, phone modification,
 * pins, report as lost, srf, verification and voucher redemption. There is no root field and no
 * lookup: the caller finds each tile and passes it to the public constructor. The fields stay
 * fixed afterwards.
 */
package app.ui.binding;

import pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView;

import androidx.annotation.NonNull;

/**
 * The flow items of layout_flow_grid, inflated into FlowGridView.
 */
public final class FlowGridViewBinding {
  @NonNull
  public final FlowGridItemView cardsDistributionBtn;

  @NonNull
  public final FlowGridItemView disbursementDistributionBtn;

  @NonNull
  public final FlowGridItemView disbursementFinalCheckBtn;

  @NonNull
  public final FlowGridItemView eligibilityCheckBtn;

  @NonNull
  public final FlowGridItemView finalCheckBtn;

  @NonNull
  public final FlowGridItemView phoneModificationBtn;

  @NonNull
  public final FlowGridItemView pinsDistributionBtn;

  @NonNull
  public final FlowGridItemView reportAsLostBtn;

  @NonNull
  public final FlowGridItemView srfBtn;

  @NonNull
  public final FlowGridItemView verificationBtn;

  @NonNull
  public final FlowGridItemView voucherRedemptionBtn;

  /**
   * Every parameter is a FlowGridItemView, so a swapped pair still compiles and wires the wrong
   * tile. The call must follow this parameter order exactly.
   */
  public FlowGridViewBinding(@NonNull FlowGridItemView cardsDistributionBtn, @NonNull FlowGridItemView disbursementDistributionBtn, @NonNull FlowGridItemView disbursementFinalCheckBtn, @NonNull FlowGridItemView eligibilityCheckBtn, @NonNull FlowGridItemView finalCheckBtn, @NonNull FlowGridItemView phoneModificationBtn, @NonNull FlowGridItemView pinsDistributionBtn, @NonNull FlowGridItemView reportAsLostBtn, @NonNull FlowGridItemView srfBtn, @NonNull FlowGridItemView verificationBtn, @NonNull FlowGridItemView voucherRedemptionBtn) {
    this.cardsDistributionBtn = cardsDistributionBtn;
    this.disbursementDistributionBtn = disbursementDistributionBtn;
    this.disbursementFinalCheckBtn = disbursementFinalCheckBtn;
    this.eligibilityCheckBtn = eligibilityCheckBtn;
    this.finalCheckBtn = finalCheckBtn;
    this.phoneModificationBtn = phoneModificationBtn;
    this.pinsDistributionBtn = pinsDistributionBtn;
    this.reportAsLostBtn = reportAsLostBtn;
    this.srfBtn = srfBtn;
    this.verificationBtn = verificationBtn;
    this.voucherRedemptionBtn = voucherRedemptionBtn;
  }
}
