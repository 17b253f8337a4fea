package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner

import org.slf4j.LoggerFactory
import java.util.Locale
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData
import pl.velvenix.wfppit.utils.FeedbackPlayer

class ZWCardScannerViewModel(
    private val soundResources: FeedbackPlayer
) : BaseViewModelData<ZWCardScannerViewState>(ZWCardScannerViewState()) {

    lateinit var cardTeldaTixData: ZWCardsTeldaTixData

    /**
     * Checks the scanned value against the card held in the flow data. When isSerialNumber is true
     * it checks the scopecard number, otherwise the barcode. cardTeldaTixData must be set
     * first, or this throws UninitializedPropertyAccessException.
     */
    fun validateInstrument(paymentInstrument: String, isSerialNumber: Boolean) {
        val localCardTeldaTixData = cardTeldaTixData
        val paymentInstrumentToCheck = if (isSerialNumber) {
            localCardTeldaTixData.cardToDistribution.scopecardNumber
        } else {
            localCardTeldaTixData.cardToDistribution.barcode
        }

        // Only the stored value is uppercased, so a stored "ab12" matches a scanned "AB12" but not
        // "ab12".
        if (paymentInstrumentToCheck.uppercase(Locale.ROOT) == paymentInstrument) {
            soundResources.playSuccess()
            navigator.navigateDirections(
                ZWCardScannerScreenDirections.showZWVerificationSuccessScreen(
                    localCardTeldaTixData
                )
            )
        } else {
            soundResources.playError()
            errorSink.showLabel(LabelSink.ErrorMessage(R.string.no_payment_instrument_in_db), isError = true)
        }

    }

    /** A check that fails with an exception plays the error sound, shows the error and logs it. */
    fun onCodeFailure(error: Exception) {
        soundResources.playError()
        errorSink.showError(error)
        LoggerFactory.getLogger(javaClass).error("process code exception", error)
    }
}
