/*
 * Holds the state of one voucher redemption and drives its steps: loading the site name and
 * voucher subtype, validating a scanned barcode, and redeeming the validated instrument. The
 * subtype picks one of two parallel paths, nested payment instruments for hot meal vouchers and
 * payment instruments for RTE vouchers, each with its own lookup, error and redeem use case. Each
 * step runs through launchLoadingSingular and writes a new RedemptionSharedData copy to value.
 * onCodeScanned must succeed before redeem, or redeem finds no instrument.
 */
package pl.velvenix.wfppit.ui.redemption

import java.util.Locale

import androidx.navigation.ActionOnlyNavDirections

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.GetForRedemptionNestedPIByBarcode
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.GetRedemptionNestedPIStatusError
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.RedeemNestedPI
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForRedemptionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetRedemptionPIStatusError
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.RedeemPI
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader

class RedemptionSharedViewModel(
  private val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
  private val getForRedemptionNestedPIByBarcode: GetForRedemptionNestedPIByBarcode,
  private val getRedemptionNestedPIStatusError: GetRedemptionNestedPIStatusError,
  private val redeemNestedPI: RedeemNestedPI,
  private val getForRedemptionPIByBarcode: GetForRedemptionPIByBarcode,
  private val getRedemptionPIStatusError: GetRedemptionPIStatusError,
  private val redeemPI: RedeemPI,
  private val sessionReader: UserSessionReader,
  configuration: CountrySessionConfig
) :
  BaseViewModelData<RedemptionSharedData>(RedemptionSharedData()) {

  /**
   * Read once at construction and passed as the last argument to every error label the validate
   * methods show.
   */
  val errorTitleId = configuration.getCurrentConfiguration().errorMessagesDuration

  init {
    launchLoadingSingular {
      // A null site name is stored as an empty string. The subtype is read from the session only
      // here, and resetRedemptionState keeps it, so a session change reaches this flow only
      // through a new view model.
      val updatedValue = value.copy(
        currentDistributionSiteName = getCurrentDistributionSiteName() ?: ""
      ).copy(currentSubType = sessionReader.selectedSubType)
      value = updatedValue
    }
  }

  // Clears the redemption state, keeping the current site and voucher type.
  fun resetRedemptionState() {
    val currentValue = value
    val updatedValue = RedemptionSharedData().copy(
      currentDistributionSiteName = currentValue.currentDistributionSiteName
    ).copy(currentSubType = currentValue.currentSubType)
    value = updatedValue
  }

  fun onCodeScanned(codeString: String) {
    // The raw code is stored unchanged, while the lookup gets an upper-cased, trimmed copy, e.g. "
    // ab12 " is looked up as "AB12".
    value = value.copy(resume = false).copy(scannedCode = codeString)
    val validatableBarcode = codeString.uppercase(Locale.ROOT).trim()
    // Any other subtype value runs no validation, so the scan is only recorded.
    if (value.currentSubType == PaymentInstrumentSubType.HOT_MEAL_VOUCHER) {
      launchLoadingSingular { validateNestedPI(validatableBarcode) }
    } else if (value.currentSubType == PaymentInstrumentSubType.RTE_VOUCHER) {
      launchLoadingSingular { validatePI(validatableBarcode) }
    }
  }

  fun redeem() {
    launchLoadingSingular {
      // If no instrument was validated, the redeem call is skipped but the confirmation screen is
      // still shown.
      when (value.currentSubType) {
        PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> {
          value.nestedPaymentInstrument?.let { redeemNestedPI(it) }
        }
        PaymentInstrumentSubType.RTE_VOUCHER -> {
          value.paymentInstrument?.let { redeemPI(it) }
        }
        else -> {}
      }
      navigator.navigateDirections(ActionOnlyNavDirections(R.id.showRedemptionConfirmationScreen))
    }
  }

  /**
   * A found instrument is stored and the flow returns to the redemption screen. A null result
   * instead fetches an error message resource for the same barcode and shows it as a label.
   */
  private suspend fun validateNestedPI(barcode: String) {
    getForRedemptionNestedPIByBarcode(barcode)?.let {
      val updatedValue = value.copy(nestedPaymentInstrument = it)

      value = updatedValue
      // With inclusive set to false, the redemption screen stays on the stack and becomes the top
      // destination.
      navigator.popBackStack(R.id.redemptionScreen, false)
    } ?: run {
      val errorMessageRes = getRedemptionNestedPIStatusError(barcode)
      errorSink.showLabel(LabelSink.ErrorMessage(errorMessageRes), false, errorTitleId)
    }
  }

  /**
   * Mirrors validateNestedPI but fills the paymentInstrument field.
   */
  private suspend fun validatePI(barcode: String) {
    getForRedemptionPIByBarcode(barcode)?.let {
      value = value.copy(paymentInstrument = it)
      navigator.popBackStack(R.id.redemptionScreen, false)
    } ?: run {
      val errorMessageRes = getRedemptionPIStatusError(barcode)
      errorSink.showLabel(LabelSink.ErrorMessage(errorMessageRes), false, errorTitleId)
    }
  }
}
