package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.utils.FeedbackPlayer

class BFCardScannerViewModel(
  val soundResources: FeedbackPlayer,
) : BaseViewModelData<BFCardScannerViewState>(BFCardScannerViewState()) {
  /**
   * Must be set before processCode. Reading it unset throws, and processCode reports that as an
   * error.
   */
  lateinit var cardTeldaTixData: BFCardsTeldaTixData

  fun processCode(codeString: String, isNfc: Boolean) {
    launchLoadingSingular {
      try {
        // For example, " ab12 " becomes "AB12". Stored values are uppercased but not trimmed
        // before comparison.
        val preparedCode = codeString.uppercase().trim()
        // Scanning pauses before validation and stays paused until resumeScanning sets resume back
        // to true.
        updateValue { it.copy(resume = false) }
        validateCodeAndProceed(preparedCode, isNfc)
      } catch (exception: Exception) {
        soundResources.playError()
        showException(exception)
        logger.error("process code exception: {}", exception)
      }
    }
  }

  fun validateCodeAndProceed(code: String, isNfcId: Boolean) {
    if (isNfcId) {
      if (cardTeldaTixData.cardToDistribution.nfcTagId.uppercase() != code) {
        soundResources.playError()
        showError(R.string.no_payment_instrument_in_db)
        return
      }
    } else {
      if (cardTeldaTixData.cardToDistribution.cardNumber.uppercase() != code) {
        soundResources.playError()
        showError(R.string.no_payment_instrument_in_db)
        return
      }
    }
    soundResources.playSuccess()
    navigator.navigateDirections(BFCardScannerScreenDirections.showBFVerificationSuccessScreen(cardTeldaTixData))
  }

  fun resumeScanning() {
    updateValue { it.copy(resume = true) }
  }
}
