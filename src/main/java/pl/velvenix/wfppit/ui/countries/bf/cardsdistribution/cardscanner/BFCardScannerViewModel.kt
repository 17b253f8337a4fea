/*
 * Checks a scanned or typed code against the card being handed out, then either reports an error
 * or navigates to the success screen with the same card data. processCode normalises the input,
 * pauses scanning through the state's resume flag and hands off to validateCodeAndProceed.
 * resumeScanning sets the flag back.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.utils.FeedbackPlayer

class BFCardScannerViewModel(
  val soundResources: FeedbackPlayer,
) : BaseViewModelData<BFCardScannerViewState>(BFCardScannerViewState()) {
  private val logger = LoggerFactory.getLogger(javaClass)
  /**
   * Must be set before any code is processed; reading it earlier throws, and processCode catches
   * that and reports it as an error.
   */
  lateinit var cardTeldaTixData: BFCardsTeldaTixData

  /** The current state, under the name the scanner screen reads it. */
  val currentData: BFCardScannerViewState get() = value

  fun processCode(codeString: String, isNfc: Boolean) {
    launchLoadingSingular {
      try {
        // For example, " ab12 " becomes "AB12"; the card's own value is uppercased but not
        // trimmed.
        val preparedCode = codeString.uppercase().trim()
        value = value.copy(resume = false)
        validateCodeAndProceed(preparedCode, isNfc)
      } catch (exception: Exception) {
        soundResources.playError()
        errorSink.showError(exception)
        logger.error("process code exception: {}", exception)
      }
    }
  }

  fun validateCodeAndProceed(code: String, isNfcId: Boolean) {
    if (isNfcId) {
      // NFC reads are compared with the scope card number, and other codes with the barcode.
      if (cardTeldaTixData.cardToDistribution.scopecardNumber.uppercase() != code) {
        soundResources.playError()
        errorSink.showLabel(LabelSink.ErrorMessage(R.string.no_payment_instrument_in_db), isError = true)
        return
      }
    } else {
      if (cardTeldaTixData.cardToDistribution.barcode.uppercase() != code) {
        soundResources.playError()
        errorSink.showLabel(LabelSink.ErrorMessage(R.string.no_payment_instrument_in_db), isError = true)
        return
      }
    }
    soundResources.playSuccess()
    navigator.navigateDirections(BFCardScannerScreenDirections.showBFVerificationSuccessScreen(cardTeldaTixData))
  }

  fun resumeScanning() {
    value = value.copy(resume = true)
  }
}
