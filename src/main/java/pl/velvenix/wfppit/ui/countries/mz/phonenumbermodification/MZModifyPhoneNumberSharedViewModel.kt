/*
 * Drives the phone-number modification flow: a typed or scanned code is normalised, matched to a
 * card payment instrument and given its beneficiary name before the flow moves to the edit screen,
 * where updateSimCard sends the number and moves on to confirmation. Each step replaces the
 * immutable flow data through copy, so later screens read what earlier ones stored. Failures are
 * reported through errorSink, and both launching methods run inside launchLoadingSingular.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import com.google.i18n.phonenumbers.NumberParseException
import java.net.UnknownHostException
import java.util.Locale
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.domain.interactors.updatesimcards.GetBeneficiaryNameForCard
import pl.velvenix.wfppit.domain.interactors.updatesimcards.UpdateSimCards
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException
import app.phone.flow.MZModifyPhoneNumberFlowData

/**
 * Holds the state shared by the scan, edit and confirmation screens. It starts from a default
 * MZModifyPhoneNumberFlowData.
 */
class MZModifyPhoneNumberSharedViewModel(
    private val getPIByBarcode: PaymentInstrumentFinder,
    private val updateSimCards: UpdateSimCards,
    private val getAssignedBeneficiaryNameForCard: GetBeneficiaryNameForCard,
    private val soundResources: FeedbackPlayer,
    private val stringResources: StringProvider
) : BaseViewModelData<MZModifyPhoneNumberFlowData>(MZModifyPhoneNumberFlowData()) {
    private val logger = LoggerFactory.getLogger(javaClass)

    fun processCode(codeString: String, isScanned: Boolean, barcodeFormat: Int) {
        launchLoadingSingular {
            try {
                // Normalises the code so lookups see one form, e.g. " ab12 " becomes "AB12";
                // resume is set false to pause scanning while the code is processed.
                val trimmedCode = codeString.uppercase(Locale.ROOT).trim()
                val codeCopy = value.copy(resume = false)
                    .copy(
                        scannedCodeLabel = if (isScanned) {
                            // 256 is the QR code barcode format
                            if (barcodeFormat == 256) stringResources.formatString(R.string.scanned_qr_code_number, trimmedCode)
                            else stringResources.formatString(R.string.scanned_item_number, trimmedCode)
                        } else null
                    )
                value = codeCopy
                validateSimCard(trimmedCode)
            } catch (e: Exception) {
                // Catches what validateSimCard rethrows, including failures of the
                // beneficiary-name lookup other than UnknownHostException.
                errorSink.showError(e, null)
                logger.error("process code exception: {}", e)
            }
        }
    }

    suspend fun getBeneficiaryNameForCard(paymentId: String) {
        val beneficiaryName = getAssignedBeneficiaryNameForCard(paymentId)
        value = value.copy(beneficiaryName = beneficiaryName)
    }

    /**
     * Only a successful lookup reaches navigation to the edit screen; a missing card plays the
     * error sound, shows a message and leaves the state with the code and label already set.
     */
    private suspend fun validateSimCard(code: String) {
        val paymentInstrument =
            getPIByBarcode.findPaymentInstrument(code, PaymentInstrumentType.CARD, ScannerViewType.CAMERA)
        if (paymentInstrument == null) {
            soundResources.playError()
            errorSink.showResource(LabelSink.ErrorMessage(R.string.no_payment_instrument_in_db))
            return
        }
        try {
            // The name is looked up with the code itself; without network the name becomes empty
            // and the flow still goes on, while any other failure is rethrown to processCode.
            getBeneficiaryNameForCard(code)
        } catch (exception: Exception) {
            when (exception) {
                is UnknownHostException -> value = value.copy(beneficiaryName = "")
                else -> throw exception
            }
        }

        // Stored before navigating so the edit screen and updateSimCard can read the instrument.
        value = value.copy(paymentInstrument = paymentInstrument)

        soundResources.playSuccess()

        navigator.navigateDirections(
            MZModifyPhoneNumberScannerScreenDirections.showMZEditPhoneNumberScreen()
        )
    }

    fun updateSimCard(phoneNumber: String) {
        launchLoadingSingular {
            // Mozambique country calling code
            val phoneNumberWithCountryCode = "+258$phoneNumber"
            // Without an instrument from the scan step, nothing is sent and no error is shown.
            val paymentInstrument = value.paymentInstrument ?: return@launchLoadingSingular

            try {
                updateSimCards(paymentInstrument.barcode, phoneNumberWithCountryCode)
            } catch (e: Exception) {
                when (e) {
                    is NumberParseException,
                    is IllegalArgumentException -> {
                        errorSink.showResource(LabelSink.ErrorMessage(R.string.phone_number_format_is_incorrect))
                        logger.error("SIM card update error", e)
                    }
                    is UseCaseException -> {
                        errorSink.showResource(LabelSink.ErrorMessage(e.messageResId))
                        logger.error("SIM card update error", e)
                    }
                    is UnknownHostException -> {
                        errorSink.showError(e, null)
                    }
                    else -> throw e
                }

                // On a handled failure the number is not stored and the screen stays where it is.
                return@launchLoadingSingular
            }

            // Stored only after the update succeeded, so the confirmation screen shows the number
            // that was sent.
            value = value.copy(
                phoneNumber = phoneNumberWithCountryCode
            )

            navigator.navigateDirections(
                MZModifyPhoneNumberNavigationActions.showModifyPhoneNumberConfirmationScreen()
            )
        }
    }

    fun navigateToScan() = navigator.navigate(R.id.showMZModifyPhoneNumberScannerScreen)

    fun close() = navigator.navigateUp()

    /** Leaves the whole phone-number flow, back to where it was opened. */
    fun closeFlow() = navigator.popBackStack(R.id.mz_phone_modification_flow_navigation, true)

    private companion object
}
